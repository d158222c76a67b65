/*
 * Runs the home screen as the view of both a MenuPresenter and a SliderPresenter. The presenters
 * are created once in onCreate, while the adapters and lists are rebuilt with each view in
 * onViewCreated, which then starts the menu presenter and loads the page. Presenter callbacks
 * arrive through the MenuView and SliderView overrides and are funnelled through runOnUi. runOnUi
 * switches to the main thread and drops the update once the view is gone. onResume rereads the
 * order type and cart total through update, and adding an item refreshes the activity's badge and
 * this page's total through onItemAddedToCart.
 */
package com.ixravel.newmenu.views

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomePageBinding
import app.core.AppCache
import app.core.InputValidator
import app.core.PreferencesStore
import app.favorites.ResultRunnable
import app.home.HomePageClickListener
import app.menu.MenuItemPresenter
import app.menu.MenuPresenter
import app.menu.MenuView
import app.menu2.CouponAdapter
import app.menu2.FavoriteAdapter
import app.menu2.PopularMenuAdapter
import app.menu2.RecentMenuAdapter
import app.menu2.SearchMenuAdapter
import app.menu2.SliderPagerAdapter
import app.slider.SlideClickListener
import app.slider.SliderPresenter
import app.slider.SliderView
import base.BaseFragment
import com.ixravel.base.BaseActivity
import com.ixravel.main.HomePageAdapterRefresh
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.Store
import com.lahza.app.R
import messaging.DispatchTask

/**
 * The home page, MainActivity's first screen: the search bar, the banner slider, the order type
 * and its store, the popular, favourite and recent-order carousels, the coupons and the cart
 * total. Its taps lead to the menu, popular now, favourites (HomePageClickListener), an item or
 * the cart.
 */
class NewMenuHomePageFragment : BaseFragment(), MenuView, SliderView {

    /**
     * The binding is replaced by each onCreateView, so it always refers to the current view's
     * widgets.
     */
    lateinit var binding: HomePageBinding

    lateinit var menuPresenter: MenuPresenter

    lateinit var sliderPresenter: SliderPresenter

    @JvmField
    var favoritesAdapter: FavoriteAdapter? = null

    @JvmField
    var bestSellersAdapter: PopularMenuAdapter? = null

    @JvmField
    var recentOrdersAdapter: RecentMenuAdapter? = null

    @JvmField
    var couponsAdapter: CouponAdapter? = null

    private var searchAdapter: SearchMenuAdapter? = null

