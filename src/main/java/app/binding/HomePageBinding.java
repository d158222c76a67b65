/*
 * View binding of the home page: bind finds forty child views by id, section by section, from the
 * header and search bar through the banner, order type, the popular, favourites, recent and coupon
 * carousels and the search results to the cart total, and stops at the first missing one. The
 * constructor only stores what bind found, so every field of a HomePageBinding is set. inflate
 * inflates without attaching and attaches the root itself when asked, so bind always receives the
 * layout's own root, which must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lahza.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the bound views of the home page (fragment_home_page): the search bar, the banner slider,
 * the order type, the popular, favourite, recent-order and coupon carousels and the cart total.
 */
public final class HomePageBinding {
    /**
     * The layout's root, cast from the view passed to bind; it is the only field not found by id.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * First view looked up in bind, so a layout lacking header_layout fails before any other
     * lookup runs.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * The first of three search containers kept apart by id (search_bar, search_view,
     * search_layout); two of them are FrameLayouts, so only the id tells them apart.
     */
    @NonNull
    public final FrameLayout searchBar;

    @NonNull
    public final CardView searchView;

    @NonNull
    public final FrameLayout searchLayout;

    /**
     * The search text field; the binding adds no text watcher or editor listener to it.
     */
    @NonNull
    public final AppCompatEditText searchEditText;

    /**
     * An ImageView with no click handling of its own in the binding.
     */
    @NonNull
    public final ImageView searchClose;

    /**
     * Scrolling container found under content_layout; content below is a separate LinearLayout
     * found by its own id.
     */
    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final LinearLayout content;

    /**
     * Banner section holder; sliderViewPager, dotsIndicator and bannerShimmer are looked up right
     * after it.
     */
    @NonNull
    public final FrameLayout bannerLayout;

    /**
     * Banner pager; the binding sets no adapter on it and does not attach dotsIndicator to it.
     */
    @NonNull
    public final ViewPager2 sliderViewPager;

    @NonNull
    public final DotsIndicator dotsIndicator;

    /**
     * Banner placeholder, a separate ShimmerFrameLayout from loadingShimmer further down.
     */
    @NonNull
    public final ShimmerFrameLayout bannerShimmer;

    /**
     * Order type section holder, followed in bind by its type text, branch name and store status.
     */
    @NonNull
    public final LinearLayout orderTypeLayout;

    @NonNull
    public final TextView orderTypeText;

    @NonNull
    public final TextView branchName;

    /**
     * Plain TextView for the store status; the binding writes no text into any of these views.
     */
    @NonNull
    public final TextView storeStatus;

    /**
     * Menu card, a CardView looked up just before menuLabel.
     */
    @NonNull
    public final CardView menuCard;

    @NonNull
    public final TextView menuLabel;

    /**
     * Second placeholder of the page, distinct from bannerShimmer and found after the menu views.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    /**
     * Each carousel section is bound as holder, title, optional see-all text and list; popular and
     * favourites have a see-all, recent and coupons do not.
     */
    @NonNull
    public final LinearLayout popularLayout;

    @NonNull
    public final TextView popularTitle;

    /**
     * See-all is a TextView, not a button; the binding gives it no click handling.
     */
    @NonNull
    public final TextView popularSeeAll;

    /**
     * Popular items list; like every RecyclerView here it gets no adapter or layout manager from
     * the binding.
     */
    @NonNull
    public final RecyclerView popularList;

    /**
     * Favourites section, bound in the same four steps as popular.
     */
    @NonNull
    public final LinearLayout favoritesLayout;

    @NonNull
    public final TextView favoritesTitle;

    @NonNull
    public final TextView favoritesSeeAll;

    @NonNull
    public final RecyclerView favoritesList;

    /**
     * The recent section has only a title and a list, three lookups in all.
     */
    @NonNull
    public final LinearLayout recentLayout;

    @NonNull
    public final TextView recentTitle;

    @NonNull
    public final RecyclerView recentList;

    /**
     * The coupon section is likewise a holder, title and list only.
     */
    @NonNull
    public final LinearLayout couponsLayout;

    @NonNull
    public final TextView couponsTitle;

    @NonNull
    public final RecyclerView couponsList;

    /**
     * Search results area, kept as its own holder with a list and an empty text, apart from the
     * search bar views at the top.
     */
    @NonNull
    public final FrameLayout searchResultsLayout;

    @NonNull
    public final RecyclerView searchResultsList;

    /**
     * Text for a search with no results; which of the list or this text shows is not decided here.
     */
    @NonNull
    public final TextView searchEmptyText;

    /**
     * Cart total bar: holder, quantity, price and view-bag text, the last four lookups in bind.
     */
    @NonNull
    public final LinearLayout totalContainer;

