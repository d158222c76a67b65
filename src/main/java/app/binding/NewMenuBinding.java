/*
 * Binds the menu screen: inflate builds the fragment_menu_new tree, and bind looks up its
 * thirty-six required children by ID in a fixed order, casting each to its expected widget type.
 * The first lookup that finds nothing ends the search and throws with that view's resource name,
 * so a binding exists only when every view was found. The private constructor keeps bind the only
 * way to make one. The constructor then fills fourteen more fields by pointing them at views it
 * already stores, so each alias and its main field are one and the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lahza.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the bound views of the menu screen (fragment_menu_new). The older twins of the screen's
 * helpers (app/home, ClickHandler) name some of these views differently: those names are kept as
 * second fields holding the same view (searchInput and searchEditText are searchText, tabLayout is
 * tabsLayout, totalLayout and totalText are the total bar and its price, the shimmer* names are the
 * newMenu*Shimmer views, searchCancelButton, searchResultsView, searchEmptyView and menuContentView
 * are cardClose, withSearchLayout, searchEmptyLayout and menuContent).
 */
public final class NewMenuBinding {
    /**
     * The CoordinatorLayout that bind received as rootView; it is cast, not looked up, so it is
     * the top view of the tree itself.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout mainToolbar;

    /**
     * A ViewPager2 from AndroidX; bind casts slider_view_pager to it, so the older ViewPager class
     * would not pass.
     */
    @NonNull
    public final ViewPager2 sliderViewPager;

    @NonNull
    public final View emptySlider;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final ShimmerFrameLayout newMenuBannerShimmer;

    @NonNull
    public final FrameLayout cardOrderTypeContainer;

    @NonNull
    public final CardView cardOrderType;

    @NonNull
    public final TextView orderType;

    @NonNull
    public final TextView branchName;

    @NonNull
    public final FrameLayout searchBox;

    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final FrameLayout cardSearchContainer;

    @NonNull
    public final CardView cardSearch;

    /**
     * searchCancelButton is this same CardView, so listeners or visibility set through either name
     * affect one view.
     */
    @NonNull
    public final CardView cardClose;

    /**
     * searchInput and searchEditText hold this one AppCompatEditText, so text set or read through
     * any of the three names is the same text.
     */
    @NonNull
    public final AppCompatEditText searchText;

    /**
     * tabLayout is this same TabLayout, so tabs added through one name appear through the other.
     */
    @NonNull
    public final TabLayout tabsLayout;

    @NonNull
    public final ShimmerFrameLayout newMenuTabsShimmer;

    @NonNull
    public final ShimmerFrameLayout newMenuTabsShimmerText;

    /**
     * shimmerHeader has no alias; it is a separate view from the banner and tab shimmers and is
     * not reachable through any shimmer* name.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerHeader;

    @NonNull
    public final FrameLayout menuContent;

    /**
     * A RecyclerView distinct from menuItemsSearchList, with no alias linking the two, so each
     * needs its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView menuRecyclerView;

    @NonNull
    public final ShimmerFrameLayout newMenuItemShimmer;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final View blocker;

    /**
     * Also reachable as searchResultsView. It holds no reference to menuItemsSearchList or
     * searchEmptyLayout, which are bound as separate fields even if they sit inside it.
     */
    @NonNull
    public final FrameLayout withSearchLayout;

    @NonNull
    public final RecyclerView menuItemsSearchList;

    @NonNull
    public final ShimmerFrameLayout newMenuItemSearchShimmer;

    /**
     * Also reachable as searchEmptyView; bind's cast requires a LinearLayout, or a subclass of it,
     * under search_empty_layout.
     */
    @NonNull
    public final LinearLayout searchEmptyLayout;

    @NonNull
    public final TextView searchEmptyText;

    @NonNull
    public final TextView searchEmptyTextDesc;

    @NonNull
    public final ImageView cartIcon;

    @NonNull
    public final TextView cartQuantity;

    @NonNull
    public final LinearLayout totalContainer;

    /**
     * Also reachable as totalText, the same TextView, so text set as the price is what totalText
     * returns.
     */
    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView btnViewBag;