    private var onSlideClick: SlideClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the host is not a MainActivity, and then a quick add shows no flying
        // image.
        onSlideClick = activity as? MainActivity
        // Both presenters outlive the view. They exist before onViewCreated hands menuPresenter to
        // the adapters.
        menuPresenter = MenuItemPresenter(this)
        sliderPresenter = SliderPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Each adapter gets the presenter rather than a list, so refreshing a carousel means
        // notifying its adapter.
        favoritesAdapter = FavoriteAdapter(context, menuPresenter)
        bestSellersAdapter = PopularMenuAdapter(context, menuPresenter)
        recentOrdersAdapter = RecentMenuAdapter(context, menuPresenter)
        couponsAdapter = CouponAdapter(context, menuPresenter)
        searchAdapter = SearchMenuAdapter(context, menuPresenter)
        // The adapters were assigned just above, so the non-null assertions cannot fail here.
        setList(binding.favoritesList, favoritesAdapter!!, RecyclerView.HORIZONTAL)
        setList(binding.popularList, bestSellersAdapter!!, RecyclerView.HORIZONTAL)
        setList(binding.recentList, recentOrdersAdapter!!, RecyclerView.HORIZONTAL)
        setList(binding.couponsList, couponsAdapter!!, RecyclerView.HORIZONTAL)
        setList(binding.searchResultsList, searchAdapter!!, RecyclerView.VERTICAL)
        // The presenter is started before loadHome asks it for data.
        menuPresenter.start()
        loadHome()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the page shows, so a store, order type or cart changed on another screen
        // shows up on return.
        update()
    }

    private fun setList(list: RecyclerView, adapter: RecyclerView.Adapter<*>, orientation: Int) {
        // Each list gets its own layout manager, so the carousels scroll sideways while search
        // results scroll down.
        list.layoutManager = LinearLayoutManager(list.context, orientation, false)
        list.adapter = adapter
    }

    /**
     * Asks for everything the page shows: the banners, the menu (kept in the database for search
     * and the item screens), the popular items, the coupons and, for a signed-in customer, the
     * favourites and recent orders.
     */
    fun loadHome() {
        // The loading shimmer stays until hideLoadingViews runs. Only showPopularItems calls it,
        // so it waits for the popular items alone.
        binding.loadingShimmer.visibility = View.VISIBLE
        sliderPresenter.loadSliders()
        menuPresenter.loadMenu(false, false, false, false, false)
        menuPresenter.loadPopularItems()
        menuPresenter.loadCampaigns()
        // A guest asks for neither favourites nor recent orders, so those sections keep whatever
        // visibility the layout gives them.
        if (PreferencesStore.getInstance().hasCustomer()) {
            menuPresenter.loadFavorites(false, 1)
            menuPresenter.loadRecentItems()
        }
    }

    override fun setupViews() {
        // The number tells HomePageClickListener which tap it handles: 0 the menu card, 1
        // popular's See all, 2 the search view, 3 favourites' See all.
        binding.menuCard.setOnClickListener(HomePageClickListener(this, 0))
        binding.popularSeeAll.setOnClickListener(HomePageClickListener(this, 1))
        binding.searchView.setOnClickListener(HomePageClickListener(this, 2))
        binding.favoritesSeeAll.setOnClickListener(HomePageClickListener(this, 3))
        // The coupons strip's title opens the whole list of digital coupons.
        binding.couponsTitle.setOnClickListener { findNavController().navigate(R.id.nav_digital_coupons) }
        binding.searchClose.setOnClickListener { closeSearch() }
        binding.orderTypeLayout.setOnClickListener {
            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("navigation", R.id.nav_order_type)
            // The current order type goes along so the next screen can start from it.
            intent.putExtra("selectedOrderType", AppCache.getInstance().orderType.value)
            activity?.startActivity(intent)
        }
        binding.totalContainer.setOnClickListener {
            // In menu-only mode the bar is hidden by updateCartTotal, and this check also ignores
            // any tap that reaches it.
            if (!AppCache.getInstance().application.attributes.menuOnly) {
                val intent = Intent(activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_cart)
                activity?.startActivity(intent)
            }
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // As on the menu, the search starts at three characters.
                if (editable.length > 2) {
                    menuPresenter.searchItems(editable.toString())
                } else if (editable.isEmpty()) {
                    binding.searchResultsLayout.visibility = View.GONE
                }
            }
        })
    }

    override fun setupTranslations() {
        val cache = AppCache.getInstance()
        binding.menuLabel.text = cache.getTranslationOrDefault("menu_caps", "MENU")
        binding.popularTitle.text = cache.getTranslationOrDefault("popular_now", "Popular now")
        binding.popularSeeAll.text = cache.getTranslationOrDefault("see_all", "See all")
        binding.favoritesTitle.text = cache.getTranslationOrDefault("favorites", "Favorites")
        binding.favoritesSeeAll.text = cache.getTranslationOrDefault("see_all", "See all")
        binding.recentTitle.text = cache.getTranslationOrDefault("order_again", "Order again")
        binding.couponsTitle.text = cache.getTranslationOrDefault("coupons", "Coupons")
        binding.searchEmptyText.text = cache.getTranslationOrDefault("no_item_found", "No item found")
        binding.btnViewBag.text = cache.getTranslationOrDefault("view_bag_caps", "VIEW BAG")
    }

    /**
     * The order type line and the cart total, read again each time the page shows.
     */
    override fun update() {
        super.update()
        val cache = AppCache.getInstance()
        // Delivery shows the address, which arrives later through showAddress. Pickup, dine-in and
        // curbside show a store.
        when (cache.orderType) {
            OrderType.DELIVERY -> {
                binding.orderTypeText.text = cache.getTranslationOrDefault("deliver_to_caps", "DELIVER TO")
                menuPresenter.loadAddress()
            }
            OrderType.PICKUP, OrderType.DINE_IN, OrderType.CURBSIDE -> {
                // Dine-in has its own label; pickup and curbside share "PICK UP FROM".
                binding.orderTypeText.text = if (cache.orderType == OrderType.DINE_IN) {
                    cache.getTranslationOrDefault("dine_in_at_caps", "DINE-IN AT")
                } else {
                    cache.getTranslationOrDefault("pick_up_from", "PICK UP FROM")
                }
                // The cached store name shows at once. refreshOrderStore may replace it later
                // through showStore.
                cache.orderStore?.let { binding.branchName.text = it.attributes.name }
                menuPresenter.refreshOrderStore()
            }
            else -> {
                binding.orderTypeText.text = cache.getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE")
                // With no order type chosen, both lines prompt the customer to choose one.
                binding.branchName.text = cache.getTranslationOrDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type")
            }
        }
        updateCartTotal()
    }

    /**
     * Shows the cart's item count and total, or hides the bar when the cart is empty or the app
     * only shows its menu.
     */
    fun updateCartTotal() {
        val cache = AppCache.getInstance()
        // The bar hides for an empty cart, so a count of 0 is never shown.
        if (cache.application.attributes.menuOnly || cache.cartItemCount == 0) {
            binding.totalContainer.visibility = View.GONE
            return
        }
        // For example, 3 items show as "3" with the digits localized.
        binding.cartQuantity.text = InputValidator.localizeDigits(cache.cartItemCount.toString())
        binding.totalPrice.text = InputValidator.formatAmount(menuPresenter.cartTotal).toString()
        binding.totalContainer.visibility = View.VISIBLE
    }

    /**
     * The account ("account") or the orders ("history") from the home page. A guest signs in
     * first, with that argument set; the listener of the sign-in's result goes on to the screen.
     */
    fun openForCustomer(key: String) {
        if (PreferencesStore.getInstance().hasCustomer()) {
            findNavController().navigate(if (key == "account") R.id.action_home_to_account else R.id.action_home_to_orders)
            return
        }
        // The listener is registered before navigating, so the sign-in screen's "auth_result" is
        // heard when it comes back.
        val listener: (String, Bundle) -> Unit = if (key == "account") AccountNavigationListener(this) else HistoryOrdersNavigationListener(this)
        setFragmentResultListener("auth_result", listener)
        // The bundle carries "sign_in" and the key itself, both set to true.
        findNavController().navigate(R.id.action_home_to_auth, bundleOf("sign_in" to true, key to true))
    }

    fun hideLoadingViews() {
        binding.loadingShimmer.visibility = View.GONE
        binding.bannerShimmer.visibility = View.GONE
    }

    /**
     * Widens the search bar to the given width; when it is done, the search view takes the focus
     * (or gives it up).
     */
    fun animateCartCount(width: Int, focus: Boolean) {
        // The animation starts from the bar's current width, so calling it mid-animation continues
        // from wherever the bar is.
        val animator = ValueAnimator.ofInt(binding.searchBar.width, width)
        animator.duration = 600
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            binding.searchBar.layoutParams.width = animation.animatedValue as Int
            binding.searchBar.requestLayout()
        }
        // The focus change waits for the end of the animation, handled by
        // HomePageSearchFocusListener.
        animator.addListener(HomePageSearchFocusListener(focus, this))
        animator.start()
    }

    /**
     * Fades the banner out while searching (fade = true) and back in afterwards.
     */
    fun fadeBanner(fade: Boolean) {
        val animation = if (fade) AlphaAnimation(1.0f, 0.0f) else AlphaAnimation(0.0f, 1.0f)
        animation.duration = 600
        // fillAfter keeps the banner at its final alpha after the animation ends. Visibility does
        // not change, so a faded banner still takes its space.
        animation.fillAfter = true
        binding.bannerLayout.startAnimation(animation)
    }

    fun closeSearch() {
        // Emptying the text also reaches the search watcher's empty case. The results are hidden
        // here as well so the page does not depend on that.
        binding.searchEditText.setText("")
        binding.searchLayout.visibility = View.GONE
        binding.searchResultsLayout.visibility = View.GONE
        binding.searchView.clearFocus()
        fadeBanner(false)
    }

    override fun showPopularItems(popularItems: ArrayList<MenuItem>) {
        runOnUi {
            // The page's loading views are hidden only here, when the popular items come back.
            hideLoadingViews()
            // The list passed in is only checked for emptiness. The adapter is notified rather
            // than given the list.
            binding.popularLayout.visibility = if (popularItems.isEmpty()) View.GONE else View.VISIBLE
            bestSellersAdapter?.notifyDataSetChanged()
        }
    }

    /** The menu is now in the database: the rows bound before it was are drawn again. */
    override fun showCategoryList(invalidate: Boolean, menuCategories: List<*>?) {
        // The refresh runs only while the view exists, as every runOnUi block does.
        runOnUi { HomePageAdapterRefresh().invoke(this) }
    }

    override fun showRecentItems(recentItems: ArrayList<MenuItem>) {
        runOnUi {
            // An empty list hides the whole section, title included.
            binding.recentLayout.visibility = if (recentItems.isEmpty()) View.GONE else View.VISIBLE
            recentOrdersAdapter?.notifyDataSetChanged()
        }
    }

    override fun showFavoriteList(refresh: Boolean, favorites: ArrayList<Favorite>) {
        runOnUi {
            binding.favoritesLayout.visibility = if (favorites.isEmpty()) View.GONE else View.VISIBLE
            favoritesAdapter?.notifyDataSetChanged()
        }
    }

    override fun showCampaigns(campaigns: List<Campaign>) {
        runOnUi {
            binding.couponsLayout.visibility = if (campaigns.isEmpty()) View.GONE else View.VISIBLE
            couponsAdapter?.notifyDataSetChanged()
        }
    }

    override fun showCampaign(selectedCampaign: Campaign) {
        (activity as? MainActivity)?.showCampaign(selectedCampaign)
    }

    override fun showSearchResults(searchResults: ArrayList<MenuItem>) {
        runOnUi {
            binding.searchResultsLayout.visibility = View.VISIBLE
            // The empty-results text shows only when a finished search returns nothing.
            binding.searchEmptyText.visibility = if (searchResults.isEmpty()) View.VISIBLE else View.GONE
            searchAdapter?.setItems(searchResults)
        }
    }

    override fun showStore(store: Store) {
        runOnUi { binding.branchName.text = store.attributes.name }
    }

    override fun showStoreStatus(open: Boolean, status: String) {
        runOnUi { binding.storeStatus.text = status }
    }

    override fun showAddress(address: String) {
        runOnUi { binding.branchName.text = address }
    }

    override fun showSliders(arrayList: ArrayList<Slide>) {
        runOnUi {
            binding.bannerShimmer.visibility = View.GONE
            // Without slides, the banner area is hidden and no adapter is set.
            if (arrayList.isEmpty()) {
                binding.bannerLayout.visibility = View.GONE
                return@runOnUi
            }
            binding.bannerLayout.visibility = View.VISIBLE
            // A new pager adapter is created for every slide list, so old slides never mix with
            // new ones.
            binding.sliderViewPager.adapter = SliderPagerAdapter(requireActivity(), sliderPresenter, arrayList)
            binding.dotsIndicator.setViewPager2(binding.sliderViewPager)
            // The dots appear only for two or more slides.
            binding.dotsIndicator.visibility = if (arrayList.size > 1) View.VISIBLE else View.GONE
        }
    }

    override fun showMidSliders(arrayList: ArrayList<Slide>) {
    }

    override fun showSlidersError() {
        runOnUi {
            // A failure hides the banner area entirely instead of showing an error.
            binding.bannerShimmer.visibility = View.GONE
            binding.bannerLayout.visibility = View.GONE
        }
    }

    override fun openUrl(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * A banner's category opens the menu on it.
     */
    override fun showCategory(str: String) {
        val navController = findNavController()
        // The menu opens only while the current destination has this action. From any other
        // destination, the navigation component would throw on an unknown action.
        if (navController.currentDestination?.getAction(R.id.action_home_to_menu) != null) {
            navController.navigate(R.id.action_home_to_menu, Bundle().apply { putString("menu_category_id", str) })
        }
    }

    override fun openItem(str: String) {
        menuPresenter.openItemCategory(str)
    }

    /**
     * Opens the item on the item screen of the home graph.
     */
    override fun showNamedValue(categoryId: String, menuItemId: String) {
        // The work is posted to the UI thread as a DispatchTask of kind 3 with the two ids.
        activity?.runOnUiThread(DispatchTask(this, categoryId, menuItemId, 3))
    }

    override fun openMenuItem(category: MenuCategory?, item: MenuItem?) {
        // Nothing opens unless both the category and the item are given.
        if (category != null && item != null) {
            showNamedValue(category.id, item.id)
        }
    }

    override fun showSelectedItem(selectedItem: MenuItem) {
        // Outside MainActivity, nothing is shown and the badge is not updated.
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.runOnUiThread {
            mainActivity.dismissDialogs()
            // The toast uses the translation with no default text.
            Toast.makeText(mainActivity, AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show()
            onItemAddedToCart(mainActivity, this)
        }
    }

    /**
     * A quick add from a carousel: the item's image flies to the cart, then the badge updates.
     */
    override fun showItemImage(selectedItem: MenuItem, imageView: ImageView) {
        showSelectedItem(selectedItem)
        // The badge and total update before the image flies to the cart.
        onSlideClick?.onSlideClick(imageView, selectedItem.attributes.image)
    }

    override fun setCartExpiry() {
        (activity as? BaseActivity)?.setCartExpiry()
    }

    override fun showInfo(message: String) {
        activity?.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
    }

    override fun showError(errorMessage: String) {
        val mainActivity = activity as? MainActivity ?: return
        // The error is handled by ResultRunnable, kind 1. Outside MainActivity, it is dropped.
        mainActivity.runOnUiThread(ResultRunnable(this, mainActivity, errorMessage, 1))
    }

    override fun translate(labelAddToCart: String): String? {
        // This returns null when there is no such translation.
        return AppCache.getInstance().getTranslation(labelAddToCart)
    }

    private fun runOnUi(block: () -> Unit) {
        activity?.runOnUiThread {
            // The check is made when the block runs on the main thread, not when it is posted. A
            // reply that arrives after the view is destroyed therefore never touches a binding
            // whose widgets are gone.
            if (view != null) {
                block()
            }
        }
    }

    companion object {
        /**
         * Constants the page's helpers read when they run on it (0).
         */
        const val DEFAULT_INT = 0

        const val DEFAULT_INDEX = 0

        /**
         * After an item was added from the home page: the activity's cart badge and the page's
         * total follow the cart.
         */
        @JvmStatic
        fun onItemAddedToCart(mainActivity: MainActivity, fragment: NewMenuHomePageFragment) {
            // The activity's badge is always updated. The page's total only when the page still
            // has a view.
            mainActivity.updateCartBadge()
            if (fragment.view != null) {
                fragment.updateCartTotal()
            }
        }
    }
}