    @NonNull
    public final TextView cartQuantity;

    @NonNull
    public final TextView totalPrice;

    /**
     * A TextView, and the last of the forty lookups in bind.
     */
    @NonNull
    public final TextView btnViewBag;

    /**
     * Private and called only from bind, which passes the root and the forty found views in field
     * order.
     */
    private HomePageBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout headerLayout,
            @NonNull FrameLayout searchBar,
            @NonNull CardView searchView,
            @NonNull FrameLayout searchLayout,
            @NonNull AppCompatEditText searchEditText,
            @NonNull ImageView searchClose,
            @NonNull NestedScrollView contentLayout,
            @NonNull LinearLayout content,
            @NonNull FrameLayout bannerLayout,
            @NonNull ViewPager2 sliderViewPager,
            @NonNull DotsIndicator dotsIndicator,
            @NonNull ShimmerFrameLayout bannerShimmer,
            @NonNull LinearLayout orderTypeLayout,
            @NonNull TextView orderTypeText,
            @NonNull TextView branchName,
            @NonNull TextView storeStatus,
            @NonNull CardView menuCard,
            @NonNull TextView menuLabel,
            @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull LinearLayout popularLayout,
            @NonNull TextView popularTitle,
            @NonNull TextView popularSeeAll,
            @NonNull RecyclerView popularList,
            @NonNull LinearLayout favoritesLayout,
            @NonNull TextView favoritesTitle,
            @NonNull TextView favoritesSeeAll,
            @NonNull RecyclerView favoritesList,
            @NonNull LinearLayout recentLayout,
            @NonNull TextView recentTitle,
            @NonNull RecyclerView recentList,
            @NonNull LinearLayout couponsLayout,
            @NonNull TextView couponsTitle,
            @NonNull RecyclerView couponsList,
            @NonNull FrameLayout searchResultsLayout,
            @NonNull RecyclerView searchResultsList,
            @NonNull TextView searchEmptyText,
            @NonNull LinearLayout totalContainer,
            @NonNull TextView cartQuantity,
            @NonNull TextView totalPrice,
            @NonNull TextView btnViewBag) {
        // Plain assignments in parameter order; two same-typed arguments such as TextViews swapped
        // in the call would still compile, so keep the call in bind in step with this list.
        this.root = root;
        this.headerLayout = headerLayout;
        this.searchBar = searchBar;
        this.searchView = searchView;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.searchClose = searchClose;
        this.contentLayout = contentLayout;
        this.content = content;
        this.bannerLayout = bannerLayout;
        this.sliderViewPager = sliderViewPager;
        this.dotsIndicator = dotsIndicator;
        this.bannerShimmer = bannerShimmer;
        this.orderTypeLayout = orderTypeLayout;
        this.orderTypeText = orderTypeText;
        this.branchName = branchName;
        this.storeStatus = storeStatus;
        this.menuCard = menuCard;
        this.menuLabel = menuLabel;
        this.loadingShimmer = loadingShimmer;
        this.popularLayout = popularLayout;
        this.popularTitle = popularTitle;
        this.popularSeeAll = popularSeeAll;
        this.popularList = popularList;
        this.favoritesLayout = favoritesLayout;
        this.favoritesTitle = favoritesTitle;
        this.favoritesSeeAll = favoritesSeeAll;
        this.favoritesList = favoritesList;
        this.recentLayout = recentLayout;
        this.recentTitle = recentTitle;
        this.recentList = recentList;
        this.couponsLayout = couponsLayout;
        this.couponsTitle = couponsTitle;
        this.couponsList = couponsList;
        this.searchResultsLayout = searchResultsLayout;
        this.searchResultsList = searchResultsList;
        this.searchEmptyText = searchEmptyText;
        this.totalContainer = totalContainer;
        this.cartQuantity = cartQuantity;
        this.totalPrice = totalPrice;
        this.btnViewBag = btnViewBag;
    }

    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the root the layout's own LinearLayout rather than the
        // parent, which the cast in bind needs.
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        // When attaching, parent must be non-null, or addView on it throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does every lookup, so inflate fails the same way when a view is missing.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static HomePageBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out of it with id still set to the missing
        // view, so the code after the block knows which one to report.
        missingId: {
            // findChildViewById searches the root's descendants and skips the root itself, so the
            // root's own id cannot satisfy any lookup.
            id = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.search_bar;
            // A view found under an id but of another type throws ClassCastException at its cast,
            // not the missing-view message.
            FrameLayout searchBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            id = R.id.search_view;
            CardView searchView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.search_layout;
            FrameLayout searchLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.search_edit_text;
            AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.search_close;
            ImageView searchClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchClose == null) {
                break missingId;
            }
            id = R.id.content_layout;
            NestedScrollView contentLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // Banner section: holder, pager, dots and placeholder, in that order.
            id = R.id.banner_layout;
            FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = R.id.slider_view_pager;
            ViewPager2 sliderViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (sliderViewPager == null) {
                break missingId;
            }
            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }
            id = R.id.banner_shimmer;
            ShimmerFrameLayout bannerShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerShimmer == null) {
                break missingId;
            }
            // Order type section: the holder, then its three texts.
            id = R.id.order_type_layout;
            LinearLayout orderTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderTypeLayout == null) {
                break missingId;
            }
            id = R.id.order_type_text;
            TextView orderTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderTypeText == null) {
                break missingId;
            }
            id = R.id.branch_name;
            TextView branchName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (branchName == null) {
                break missingId;
            }
            id = R.id.store_status;
            TextView storeStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storeStatus == null) {
                break missingId;
            }
            // Menu card and label, then the loading placeholder that follows them.
            id = R.id.menu_card;
            CardView menuCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (menuCard == null) {
                break missingId;
            }
            id = R.id.menu_label;
            TextView menuLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuLabel == null) {
                break missingId;
            }
            id = R.id.loading_shimmer;
            ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingShimmer == null) {
                break missingId;
            }
            // Popular section, four lookups.
            id = R.id.popular_layout;
            LinearLayout popularLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (popularLayout == null) {
                break missingId;
            }
            id = R.id.popular_title;
            TextView popularTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popularTitle == null) {
                break missingId;
            }
            id = R.id.popular_see_all;
            TextView popularSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popularSeeAll == null) {
                break missingId;
            }
            id = R.id.popular_list;
            RecyclerView popularList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (popularList == null) {
                break missingId;
            }
            // Favourites section, four lookups.
            id = R.id.favorites_layout;
            LinearLayout favoritesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (favoritesLayout == null) {
                break missingId;
            }
            id = R.id.favorites_title;
            TextView favoritesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (favoritesTitle == null) {
                break missingId;
            }
            id = R.id.favorites_see_all;
            TextView favoritesSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (favoritesSeeAll == null) {
                break missingId;
            }
            id = R.id.favorites_list;
            RecyclerView favoritesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (favoritesList == null) {
                break missingId;
            }
            // Recent section, three lookups.
            id = R.id.recent_layout;
            LinearLayout recentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recentLayout == null) {
                break missingId;
            }
            id = R.id.recent_title;
            TextView recentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recentTitle == null) {
                break missingId;
            }
            id = R.id.recent_list;
            RecyclerView recentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recentList == null) {
                break missingId;
            }
            // For example, if coupons_list is missing, the 32 views found before it are dropped,
            // id holds R.id.coupons_list at the break, and the message ends in id/coupons_list.
            id = R.id.coupons_layout;
            LinearLayout couponsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (couponsLayout == null) {
                break missingId;
            }
            id = R.id.coupons_title;
            TextView couponsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (couponsTitle == null) {
                break missingId;
            }
            id = R.id.coupons_list;
            RecyclerView couponsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (couponsList == null) {
                break missingId;
            }
            // Search result views come after all carousels, separate from the search bar views
            // found at the start.
            id = R.id.search_results_layout;
            FrameLayout searchResultsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchResultsLayout == null) {
                break missingId;
            }
            id = R.id.search_results_list;
            RecyclerView searchResultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchResultsList == null) {
                break missingId;
            }
            id = R.id.search_empty_text;
            TextView searchEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchEmptyText == null) {
                break missingId;
            }
            // Cart total bar, the last four lookups.
            id = R.id.total_container;
            LinearLayout totalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (totalContainer == null) {
                break missingId;
            }
            id = R.id.cart_quantity;
            TextView cartQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cartQuantity == null) {
                break missingId;
            }
            id = R.id.total_price;
            TextView totalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.btn_view_bag;
            TextView btnViewBag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnViewBag == null) {
                break missingId;
            }
            // Reached only when all forty lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new HomePageBinding((LinearLayout) rootView, headerLayout, searchBar, searchView, searchLayout, searchEditText, searchClose, contentLayout, content, bannerLayout, sliderViewPager, dotsIndicator, bannerShimmer, orderTypeLayout, orderTypeText, branchName, storeStatus, menuCard, menuLabel, loadingShimmer, popularLayout, popularTitle, popularSeeAll, popularList, favoritesLayout, favoritesTitle, favoritesSeeAll, favoritesList, recentLayout, recentTitle, recentList, couponsLayout, couponsTitle, couponsList, searchResultsLayout, searchResultsList, searchEmptyText, totalContainer, cartQuantity, totalPrice, btnViewBag);
        }
        // Reached only by a break; getResourceName gives the package:type/name form of the missing
        // id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
