/*
 * Holds the search screen's views in final fields, among them three segmented tabs and their
 * group, five lists, three shimmer placeholders and an included part typed as SessionStoreFactory.
 * There is no bind. The single constructor takes every view by position and copies each into its
 * field, so callers must look the views up and pass them in the constructor's order.
 */
package app.binding;

import app.errors.SessionStoreFactory;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nex3z.flowlayout.FlowLayout;

/**
 * The fields are declared in a different order from the constructor's parameters, so match them by
 * name, not by position, when reading one against the other.
 */
public final class SearchScreenBinding {
    /**
     * allTab, newTab and popularTab share the SegmentedButton type, so the constructor cannot tell
     * them apart if they are swapped.
     */
    @NonNull
    public final SegmentedButton allTab;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * The five RecyclerView fields are resultsList, filterList, chipsList, sortList and
     * bottomList. The constructor takes them in that order, mixed in among other views.
     */
    @NonNull
    public final RecyclerView bottomList;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout containerFrame;

    /**
     * Nine fields are plain TextViews (titleText, emptyText, filterText, countText, promoText,
     * hintText, sortText, noticeText, errorText). Any two of them can be swapped in a constructor
     * call without a compile error.
     */
    @NonNull
    public final TextView countText;

    /**
     * There are three ShimmerFrameLayouts, and the constructor takes resultsShimmer, then
     * loadingShimmer, then filterShimmer.
     */
    @NonNull
    public final ShimmerFrameLayout filterShimmer;

    /**
     * filterButton and closeButton are both AppCompatImageButton; the constructor takes
     * filterButton first.
     */
    @NonNull
    public final AppCompatImageButton filterButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView promoText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final ImageView logoImage;

    /**
     * includedBinding is typed as SessionStoreFactory from app.errors rather than as a view. The
     * constructor stores whatever instance it is given.
     */
    @NonNull
    public final SessionStoreFactory includedBinding;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final TextView errorText;

    /**
     * overlayLayout shares the RelativeLayout type with the constructor's first parameter, so the
     * two must not be swapped.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * sortCard and promoCard are both MaterialCardView; the constructor takes promoCard before
     * sortCard.
     */
    @NonNull
    public final MaterialCardView sortCard;

    @NonNull
    public final RecyclerView chipsList;

    @NonNull
    public final MaterialCardView promoCard;

    @NonNull
    public final ShimmerFrameLayout resultsShimmer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final FlowLayout tagsLayout;

    @NonNull
    public final SegmentedButton newTab;

    @NonNull
    public final TextView sortText;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final RecyclerView sortList;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final SegmentedButtonGroup tabGroup;

    @NonNull
    public final SegmentedButton popularTab;

    public SearchScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton applyButton, @NonNull FlowLayout tagsLayout,
            @NonNull AppBarLayout appBar, @NonNull TextView titleText,
            @NonNull RecyclerView resultsList, @NonNull ShimmerFrameLayout resultsShimmer,
            @NonNull NestedScrollView scrollView, @NonNull CoordinatorLayout coordinator,
            @NonNull TextView emptyText, @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull ImageView bannerImage, @NonNull EditText searchField,
            @NonNull FrameLayout containerFrame, @NonNull RelativeLayout overlayLayout,
            @NonNull AppCompatImageView backImage, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView logoImage, @NonNull ShimmerFrameLayout filterShimmer,
            @NonNull TextView filterText, @NonNull RecyclerView filterList,
            @NonNull ConstraintLayout footerLayout, @NonNull SessionStoreFactory includedBinding,
            @NonNull AppCompatImageButton filterButton, @NonNull RecyclerView chipsList,
            @NonNull TextView countText, @NonNull MaterialCardView promoCard,
            @NonNull TextView promoText, @NonNull AppCompatImageButton closeButton,
            @NonNull TextView hintText, @NonNull SegmentedButton allTab,
            @NonNull SegmentedButton newTab, @NonNull SegmentedButton popularTab,
            @NonNull MaterialCardView sortCard, @NonNull TextView sortText,
            @NonNull RecyclerView sortList, @NonNull SegmentedButtonGroup tabGroup,
            @NonNull TextView noticeText, @NonNull TextView errorText,
            @NonNull RecyclerView bottomList) {
        this.applyButton = applyButton;
        this.tagsLayout = tagsLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.resultsList = resultsList;
        this.resultsShimmer = resultsShimmer;
        this.scrollView = scrollView;
        this.coordinator = coordinator;
        this.emptyText = emptyText;
        this.loadingShimmer = loadingShimmer;
        this.bannerImage = bannerImage;
        this.searchField = searchField;
        this.containerFrame = containerFrame;
        this.overlayLayout = overlayLayout;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.filterShimmer = filterShimmer;
        this.filterText = filterText;
        this.filterList = filterList;
        this.footerLayout = footerLayout;
        this.includedBinding = includedBinding;
        this.filterButton = filterButton;
        this.chipsList = chipsList;
        this.countText = countText;
        this.promoCard = promoCard;
        this.promoText = promoText;
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.allTab = allTab;
        this.newTab = newTab;
        this.popularTab = popularTab;
        this.sortCard = sortCard;
        this.sortText = sortText;
        this.sortList = sortList;
        this.tabGroup = tabGroup;
        this.noticeText = noticeText;
        this.errorText = errorText;
        this.bottomList = bottomList;
    }
}