    /**
     * From here on, every field is a second name for a view stored above, set in the constructor
     * from the same arguments. None is looked up on its own, so none can be missing while its main
     * field is present.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatEditText searchEditText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout totalLayout;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final ShimmerFrameLayout shimmerBanner;

    @NonNull
    public final ShimmerFrameLayout shimmerTabs;

    /**
     * shimmerCategories is newMenuTabsShimmerText, while shimmerTabs is newMenuTabsShimmer, so the
     * two tab shimmers answer to different alias names.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerCategories;

    @NonNull
    public final ShimmerFrameLayout shimmerItems;

    /**
     * shimmerList is the search-results shimmer, newMenuItemSearchShimmer, not the item-list
     * shimmer, which is shimmerItems.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerList;

    @NonNull
    public final CardView searchCancelButton;

    @NonNull
    public final FrameLayout searchResultsView;

    @NonNull
    public final LinearLayout searchEmptyView;

    @NonNull
    public final FrameLayout menuContentView;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it found.
     * The thirty-seven parameters include many that share a type, so the argument order in bind's
     * call must match this list exactly.
     */
    private NewMenuBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBarLayout,
            @NonNull FrameLayout mainToolbar,
            @NonNull ViewPager2 sliderViewPager,
            @NonNull View emptySlider,
            @NonNull DotsIndicator dotsIndicator,
            @NonNull ShimmerFrameLayout newMenuBannerShimmer,
            @NonNull FrameLayout cardOrderTypeContainer,
            @NonNull CardView cardOrderType,
            @NonNull TextView orderType,
            @NonNull TextView branchName,
            @NonNull FrameLayout searchBox,
            @NonNull FrameLayout searchLayout,
            @NonNull FrameLayout cardSearchContainer,
            @NonNull CardView cardSearch,
            @NonNull CardView cardClose,
            @NonNull AppCompatEditText searchText,
            @NonNull TabLayout tabsLayout,
            @NonNull ShimmerFrameLayout newMenuTabsShimmer,
            @NonNull ShimmerFrameLayout newMenuTabsShimmerText,
            @NonNull ShimmerFrameLayout shimmerHeader,
            @NonNull FrameLayout menuContent,
            @NonNull RecyclerView menuRecyclerView,
            @NonNull ShimmerFrameLayout newMenuItemShimmer,
            @NonNull FrameLayout loadingView,
            @NonNull View blocker,
            @NonNull FrameLayout withSearchLayout,
            @NonNull RecyclerView menuItemsSearchList,
            @NonNull ShimmerFrameLayout newMenuItemSearchShimmer,
            @NonNull LinearLayout searchEmptyLayout,
            @NonNull TextView searchEmptyText,
            @NonNull TextView searchEmptyTextDesc,
            @NonNull ImageView cartIcon,
            @NonNull TextView cartQuantity,
            @NonNull LinearLayout totalContainer,
            @NonNull TextView totalPrice,
            @NonNull TextView btnViewBag) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.mainToolbar = mainToolbar;
        this.sliderViewPager = sliderViewPager;
        this.emptySlider = emptySlider;
        this.dotsIndicator = dotsIndicator;
        this.newMenuBannerShimmer = newMenuBannerShimmer;
        this.cardOrderTypeContainer = cardOrderTypeContainer;
        this.cardOrderType = cardOrderType;
        this.orderType = orderType;
        this.branchName = branchName;
        this.searchBox = searchBox;
        this.searchLayout = searchLayout;
        this.cardSearchContainer = cardSearchContainer;
        this.cardSearch = cardSearch;
        this.cardClose = cardClose;
        this.searchText = searchText;
        this.tabsLayout = tabsLayout;
        this.newMenuTabsShimmer = newMenuTabsShimmer;
        this.newMenuTabsShimmerText = newMenuTabsShimmerText;
        this.shimmerHeader = shimmerHeader;
        this.menuContent = menuContent;
        this.menuRecyclerView = menuRecyclerView;
        this.newMenuItemShimmer = newMenuItemShimmer;
        this.loadingView = loadingView;
        this.blocker = blocker;
        this.withSearchLayout = withSearchLayout;
        this.menuItemsSearchList = menuItemsSearchList;
        this.newMenuItemSearchShimmer = newMenuItemSearchShimmer;
        this.searchEmptyLayout = searchEmptyLayout;
        this.searchEmptyText = searchEmptyText;
        this.searchEmptyTextDesc = searchEmptyTextDesc;
        this.cartIcon = cartIcon;
        this.cartQuantity = cartQuantity;
        this.totalContainer = totalContainer;
        this.totalPrice = totalPrice;
        this.btnViewBag = btnViewBag;
        // Aliases are assigned last, from the constructor's own arguments rather than from the
        // fields above, so their order relative to the main assignments doesn't matter.
        this.searchInput = searchText;
        this.searchEditText = searchText;
        this.tabLayout = tabsLayout;
        this.totalLayout = totalContainer;
        this.totalText = totalPrice;
        this.shimmerBanner = newMenuBannerShimmer;
        this.shimmerTabs = newMenuTabsShimmer;
        this.shimmerCategories = newMenuTabsShimmerText;
        this.shimmerItems = newMenuItemShimmer;
        this.shimmerList = newMenuItemSearchShimmer;
        this.searchCancelButton = cardClose;
        this.searchResultsView = withSearchLayout;
        this.searchEmptyView = searchEmptyLayout;
        this.menuContentView = menuContent;
    }

    @NonNull
    public static NewMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent supplied but attachToParent false, so the parent can generate
        // the root's layout params while the root stays detached. The root is added by hand below
        // only when asked.
        View root = inflater.inflate(R.layout.fragment_menu_new, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        // When it is false, parent may be null, and the tree is then inflated without layout
        // params from a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so in the attached case a missing view throws with the root
        // already inside the parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static NewMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so at any break id names exactly the view that was
        // not found; views later in the list are never searched.
        missingId: {
            id = R.id.app_bar_layout;
            // findChildViewById searches the descendants of rootView, not rootView itself. A view
            // that is found but has the wrong class fails at the cast with ClassCastException, not
            // with the missing-view message.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.main_toolbar;
            // The main_toolbar ID that MainActivityBinding wraps in a ToolbarBinding is cast here
            // to FrameLayout, so this layout must place a FrameLayout or a subclass of it there.
            FrameLayout mainToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }
            id = R.id.slider_view_pager;
            ViewPager2 sliderViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (sliderViewPager == null) {
                break missingId;
            }
            id = R.id.empty_slider;
            // Cast to View only, so any widget under empty_slider is accepted.
            View emptySlider = (View) ViewBindings.findChildViewById(rootView, id);
            if (emptySlider == null) {
                break missingId;
            }
            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }
            id = R.id.new_menu_banner_shimmer;
            // Each shimmer container is required like any other view; a layout without one of them
            // fails bind even when all the content views are present.
            ShimmerFrameLayout newMenuBannerShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (newMenuBannerShimmer == null) {
                break missingId;
            }
            id = R.id.card_order_type_container;
            FrameLayout cardOrderTypeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardOrderTypeContainer == null) {
                break missingId;
            }
            id = R.id.card_order_type;
            CardView cardOrderType = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardOrderType == null) {
                break missingId;
            }
            id = R.id.order_type;
            // orderType and branchName are plain TextViews; any TextView subclass in the layout
            // passes the cast.
            TextView orderType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderType == null) {
                break missingId;
            }
            id = R.id.branch_name;
            TextView branchName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (branchName == null) {
                break missingId;
            }
            id = R.id.search_box;
            FrameLayout searchBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchBox == null) {
                break missingId;
            }
            id = R.id.search_layout;
            FrameLayout searchLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.card_search_container;
            FrameLayout cardSearchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardSearchContainer == null) {
                break missingId;
            }
            id = R.id.card_search;
            CardView cardSearch = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardSearch == null) {
                break missingId;
            }
            id = R.id.card_close;
            // If both card_close and search_text were absent, bind would stop here and report only
            // card_close, since search_text is checked after it.
            CardView cardClose = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardClose == null) {
                break missingId;
            }
            id = R.id.search_text;
            // Example: if search_text exists but is a plain TextView, the cast to
            // AppCompatEditText fails. If it is absent, id stays R.id.search_text and the throw
            // names it.
            AppCompatEditText searchText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            id = R.id.tabs_layout;
            TabLayout tabsLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }
            id = R.id.new_menu_tabs_shimmer;
            ShimmerFrameLayout newMenuTabsShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (newMenuTabsShimmer == null) {
                break missingId;
            }
            id = R.id.new_menu_tabs_shimmer_text;
            ShimmerFrameLayout newMenuTabsShimmerText = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (newMenuTabsShimmerText == null) {
                break missingId;
            }
            id = R.id.shimmer_header;
            ShimmerFrameLayout shimmerHeader = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerHeader == null) {
                break missingId;
            }
            id = R.id.menu_content;
            // menuContent is looked up once and reused as menuContentView, so one lookup serves
            // both names.
            FrameLayout menuContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuContent == null) {
                break missingId;
            }
            id = R.id.menu_recycler_view;
            RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView == null) {
                break missingId;
            }
            id = R.id.new_menu_item_shimmer;
            ShimmerFrameLayout newMenuItemShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (newMenuItemShimmer == null) {
                break missingId;
            }
            id = R.id.loading_view;
            FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.blocker;
            // blocker is also cast to View only, so it may be any widget type.
            View blocker = (View) ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }
            id = R.id.with_search_layout;
            FrameLayout withSearchLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (withSearchLayout == null) {
                break missingId;
            }
            id = R.id.menu_items_search_list;
            RecyclerView menuItemsSearchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (menuItemsSearchList == null) {
                break missingId;
            }
            id = R.id.new_menu_item_search_shimmer;
            ShimmerFrameLayout newMenuItemSearchShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (newMenuItemSearchShimmer == null) {
                break missingId;
            }
            id = R.id.search_empty_layout;
            LinearLayout searchEmptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchEmptyLayout == null) {
                break missingId;
            }
            id = R.id.search_empty_text;
            TextView searchEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchEmptyText == null) {
                break missingId;
            }
            id = R.id.search_empty_text_desc;
            TextView searchEmptyTextDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchEmptyTextDesc == null) {
                break missingId;
            }
            id = R.id.cart_icon;
            // cart_icon is cast to ImageView, so a subclass such as AppCompatImageView passes
            // while a view that is not an image fails.
            ImageView cartIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cartIcon == null) {
                break missingId;
            }
            id = R.id.cart_quantity;
            TextView cartQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cartQuantity == null) {
                break missingId;
            }
            id = R.id.total_container;
            LinearLayout totalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (totalContainer == null) {
                break missingId;
            }
            id = R.id.total_price;
            TextView totalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.btn_view_bag;
            // btn_view_bag must be a TextView or a subclass; Button extends TextView, so a Button
            // here passes the cast.
            TextView btnViewBag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnViewBag == null) {
                break missingId;
            }
            // Reached only when all thirty-six lookups succeeded. rootView is cast to
            // CoordinatorLayout here, so a root of another type throws ClassCastException after
            // all the children were found.
            return new NewMenuBinding((CoordinatorLayout) rootView, appBarLayout, mainToolbar, sliderViewPager, emptySlider, dotsIndicator, newMenuBannerShimmer, cardOrderTypeContainer, cardOrderType, orderType, branchName, searchBox, searchLayout, cardSearchContainer, cardSearch, cardClose, searchText, tabsLayout, newMenuTabsShimmer, newMenuTabsShimmerText, shimmerHeader, menuContent, menuRecyclerView, newMenuItemShimmer, loadingView, blocker, withSearchLayout, menuItemsSearchList, newMenuItemSearchShimmer, searchEmptyLayout, searchEmptyText, searchEmptyTextDesc, cartIcon, cartQuantity, totalContainer, totalPrice, btnViewBag);
        }
        // getResourceName turns the stored int back into a package:type/entry name, for example
        // one ending in id/total_price when total_price is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
