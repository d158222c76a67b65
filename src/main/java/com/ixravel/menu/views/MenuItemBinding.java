/*
 * Looks up every view of the item screen by id once, in the private constructor, and keeps each in
 * a final field for the fragment's code; bind is the only way to build one. findViewById returns
 * null for an id the inflated layout lacks, so a field can be null, and nothing here checks for
 * that. The meal deal tabs are looked up under their own container, so their ids only need to be
 * unique inside it.
 */
package com.ixravel.menu.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.lahza.app.R;

/**
 * Holds the bound views of the item screen (fragment_menu_item): the item's image, sizes, meal
 * deal tabs, combos, modifier groups, ingredients, notes, quantity, total and the add button.
 */
public final class MenuItemBinding {
    @NonNull
    public final View root;
    public final View appbar;
    public final View contentMain;
    public final View coordinator;
    public final View contentLayout;
    public final ImageView logoImage;
    public final View filterShimmer;
    public final View resultsShimmer;
    public final View bannerImage;
    public final TextView noticeText;
    public final View favoriteCard;
    public final View overlayLayout;
    public final ImageView favoriteIcon;
    public final View footerLayout;
    /**
     * Built from the meal_deals_tabs container, so that container has to be in the layout; see the
     * constructor for what happens when it is not.
     */
    public final MealDealsTabs mealDealsTabs;
    public final RecyclerView combosList;
    public final RecyclerView yourWayList;
    public final TextView sizesLabel;
    public final View sizesCard;
    /**
     * Three fixed buttons, sizeFirst to sizeThird, sit in this group, while sizesRecyclerView is a
     * separate list view for sizes.
     */
    public final SegmentedButtonGroup sizesSegmented;
    public final SegmentedButton sizeFirst;
    public final SegmentedButton sizeSecond;
    public final SegmentedButton sizeThird;
    public final RecyclerView sizesRecyclerView;
    public final RecyclerView modifierGroupsRecyclerView;
    public final TextView ingredientsLabel;
    public final RecyclerView ingredientsRecyclerView;
    public final TextView notesLabel;
    public final View notesContainer;
    public final EditText etItemNotes;
    public final ImageView minus;
    public final ImageView plus;
    public final TextView quantity;
    public final TextView total;
    public final Button applyButton;

    /**
     * The meal deal tabs: the meal and the sandwich-only buttons of one segmented group.
     */
    public static final class MealDealsTabs {
        public final SegmentedButtonGroup segmentedGroup;
        public final SegmentedButton mealDealButton;
        public final SegmentedButton sandwichOnlyButton;

        /**
         * Package-private, so only MenuItemBinding builds it, passing the tabs' own container
         * view. The three lookups therefore search only inside that container, not the whole
         * screen.
         */
        MealDealsTabs(View root) {
            segmentedGroup = root.findViewById(R.id.segmented_group);
            mealDealButton = root.findViewById(R.id.meal_deal_button);
            sandwichOnlyButton = root.findViewById(R.id.sandwich_only_button);
        }
    }

    /**
     * Private, so every instance comes from bind. Each field is set exactly once here, and a view
     * the layout lacks leaves its field null.
     */
    private MenuItemBinding(@NonNull View root) {
        this.root = root;
        appbar = root.findViewById(R.id.appbar);
        contentMain = root.findViewById(R.id.content_main);
        coordinator = root.findViewById(R.id.coordinator);
        contentLayout = root.findViewById(R.id.content_layout);
        logoImage = root.findViewById(R.id.logo_image);
        filterShimmer = root.findViewById(R.id.filter_shimmer);
        resultsShimmer = root.findViewById(R.id.results_shimmer);
        bannerImage = root.findViewById(R.id.banner_image);
        noticeText = root.findViewById(R.id.notice_text);
        favoriteCard = root.findViewById(R.id.favorite_card);
        overlayLayout = root.findViewById(R.id.overlay_layout);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
        footerLayout = root.findViewById(R.id.footer_layout);
        // The container is looked up first and passed on. If it is missing, the tabs constructor
        // calls findViewById on null and throws NullPointerException.
        mealDealsTabs = new MealDealsTabs(root.findViewById(R.id.meal_deals_tabs));
        combosList = root.findViewById(R.id.combos_list);
        yourWayList = root.findViewById(R.id.your_way_list);
        sizesLabel = root.findViewById(R.id.sizes_label);
        sizesCard = root.findViewById(R.id.sizes_card);
        sizesSegmented = root.findViewById(R.id.sizes_segmented);
        sizeFirst = root.findViewById(R.id.size_first);
        sizeSecond = root.findViewById(R.id.size_second);
        sizeThird = root.findViewById(R.id.size_third);
        sizesRecyclerView = root.findViewById(R.id.sizes_recycler_view);
        modifierGroupsRecyclerView = root.findViewById(R.id.modifier_groups_recycler_view);
        ingredientsLabel = root.findViewById(R.id.ingredients_label);
        ingredientsRecyclerView = root.findViewById(R.id.ingredients_recycler_view);
        notesLabel = root.findViewById(R.id.notes_label);
        notesContainer = root.findViewById(R.id.notes_container);
        etItemNotes = root.findViewById(R.id.et_item_notes);
        // minus and plus are the item's quantity stepper on this screen. The modifier row layouts
        // use the same ids, which does not clash because each lookup searches only its own view
        // tree.
        minus = root.findViewById(R.id.minus);
        plus = root.findViewById(R.id.plus);
        quantity = root.findViewById(R.id.quantity);
        total = root.findViewById(R.id.total);
        applyButton = root.findViewById(R.id.apply_button);
    }

    /**
     * Does no inflating; rootView must already be the inflated item layout. Calling it again on
     * the same view gives a new binding that holds the same views.
     */
    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        return new MenuItemBinding(rootView);
    }
}
