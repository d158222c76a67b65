/*
 * Runs the menu screen: a slide pager at the top, category tabs, a list of categories with their
 * items, a search field with its own result list, and a cart total bar. It creates a MenuPresenter
 * and a SliderPresenter with itself as their view, and they call back through the MenuView and
 * SliderView methods, several of them empty. onViewCreated attaches the list and starts the
 * presenter, and loadMenuCategories follows 300 ms later. onResume asks for an order type, reloads
 * after a store or menu change and refreshes the header. Flags such as menuNeedsRefresh,
 * returningFromItem and linkType/linkId carry state between these calls, and AppCache supplies
 * order type, store, cart count and translations.
 */
package com.ixravel.newmenu.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.lahza.app.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.Store

import app.menu2.MenuCategoryAdapter
import app.menu2.SearchMenuAdapter
import app.menu2.SliderPagerAdapter
import base.BaseFragment
import app.binding.NewMenuBinding
import app.analytics.AnalyticsHolder
import common.Global
import app.config.FeatureFlags
import app.analytics.AnalyticsParams
import app.core.AppCache
import app.core.InputValidator
import app.core.LanguageManager
import app.core.TransitionAnimations
import tracking.CartEventTracker
import app.ui.NullableUtils.ifNotNull
import events.ItemEventRunnable
import app.menu.MenuPresenter
import app.menu.MenuItemPresenter
import app.menu.MenuView
import app.home.NewMenuFragmentArgs
import app.home.MenuTotalsTask
import app.home.SelectOrderTypeDialog
import app.slider.SlideClickListener
import app.slider.SliderPresenter
import app.slider.SliderView
import app.errors.AppUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Several methods cast the host with `as BaseActivity?` to show dialogs and toasts. A MainActivity
 * host also acts as the slide click listener and hands over its deep-link category id. A
 * NavigationActivity host only gets its cart badge refreshed after an item is added.
 */
class NewMenuFragment : BaseFragment(), MenuView, SliderView {

    private var cartExpiryActive = false

    /**
     * Store id captured when an order type is picked in the dialog. The next onResume compares it
     * with AppCache.getStoreId() to decide whether the menu must be reloaded for a new store.
     */
    private var previousStoreId: String? = null

    /**
     * Starts as the navigation argument's category id. loadMenuCategories turns it into a
     * "categories" link once and empties it, and showCategoryAt empties it as well. After a store
     * change, onResume refills it from pendingCategoryId so the reloaded menu can open that
     * category again.
     */
    private var categoryIdFilter: String = ""
    @JvmField var density = 1f

    /**
     * Id of the category that was selected when the order type dialog returned, or empty when the
     * presenter had no category at that position. After a store change onResume moves it into
     * categoryIdFilter and empties it.
     */
    private var pendingCategoryId = ""
    /**
     * Set only when the host is a MainActivity. While null, showItemImage still does its cart
     * feedback but makes no slide click call.
     */
    private var onSlideClick: SlideClickListener? = null

    /**
     * Set by the text watcher when the user empties the field, so the close button's handler does
     * not clear the text a second time. The handler resets it after every click.
     */
    @JvmField var clearSearchRequested = false

    /**
     * Written by showCategoryAt, and saved and restored under "lastCategoryPosition" together with
     * tabLastPosition.
     */
    private var lastCategoryPosition = NO_POSITION

    /**
     * Emptied when the view is created and when a different menu is reloaded on resume.
     */
    private val loadedItems: ArrayList<Any> = ArrayList()

    private var pendingPosition = 0

    /**
     * Card views of rebuilt tab layouts. selectTab restyles a position only when it is below this
     * list's size.
     */
    @JvmField var tabCardViews: ArrayList<CardView?> = ArrayList()

    /**
     * Copy of the presenter's categories, taken as soon as loadMenu returns in loadMenuCategories.
     */
    private var menuCategories: ArrayList<MenuCategory> = ArrayList()

    /**
     * Set when an order type is picked in the dialog. While it is true, loadMenuCategories skips
     * the slider load and passes it to loadMenu. onResume clears it, either after its delayed
     * reload when the store changed or right away when it did not.
     */
    @JvmField var menuNeedsRefresh = false

    /**
     * Raised in onResume and lowered in onPause and onStop. setupViews reads it to decide whether
     * to show only the loading placeholders.
     */
    private var isVisibleToUser = true

    /**
     * Set by openMenuItem before the item screen opens. The next onResume then only redraws the
     * selected category instead of running the full update, and resets the flag.
     */
    @JvmField var returningFromItem = false

    /**
     * Kept so onResume can dismiss an earlier dialog before showing a new one.
     */
    private var orderTypeDialog: SelectOrderTypeDialog? = null

    /**
     * Created in onCreate. setPresenter may replace it, and every view callback here goes through
     * the current instance.
     */
    lateinit var menuPresenter: MenuPresenter
    /**
     * True while the list is dragged or settling. onScrolled moves the tab highlight only while
     * this is set, so tab changes made in code do not feed back into the list.
     */
    @JvmField var isScrolling = false
    private var isMenuReady = false
    /**
     * Saved and restored with lastCategoryPosition. Its default of -1 is replaced only by a value
     * restored from the bundle.
     */
    private var tabLastPosition = -1
    /**
     * Index of the tab drawn as selected. selectTab compares against it and then updates it. The
     * scroll listener and onResume read it, and it is reset to 0 when a different menu is
     * reloaded.
     */
    @JvmField var selectedMenuCategoryPosition = 0
    /** A link's "categories" or "items" and its id, until the menu's list shows it. */
    @JvmField var linkType = ""
    /**
     * Filled in loadMenuCategories from the host MainActivity's deep-link category id or from
     * categoryIdFilter. It can stay null while linkType is set when the host is not a
     * MainActivity.
     */
    @JvmField var linkId: String? = null
    /**
     * Pixel height shared by the slide pager, its empty placeholder and its shimmer. setupViews
     * sets it to half the screen width (a 1080 px wide screen gives 540). resetSliderHeight sets
     * it to the pixel_twenty_five dimension.
     */
    @JvmField var sliderHeight = 0

    /**
     * Assigned in onCreateView. Any method that touches it before then fails with
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NewMenuBinding
    private var searchText = ""
    /**
     * Navigation arguments of this destination; only menuCategoryId is read, in onCreate.
     */
    private val viewModel: NewMenuFragmentArgs by navArgs()

    lateinit var sliderPresenter: SliderPresenter
    /**
     * Replaced by a new adapter each time showSearchResults gets a non-empty list.
     */
    private var searchAdapter: SearchMenuAdapter? = null


    private var selectedTab = -1
    /**
     * Cleared by the first loadMenuCategories run. Until then onResume skips the different-menu
     * reload, because the initial load is still pending from onViewCreated.
     */
    @JvmField var isFirstResume = true
    /**
     * Last value passed to setAppBarDragging. The search watcher collapses the app bar only while
     * this is false.
     */
    private var appBarDragging = false
    /**
     * Main-looper handler that runs the slide rotation. It is cleared whenever new slides arrive
     * and when the view is destroyed.
     */
    private var sliderHandler: Handler? = null
    /**
     * When false, animateBannerVisibility builds its animation but never starts it, so the total
     * bar keeps its current visibility.
     */
    @JvmField var animationEnabled = true
    @JvmField var searchFocusable = true
    private var firstTime = true

    /**
     * Builds both presenters with this fragment as their view before onCreateView and
     * onViewCreated run, so those steps can use them. It also takes the category id argument that
     * loadMenuCategories later turns into a link.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryIdFilter = viewModel.menuCategoryId
        activity?.let {
            (it as? MainActivity)?.let { mainActivity ->
                onSlideClick = mainActivity
            }
        }

        menuPresenter = MenuItemPresenter(this)
        sliderPresenter = SliderPresenter(this)

        cartExpiryActive = AppCache.getInstance().hasOrderTypeMenus()
    }
    /**
     * Works in four ordered steps. It asks for an order type when the cache has order-type menus
     * but none is chosen. On later resumes it reloads a different menu when the cache asks for
     * one. It refreshes the header and cart, or only the current category after returning from an
     * item. Finally it reloads after a store change.
     */
    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        // If there are multiple order type menus and the order type is none, show the select order type dialog
        val orderType = AppCache.getInstance().orderType
        if (AppCache.getInstance().hasOrderTypeMenus() && orderType == OrderType.NONE)
        {
            // An earlier dialog is dismissed first so two dialogs never stack.
            orderTypeDialog?.dismiss()

            // Only show the order type dialog when the fragment manager state is not saved
            val fragmentManager = childFragmentManager
            val isStateSaved = fragmentManager.isStateSaved
            // DialogFragment.show commits a transaction, and a commit after the state has been
            // saved throws IllegalStateException. In that case no dialog is shown on this resume.
            if (!isStateSaved) {
                orderTypeDialog = SelectOrderTypeDialog { selectedOrderType ->

                    // Order type has been chosen
                    menuNeedsRefresh = true
                    previousStoreId = AppCache.getStoreId()
                    pendingCategoryId = menuPresenter.getCategoryAt(selectedMenuCategoryPosition)?.id ?: ""
                    activity?.let {
                        ifNotNull(it as? MainActivity) { mainActivity ->
                            mainActivity.setReloadMain(true)
                        }
                    }
                    // A curbside car is kept only while the chosen order type is still CURBSIDE.
                    if (AppCache.getInstance().orderType != OrderType.CURBSIDE) {
                        AppCache.getInstance().setCurbsideCar(null)
                    }
                    // An unset store id is sent as an empty string.
                    val selectedBranchId = AppCache.getStoreId() ?: ""
                    // The order type screen opens with the chosen type. This fragment resumes when
                    // the user comes back and picks up the refresh flag.
                    val intent = Intent(activity, NavigationActivity::class.java)
                    intent.putExtra("navigation", R.id.nav_order_type)
                    intent.putExtra("selectedOrderType", selectedOrderType.value)
                    intent.putExtra("fromCart", false)
                    intent.putExtra("checkout", false)
                    intent.putExtra("storeId", selectedBranchId)
                    activity?.startActivity(intent)
                }

                // orderTypeDialog was assigned just above, so the non-null assertion holds. The
                // class name is used as the fragment tag.
                orderTypeDialog!!.show(fragmentManager, SelectOrderTypeDialog::class.java.name)
            }
        }
        // Skipped on the first resume, because the initial category load from onViewCreated is
        // still pending then.
        if (!isFirstResume) {
            // Refresh menu if changed
            AppCache.getInstance().apply {
                // Runs only when the cache has order-type menus and the "reload_different_menu"
                // preference is true. setReloadDifferentMenu(false) is called right after the
                // reload is posted.
                if (hasOrderTypeMenus() && prefs.getBoolean("reload_different_menu", false)) {
                    // Makes the tab strip measure and draw again before its tabs are replaced.
                    binding.tabsLayout.forceLayout()
                    binding.tabsLayout.invalidate()
                    binding.tabsLayout.requestLayout()

                    // Set current tab position to 0
                    selectedMenuCategoryPosition = 0

                    // Refresh list
                    try {
                        loadedItems.clear()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A store change below reloads the categories itself.
                    val reloadedByRefresh = menuNeedsRefresh && AppCache.getStoreId() != null && previousStoreId != AppCache.getStoreId()
                    // reloadedByRefresh is captured before the 300 ms delay. When previousStoreId
                    // was "A" and the store is now "B" with menuNeedsRefresh set, only the
                    // store-change reload below (after 50 ms) loads the categories. For the same
                    // store, this post loads them.
                    Handler().postDelayed({
                        if (!reloadedByRefresh) loadMenuCategories()
                        postRefresh()
                    }, 300)
                    AppCache.getInstance().setReloadDifferentMenu(false)
                }
            }
        }
        if (!returningFromItem)
        {
            update()
        }
        else
        {
            returningFromItem = false
            // Only the selected category's child adapter is redrawn, so quantities changed on the
            // item screen appear without reloading the menu.
            getMenuAdapter().childAdapters[selectedMenuCategoryPosition]?.notifyDataSetChanged()
            showNoResults()
            updateCartBadge()
        }

        if (menuNeedsRefresh)
        {
            // Order Type/Pickup Store has changed and the menu needs to be refreshed
            // A reload happens only when a store is set and it differs from the one captured
            // before navigating. Choosing the same store again does not reload the menu.
            if (AppCache.getStoreId() != null && previousStoreId != AppCache.getStoreId())
            {
                // menuNeedsRefresh is cleared inside the post, after the reload has started,
                // rather than straight away.
                android.os.Handler(Looper.getMainLooper()).postDelayed({
                    loadMenuCategories()
                    menuNeedsRefresh = false
                },50)
                // Sliders and the presenter's current categories are shown at once, before the
                // delayed reload replaces them.
                sliderPresenter.loadSliders()
                showCategoryList(true, menuPresenter.categories)
                // Moving the pending id into categoryIdFilter before the 50 ms post runs lets
                // loadMenuCategories select it as a "categories" link.
                if (pendingCategoryId != "")
                {
                    categoryIdFilter = pendingCategoryId
                    pendingCategoryId = ""
                }
                menuPresenter.refreshCartPrices(true)
            }
            else
            {
                // The same store was picked again or no store is set, so only the flag is dropped.
                menuNeedsRefresh = false
            }
        }

        isMenuReady = false
    }

    /**
     * Restores the two positions when there is a saved state. Bundle.getInt returns 0 for a
     * missing key. onViewStateRestored reads the same keys again later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {

        if (savedInstanceState != null) {
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition")
            tabLastPosition = savedInstanceState.getInt("tabLastPosition")
        }
        val itemView = inflater.inflate(R.layout.fragment_menu_new, container, false)

        binding = NewMenuBinding.bind(itemView)

        return itemView
    }

    override fun setupTranslations() {

        // Each text falls back to the English default when the cache has no translation for its
        // key.
        binding.searchEmptyText.text = AppCache.getInstance().getTranslationOrDefault("no_item_found", "No item found")
        binding.searchEmptyTextDesc.text = AppCache.getInstance().getTranslationOrDefault("no_item_found_description", "Sorry, we were unable to find something that matches your search.")
        binding.btnViewBag.text = AppCache.getInstance().getTranslationOrDefault("view_bag_caps","VIEW BAG")

    }

    /**
     * Creates an AppBarLayout.Behavior when the layout params have none, then installs a new
     * DragCallback that returns the value captured here. The offset listener calls this on every
     * offset change, so the callback is replaced that often.
     */
    fun setAppBarDragging(dragging: Boolean)
    {
        appBarDragging = dragging
        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        if (params.behavior == null)
        {
            params.behavior = AppBarLayout.Behavior()
        }
        (params.behavior as AppBarLayout.Behavior).setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return dragging
            }
        });
    }

    /**
     * Shrinks the slide area to the pixel_twenty_five dimension and resizes the toolbar to match.
     * Without TEXT_ONLY the toolbar is no-slider height minus seventy_dp plus slide height; with
     * TEXT_ONLY it is no-slider height plus slide height. For 200, 70 and 25 px that gives 155 px
     * or 225 px.
     */
    fun resetSliderHeight()
    {
        try {
            activity?.let { activity ->
                sliderHeight = activity.resources.getDimensionPixelSize(R.dimen.pixel_twenty_five)
                binding.mainToolbar.layoutParams.height = if (!AppCache.getInstance().application.attributes.settings.categoryDisplay.equals(
                        AnalyticsParams.TEXT_ONLY,
                        true
                    )
                ) activity.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) - activity.resources.getDimensionPixelSize(R.dimen.seventy_dp) + sliderHeight else sliderHeight + activity.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider)
                binding.sliderViewPager.layoutParams.height = sliderHeight
                binding.emptySlider.layoutParams.height = sliderHeight
                binding.newMenuBannerShimmer.layoutParams.height = sliderHeight

                binding.mainToolbar.invalidate()
                binding.sliderViewPager.invalidate()
                binding.emptySlider.invalidate()

                binding.newMenuBannerShimmer.invalidate()
                // Setting layoutParams fields does not request a layout by itself. Switching
                // visibility to GONE and back makes the toolbar be laid out again with the new
                // heights.
                binding.mainToolbar.visibility = View.GONE
                binding.mainToolbar.visibility = View.VISIBLE
            }
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
        }

    }

    /**
     * Rewrites the header caption and location for the current order type, opens a favourite item
     * queued in AppCache, and shows or hides the cart count and total bar. It ends by posting a
     * cart badge refresh.
     */
    override fun update() {
        super.update()
        if (binding.orderType != null)
        {
            menuPresenter.checkStoreStatus()
            try {
                activity?.let {
                    ifNotNull(it as? MainActivity) { mainActivity ->
                        mainActivity.setReloadMain(true)
                    }
                }
            }
            catch (ex: Exception)
            {
                ex.printStackTrace()
            }
            // Every order type shows an upper-cased caption in the default locale and a store name
            // or address. When that is missing, the "select order type" prompt shows instead.
            // DELIVERY first uses the saved address's line1, then the plain orderDeliveryAddress
            // text. Any other value leaves the header as it was.
            when (AppCache.getInstance().orderType) {
                OrderType.PICKUP -> {
                    menuPresenter.refreshOrderStore()
                    if (AppCache.getInstance().orderStore != null) {
                        binding.orderType.text = (AppCache.getInstance().getTranslationOrDefault("pick_up_from","PICK UP FROM")).uppercase(
                            Locale.getDefault())
                        binding.branchName.text = AppCache.getInstance().orderStore.attributes.name
                    } else {
                        binding.branchName.text = AppCache.getInstance().getTranslationOrDefault("please_tap_here_to_pick_an_order_type","Please tap here to pick an order type")
                        binding.orderType.text = (AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE")).uppercase(
                            Locale.getDefault())
                    }
                }
                OrderType.DELIVERY -> {
                    menuPresenter.loadAddress()
                    if (AppCache.getInstance().orderAddress != null) {
                        binding.orderType.text =
                            (AppCache.getInstance().getTranslationOrDefault("deliver_to_caps","DELIVER TO")).uppercase(
                                Locale.getDefault())
                        binding.branchName.text = AppCache.getInstance().orderAddress.attributes.line1
                    } else if (AppCache.getInstance().orderDeliveryAddress != null) {
                        binding.orderType.text =
                            (AppCache.getInstance().getTranslationOrDefault("deliver_to_caps","DELIVER TO")).uppercase(
                                Locale.getDefault())
                        binding.branchName.text = AppCache.getInstance().orderDeliveryAddress
                    } else {
                        binding.branchName.text = AppCache.getInstance().getTranslationOrDefault("please_tap_here_to_pick_an_order_type","Please tap here to pick an order type")
                        binding.orderType.text = (AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE")).uppercase(
                            Locale.getDefault())
                    }
                }
                OrderType.DINE_IN -> {
                    menuPresenter.refreshOrderStore()
                    if (AppCache.getInstance().orderStore != null) {
                        binding.orderType.text = (AppCache.getInstance().getTranslationOrDefault("dine_in_at_caps", "DINE-IN AT")).uppercase(
                            Locale.getDefault())
                        binding.branchName.text = AppCache.getInstance().orderStore.attributes.name
                    } else {
                        binding.branchName.text = AppCache.getInstance().getTranslationOrDefault("please_tap_here_to_pick_an_order_type","Please tap here to pick an order type")
                        binding.orderType.text = (AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE")).uppercase(
                            Locale.getDefault())
                    }
                }
                OrderType.CURBSIDE -> {
                    menuPresenter.refreshOrderStore()
                    if (AppCache.getInstance().orderStore != null) {
                        binding.orderType.text =
                            (AppCache.getInstance().getTranslationOrDefault("curbside_pickup_from_caps","CURBSIDE PICKUP FROM")).uppercase(
                                Locale.getDefault())
                        binding.branchName.text = AppCache.getInstance().orderStore.attributes.name
                    } else {
                        binding.branchName.text = AppCache.getInstance().getTranslationOrDefault("please_tap_here_to_pick_an_order_type","Please tap here to pick an order type")
                        binding.orderType.text = (AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE")).uppercase(
                            Locale.getDefault())
                    }
                }
                OrderType.NONE -> {
                    binding.branchName.text = AppCache.getInstance().getTranslationOrDefault("please_tap_here_to_pick_an_order_type","Please tap here to pick an order type")
                    binding.orderType.text = (AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE")).uppercase(
                        Locale.getDefault())
                }
                else -> {
                }
            }
        }
        // The favourite opens only when both category and item are queued. Both are cleared right
        // after use so it opens once, and the loading dialog covers the wait while
        // openSelectedItem runs.
        if (AppCache.getInstance().favoriteMenuCategory != null && AppCache.getInstance().favoriteMenuItem != null) {
            menuPresenter.selectCategory(AppCache.getInstance().favoriteMenuCategory)
            menuPresenter.setSelectedItem(AppCache.getInstance().favoriteMenuItem)
            showItemInCategory(menuPresenter.selectedCategory, menuPresenter.selectedItem)
            AppCache.getInstance().favoriteMenuCategory = null
            AppCache.getInstance().favoriteMenuItem = null
            try
            {
                // Show loading dialog
                activity?.let { activity ->
                    if (activity is BaseActivity)
                    {
                        activity.showLoadingDialog()
                    }
                }
            }
            catch (ex: Exception)
            {
                ex.printStackTrace()
            }

            menuPresenter.openSelectedItem()
        }

        // Show/Hide Cart Based On Menu Only
        if (!AppCache.getInstance().application.attributes.menuOnly && AppCache.getInstance().cartItemCount != 0)
        {
            // The count is written only while the cart icon is visible. Otherwise the count and
            // total bar keep their previous visibility.
            if (binding.cartIcon.visibility == View.VISIBLE)
            {
                // localizeDigits converts the count's digits before display.
                binding.cartQuantity.text =
                    InputValidator.localizeDigits(AppCache.getInstance().cartItemCount.toString())
                binding.cartQuantity.visibility = View.VISIBLE
                binding.totalContainer.visibility = View.VISIBLE
            }
        }
        else
        {
            binding.cartQuantity.visibility = View.GONE
            binding.totalContainer.visibility = View.GONE
        }

        showNoResults()
    }

    /**
     * Does nothing when the fragment is detached. The work is posted with runOnUiThread, so a
     * presenter calling from another thread still reaches the views on the main thread. A failure
     * while posting is printed and dropped.
     */
    override fun showCategoryList(invalidate:Boolean, menuCategories: List<*>?) {
        val activity = activity as BaseActivity?
        if (activity != null)
        {
            try
            {
                activity.runOnUiThread(androidx.emoji2.text.f(activity, this, menuCategories, 6))
            }
            catch (ex: Exception)
            {
                ex.printStackTrace()
            }
        }
    }

    override fun setupFonts() {
    }

    /**
     * If the fragment is not added yet but counts as visible, it only shows the loading
     * placeholders after 100 ms. Otherwise, unless it is being removed or its activity is
     * finishing, it wires the clicks, search watcher and app bar listener and sizes the slide
     * area.
     */
    override fun setupViews() {
        if (!isAdded && isVisibleToUser) {
            Handler().postDelayed({
                showMenuLayout()
            }, 100)
        }
        else
        {
            if (!isRemoving && activity != null && (activity == null || !activity!!.isFinishing)) {

                binding.sliderViewPager.isSaveEnabled = false
                binding.tabsLayout.isSmoothScrollingEnabled = true

                binding.cardOrderType.setOnClickListener {
                    val intent = Intent(activity, NavigationActivity::class.java)
                    intent.putExtra("navigation", R.id.nav_order_type)
                    activity?.startActivity(intent)
                }

                // Closing search hides the result layer. The text is cleared only for a real
                // button tap, because a close triggered by the watcher comes from text that is
                // already empty.
                binding.cardClose.setOnClickListener {
                    binding.cardClose.visibility = View.GONE
                    binding.withSearchLayout.visibility = View.GONE
                    if (!clearSearchRequested)
                    {
                        binding.searchText.setText("")
                    }
                    clearSearchRequested = false
                }

                // Opens search by widening cardSearchContainer to the search box's width. Passing
                // true makes the field take focus when the animation ends.
                binding.cardSearch.setOnClickListener {
                    binding.cardClose.visibility = View.VISIBLE
                    animateCartBadge(binding.searchBox.width, true)
                }

                // Empty listeners make these views clickable, so taps on them are consumed instead
                // of reaching the views beneath.
                binding.blocker.setOnClickListener { }
                binding.withSearchLayout.setOnClickListener { }

                // Initialize items search
                searchAdapter = SearchMenuAdapter(activity,menuPresenter)
                searchAdapter!!.setItems(ArrayList())
                val manager = LinearLayoutManager(activity)
                binding.menuItemsSearchList.layoutManager = manager

                try {
                    activity?.let {
                        val displayMetrics = DisplayMetrics()
                        it.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        // Slide height is half the screen width, so a 1080 px wide screen gives
                        // 540 px. The toolbar height follows the same two formulas as in
                        // resetSliderHeight.
                        sliderHeight = displayMetrics.widthPixels/2

                        binding.mainToolbar.layoutParams.height = if (!AppCache.getInstance().application.attributes.settings.categoryDisplay.equals(AnalyticsParams.TEXT_ONLY, true)) it.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) - it.resources.getDimensionPixelSize(R.dimen.seventy_dp) + sliderHeight else sliderHeight + it.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                binding.sliderViewPager.layoutParams.height = sliderHeight
                binding.emptySlider.layoutParams.height = sliderHeight
                binding.newMenuBannerShimmer.layoutParams.height = sliderHeight

                // In a menu-only app the total bar is drawn disabled, and its click handler below
                // opens nothing.
                if (AppCache.getInstance().application.attributes.menuOnly)
                {
                    binding.totalContainer.setBackgroundResource(R.drawable.background_oval_disabled)
                    try {
                        activity?.let {
                            binding.btnViewBag.setTextColor(ContextCompat.getColor(it, R.color.disabled))
                        }
                    }
                    catch (ex: Exception)
                    {
                        ex.printStackTrace()
                    }

                }
                else
                {
                    binding.totalContainer.setBackgroundResource(R.drawable.background_oval)
                    binding.btnViewBag.setTextColor(Color.parseColor(AppCache.getInstance().colorMain))
                }

                // Offset 0 means the app bar is fully expanded, so dragging is turned off and the
                // total bar slides in. Any other offset enables dragging and hides the bar.
                binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->

                    if (offset == 0)
                    {
                        // The appbar is fully expanded, so dragging is disabled.
                        setAppBarDragging(false)
                        animateBannerVisibility(true)
                    }
                    else
                    {
                        // The appbar is collapsed or between collapsed and expanded.
                        setAppBarDragging(true)
                        animateBannerVisibility(false)
                    }

                })

                binding.searchText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    // Acts only while search is open, that is while the close button is visible.
                    // Each non-empty change collapses the app bar unless it is being dragged and
                    // shows the result layer. The shimmer shows while there are no results yet.
                    // Searching starts at three characters, so "ab" only shows the shimmer and
                    // "abc" searches.
                    override fun afterTextChanged(editable: Editable) {
                        if (editable.isNotEmpty())
                        {
                            if (binding.cardClose.visibility == View.VISIBLE)
                            {
                                if (!appBarDragging)
                                {
                                    binding.appBarLayout.setExpanded(false, true)
                                }
                                setAppBarDragging(false)
                                binding.withSearchLayout.visibility = View.VISIBLE
                                if (menuPresenter.getSearchResultCount() == 0)
                                {
                                    binding.searchEmptyLayout.visibility = View.GONE
                                    binding.newMenuItemSearchShimmer.visibility = View.VISIBLE
                                }
                                if (editable.length > 2)
                                {
                                    menuPresenter.searchItems(editable.toString())
                                }
                                binding.searchBox.bringToFront()
                                binding.searchBox.invalidate()
                            }
                        }
                        else
                        {
                            // Emptying the field closes search through the close button, with the
                            // flag set so the handler leaves the text alone.
                            if (binding.cardClose.visibility == View.VISIBLE)
                            {
                                clearSearchRequested = true
                                binding.cardClose.performClick()
                            }
                        }
                    }

                })

                binding.searchText.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                    override fun onFocusChange(view: View?, focused: Boolean) {
                        // Losing focus hides only the shimmer and the empty notice. Any shown
                        // results stay on screen.
                        if (!focused)
                        {
                            binding.newMenuItemSearchShimmer.visibility = View.GONE
                            binding.searchEmptyLayout.visibility = View.GONE
                        }
                    }

                })

                // Opens the cart screen unless the app is menu-only.
                binding.totalContainer.setOnClickListener {
                    if (!AppCache.getInstance().application.attributes.menuOnly)
                    {
                        val intent = Intent(activity, NavigationActivity::class.java)
                        intent.putExtra("navigation", R.id.nav_cart)
                        activity?.startActivity(intent)
                    }
                }
            }
        }

    }

    /**
     * Skipped while the fragment is being removed or its activity is finishing. It shows the
     * blocker, marks the first load as done, and loads sliders unless a refresh path already did.
     * It then turns a pending deep link or the argument category into linkType and linkId, and
     * asks the presenter to load the menu.
     */
    fun loadMenuCategories()
    {
        // Load menu categories or display menu loading
        if (!isRemoving && activity != null && (activity == null || !activity!!.isFinishing)) {

            binding.blocker.visibility = View.VISIBLE

            isFirstResume = false

            // Load sliders for the branch
            if (!menuNeedsRefresh)
            {
                sliderPresenter.loadSliders()
            }

            // Only "categories" and "items" links count. Any other type is left untouched in
            // AnalyticsParams.
            val isDeepLink = AnalyticsParams.deepLinkType.isNotEmpty() && (AnalyticsParams.deepLinkType == "categories" || AnalyticsParams.deepLinkType == "items")
            var deepLinkCategoryId: String? = null
            // The id is taken from the host MainActivity and cleared there, so a later load cannot
            // reuse it. With another host it stays null.
            activity?.let {
                (it as? MainActivity)?.let { mainActivity ->
                    deepLinkCategoryId = mainActivity.deepLinkCategoryId
                    mainActivity.deepLinkCategoryId = null
                }
            }
            // The link's category or item is shown once the list is there; the link is used up.
            if (isDeepLink) {
                linkType = AnalyticsParams.deepLinkType
                linkId = deepLinkCategoryId
                AnalyticsParams.deepLinkType = ""
                AnalyticsParams.deepLinkId = null
            } else if (categoryIdFilter.isNotEmpty()) {
                // The category the menu was opened on (a notification's link) is picked the same way.
                linkType = "categories"
                linkId = categoryIdFilter
                categoryIdFilter = ""
            }

            // Load categories
            menuPresenter.loadMenu(
                menuNeedsRefresh,
                false,
                isDeepLink,
                menuNeedsRefresh,
                true
            )

            // The copy holds whatever the presenter holds when loadMenu returns.
            menuCategories.clear()
            menuCategories.addAll(menuPresenter.categories)
        }
    }

    /**
     * Records the position and empties categoryIdFilter so the link is not applied again. A
     * position at or past the tab count is ignored otherwise. selectTab runs directly and once
     * through runOnUiThread; whichever call runs second finds the position already selected and
     * returns.
     */
    override fun showCategoryAt(position: Int, category: MenuCategory?) {
        categoryIdFilter = ""
        lastCategoryPosition = position
        if (position < binding.tabsLayout.tabCount)
        {
            // the tab picked as a tap picks it (the list scrolls to it)
            binding.tabsLayout.getTabAt(position)?.select()
            activity?.runOnUiThread {
                selectTab(position)
            }
            selectTab(position)
        }
    }

    override fun showStatusUrl(statusUrl: String?) {
    }

    /**
     * The presenter resolves the id and reports back through the view callbacks.
     */
    override fun showCategory(menuCategoryId: String)
    {
        menuPresenter.selectCategoryById(menuCategoryId)
    }

    /**
     * With slides, it attaches a pager adapter, shows dots only for two or more slides and
     * restarts the rotation. Without slides, it shows the empty placeholder and shrinks the area
     * through resetSliderHeight. Any failure is printed and dropped.
     */
    override fun showSliders(slides: ArrayList<Slide>)
    {
        try {
            binding.newMenuBannerShimmer.visibility = View.GONE
            binding.emptySlider.setBackgroundResource(R.color.page_background_white)
            if (slides.size > 0)
            {
                activity?.let { activity ->
                    val sliderAdapter = SliderPagerAdapter(activity, sliderPresenter, slides)
                    binding.sliderViewPager.adapter = sliderAdapter
                    binding.emptySlider.visibility = View.GONE
                    binding.sliderViewPager.visibility = View.VISIBLE
                    if (slides.size > 1)
                    {
                        binding.dotsIndicator.setViewPager2(binding.sliderViewPager)
                        binding.dotsIndicator.visibility = View.VISIBLE
                    }
                    else
                    {
                        binding.dotsIndicator.visibility = View.GONE
                    }

                    // Callbacks of the previous handler are removed first, so an earlier slide
                    // list never keeps rotating beside the new one.
                    sliderHandler?.removeCallbacksAndMessages(null)
                    sliderHandler = android.os.Handler(Looper.getMainLooper())
                    val runnableSlider = object: Runnable
                    {
                        override fun run() {
                            // Advances one page every 3000 ms and jumps back to 0 without
                            // animation after the last page. With three slides the pages go 0, 1,
                            // 2, 0.
                            var tempPos = binding.sliderViewPager.currentItem + 1
                            if (tempPos >= slides.size)
                            {
                                binding.sliderViewPager.setCurrentItem(0, false)
                            }
                            else
                            {
                                binding.sliderViewPager.setCurrentItem(tempPos)
                            }

                            // The runnable reschedules itself, and it stops only when the
                            // handler's callbacks are removed.
                            sliderHandler!!.postDelayed(this, 3000)
                        }

                    }
                    sliderHandler!!.postDelayed(runnableSlider, 3000)
                }
            }
            else
            {
                binding.emptySlider.visibility = View.VISIBLE
                binding.sliderViewPager.visibility = View.VISIBLE
                binding.dotsIndicator.visibility = View.GONE
                resetSliderHeight()
            }
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
        }
    }

    override fun showMidSliders(midSliders: ArrayList<Slide>) {
    }

    override fun showSlidersError()
    {
        binding.emptySlider.setBackgroundResource(R.color.page_background_white)
        // The area is shrunk only when no slides were loaded earlier, so a failed refresh keeps
        // sliders that are already shown.
        if (sliderPresenter.sliders.size <= 0)
        {
            resetSliderHeight()
        }
    }

    override fun showCartBadge(animate: Boolean, quantity: Int)
    {

    }

    override fun showAddedToCart(
        menuItem: MenuItem?,
        menuCategory: MenuCategory?,
        price: Double,
        quantity: Int
    )
    {
        // The !! makes a null menuItem throw a NullPointerException here.
        Global.showAddedToCartEffect(context, menuItem!!, menuCategory, price, quantity)
    }

    /**
     * Clears the loaded items, then attaches the layout manager, the adapter and the scroll
     * listener before the presenter starts, so views exist before callbacks arrive. It checks for
     * a waiting popup and loads the categories 300 ms later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            loadedItems.clear()
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
        }

        binding.menuRecyclerView.layoutManager = LinearLayoutManager(binding.menuRecyclerView.context)
        binding.menuRecyclerView.adapter = getMenuAdapter()
        binding.menuRecyclerView.addOnScrollListener(scrollListener)
        binding.appBarLayout.setBackgroundResource(R.color.page_background_color)
        binding.menuContent.setBackgroundResource(R.color.page_background_color)
        binding.tabsLayout.setBackgroundResource(R.color.page_background_color)
        binding.withSearchLayout.setBackgroundResource(R.color.page_background_color)
        isMenuReady = true
        // The presenter has the screen set up its views, fonts and texts.
        menuPresenter.start()
        showPopup()
        Handler().postDelayed({
            loadMenuCategories()
        },300)
    }

    override fun showComponents(
        componentsCount: Int,
        componentModifierItems: List<ComponentModifierItem>,
        selectedTab: Int
    ) {

    }

    override fun showComponentModifiers(
        componentsCount: Int,
        componentModifierItems: List<ComponentModifierItem>,
        selectedTab: Int,
        quantity: Int
    ) {

    }

    /**
     * Replaces the presenter that onCreate built. Later calls, including the adapter's callbacks
     * created after this, use the new one.
     */
    override fun setPresenter(presenter: MenuPresenter) {
        menuPresenter = presenter
    }

    /**
     * Opens the item screen on the UI thread with a cart position of -1, as openMenuItem does.
     * Unlike openMenuItem, it does not set returningFromItem, so the next onResume runs the full
     * update.
     */
    override fun showNamedValue(categoryId: String, menuItemId: String) {
        activity?.let { activity ->
            activity.runOnUiThread {
                val intent = Intent(activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_menu_item)
                intent.putExtra("menu_category_id", categoryId)
                intent.putExtra("menu_item_id", menuItemId)
                intent.putExtra("cart_menu_item_position", -1)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * An empty list shows the "no item found" notice. Any other list gets a fresh adapter.
     */
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        if(searchedMenuItems.isEmpty()) {
            binding.menuItemsSearchList.visibility = View.GONE
            binding.searchEmptyLayout.visibility = View.VISIBLE
        } else {
            binding.menuItemsSearchList.visibility = View.VISIBLE
            binding.searchEmptyLayout.visibility = View.GONE
            searchAdapter = SearchMenuAdapter(activity,menuPresenter)
            binding.menuItemsSearchList.adapter = searchAdapter
            searchAdapter?.setItems(searchedMenuItems)
        }
    }

    override fun showPopularItems(menuCategories: ArrayList<MenuItem>) {

    }

    override fun showItemInCategory(menuCategory: MenuCategory, menuItem: MenuItem) {

    }

    override fun showMenuItem(menuItem: MenuItem) {
    }

    /**
     * Gives added-to-cart feedback on the UI thread: it vibrates 500 ms on Android O and later
     * (100 ms before), dismisses dialogs, shows a toast and refreshes the host's badge for either
     * host type. It then applies the same cart rules as update, and showNoResults refreshes the
     * badge once more.
     */
    override fun showSelectedItem(menuItem: MenuItem) {
        try
        {
            val baseActivity = activity as BaseActivity?
            baseActivity?.runOnUiThread {
                val v = baseActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // Vibrate for 500 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    v.vibrate(100)
                }

                baseActivity.dismissDialogs()
                Toast.makeText(baseActivity, AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show()

                activity?.let {
                    ifNotNull(it as? MainActivity) { mainActivity ->
                        mainActivity.updateCartBadge()
                    }
                }

                activity?.let {
                    ifNotNull(it as? NavigationActivity) { navigationActivity ->
                        navigationActivity.updateCartBadge()
                    }
                }

                // Update cart badge
                if (!AppCache.getInstance().application.attributes.menuOnly && AppCache.getInstance().cartItemCount != 0)
                {
                    if (binding.cartIcon.visibility == View.VISIBLE)
                    {
                        binding.cartQuantity.text =
                            InputValidator.localizeDigits(AppCache.getInstance().cartItemCount.toString())
                        binding.cartQuantity.visibility = View.VISIBLE
                        binding.totalContainer.visibility = View.VISIBLE
                    }
                }
                else
                {
                    binding.cartQuantity.visibility = View.GONE
                    binding.totalContainer.visibility = View.GONE
                }
                showNoResults()
            }
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
        }
    }

    override fun openItem(menuItemId: String) {
        menuPresenter.openItemCategory(menuItemId)
    }

    /**
     * Does nothing unless both category and item are present. The "view_item" event is tracked
     * only when analytics is enabled and a tracker exists that has not opted out.
     * returningFromItem is set before the screen opens so the return resume stays light.
     */
    override fun openMenuItem(category: MenuCategory?, item: MenuItem?) {
        if (category != null && item != null) {
            activity?.let { activity ->
                if (FeatureFlags.isAnalyticsEnabled()) {
                    val tracker = AnalyticsHolder.tracker
                    if (tracker != null && !tracker.hasOptedOut()) {
                        tracker.track("view_item", null)
                    }
                }
                returningFromItem = true
                val intent = Intent(activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_menu_item)
                intent.putExtra("menu_category_id", category.id)
                intent.putExtra("menu_item_id", item.id)
                intent.putExtra("cart_menu_item_position", -1)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Hides the slide area, tabs and list and shows shimmers in their place. Without TEXT_ONLY it
     * also shortens the toolbar, moves the search box margin and uses the text tab shimmer; with
     * TEXT_ONLY it uses the other tab shimmer.
     */
    fun showMenuLayout() {

        binding.emptySlider.visibility = View.GONE
        binding.newMenuBannerShimmer.visibility = View.GONE
        binding.sliderViewPager.visibility = View.GONE
        binding.dotsIndicator.visibility = View.GONE
        binding.tabsLayout.visibility = View.GONE
        binding.menuRecyclerView.visibility = View.GONE
        if (!AppCache.getInstance().application.attributes.settings.categoryDisplay.equals(AnalyticsParams.TEXT_ONLY, true))
        {
            try
            {
                activity?.let {
                    binding.mainToolbar.layoutParams.height = it.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider_text)
                    setBottomMargin(binding.searchBox,it.resources.getDimensionPixelSize(R.dimen.search_box_bottom_padding_start_text))
                }
            }
            catch (ex:Exception)
            {
                ex.printStackTrace()
            }
            binding.emptySlider.setBackgroundResource(R.color.page_background_color)
            binding.newMenuTabsShimmerText.visibility = View.VISIBLE
            binding.newMenuTabsShimmer.visibility = View.GONE
        }
        else
        {
            binding.newMenuTabsShimmerText.visibility = View.GONE
            binding.newMenuTabsShimmer.visibility = View.VISIBLE
        }
        binding.newMenuItemShimmer.visibility = View.VISIBLE
    }

    /**
     * Idle shows the total bar, dragging hides it, and settling only keeps isScrolling true.
     */
    @JvmField val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    isScrolling = false
                    animateBannerVisibility(true)
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    isScrolling = true
                    animateBannerVisibility(false)
                }
                else -> isScrolling = true

            }
        }

        // While scrolling, the first visible row's index is used as a tab index. With row 3 first,
        // tab 1 selected and 8 tabs, tab 3 becomes selected. Row 9 with 8 tabs changes nothing.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (isScrolling) {
                val itemPosition = (binding.menuRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (itemPosition != selectedMenuCategoryPosition) {
                    if (itemPosition < binding.tabsLayout.tabCount) {
                        binding.tabsLayout.selectTab(binding.tabsLayout.getTabAt(itemPosition), true)
                        selectTab(itemPosition)
                    }
                }
            }
        }
    }

    fun animateBanner(visible: Boolean) {
        val animate: Animation = if (visible) {
            AlphaAnimation(1.0f,0.0f)
        } else {
            AlphaAnimation(0.0f,1.0f)
        }
        animate.duration = 600
        animate.fillAfter = true
        binding.cardOrderTypeContainer.startAnimation(animate)
    }

    /**
     * Does anything only while the cart is in use, meaning not menu-only and a non-zero count. The
     * animation starts only when the wanted state differs from isShown, and the listener sets the
     * visibility at both start and end. In any other case the bar is hidden at once.
     */
    fun animateBannerVisibility(visible: Boolean)
    {

        if (!AppCache.getInstance().application.attributes.menuOnly && AppCache.getInstance().cartItemCount != 0)
        {
            context?.let { context ->
                val animType = if (visible) R.anim.slide_up else R.anim.slide_down
                val animdownUp = AnimationUtils.loadAnimation(context, animType)
                animdownUp.setAnimationListener(object : Animation.AnimationListener {

                    override fun onAnimationStart(animation: Animation?) {

                        if (visible)
                        {
                            binding.totalContainer.visibility = View.VISIBLE
                        }
                        else
                        {
                            binding.totalContainer.visibility = View.GONE
                        }

                    }

                    override fun onAnimationEnd(animation: Animation?) {

                        if (visible)
                        {
                            binding.totalContainer.visibility = View.VISIBLE
                        }
                        else
                        {
                            binding.totalContainer.visibility = View.GONE
                        }

                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                })

                if (animationEnabled)
                {
                    if (visible && !binding.totalContainer.isShown)
                    {
                        binding.totalContainer.startAnimation(animdownUp)
                    }
                    else if (!visible && binding.totalContainer.isShown)
                    {
                        binding.totalContainer.startAnimation(animdownUp)
                    }
                }
            }
        }
        else
        {
            binding.totalContainer.visibility = View.GONE
        }
    }

    override fun showAnalytics() {
        // The event is logged only when add-to-cart parameters are waiting in AnalyticsParams.
        if (AnalyticsParams.addToCartParams != null) {
            try {
                activity?.let { activity ->
                    FirebaseAnalytics.getInstance(activity).logEvent(
                        "add_to_cart_event",
                        AnalyticsParams.addToCartParams
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun showFavoriteStatus(favorite: Boolean, message: String) {

    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached. The event is
     * handed to the tracker's executor.
     */
    override fun showItemUnavailable(menuItem: MenuItem) {
        requireContext().let { context ->
            val favoritesManager = CartEventTracker.getInstance()
            favoritesManager.getExecutor().execute(ItemEventRunnable(favoritesManager, menuItem, context))
        }
    }

    override fun showEmpty() {

    }

    override fun showTotal(total: Double)
    {
        // Uses Kotlin's plain Double text, so 12.5 shows "12.5" and 10.0 shows "10.0".
        binding.totalPrice.text = "$total"
    }

    override fun logEvent(
        event: String?,
        parameters: HashMap<String, String>?,
        userId: String?,
        price: Double
    ) {
    }

    override fun showStore(store: Store) {
    }

    /**
     * Hands the URI to any activity that handles ACTION_VIEW and applies the shared transition. A
     * failure, such as no matching activity, is printed.
     */
    override fun openUrl(uri: Uri) {
        try {
            val activity = activity as BaseActivity?
            activity?.let {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = uri
                it.startActivity(i)
                activity.overridePendingTransition(
                    TransitionAnimations.getEnterAnimation(),
                    TransitionAnimations.getExitAnimation()
                )
            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * Runs MenuTotalsTask first, then reads the cart count. A zero count hides both views.
     * Otherwise the count is shown, and the total bar is shown too unless the app is menu-only or
     * uses the "option-4" home design; in those cases the bar keeps its previous visibility.
     */
    fun updateCartBadge()
    {
        MenuTotalsTask(this, 0).run()
        if (AppCache.getInstance().cartItemCount == 0)
        {
            binding.cartQuantity.visibility = View.GONE
            binding.totalContainer.visibility = View.GONE
        }
        else
        {
            binding.cartQuantity.text = InputValidator.localizeDigits(AppCache.getInstance().cartItemCount.toString())
            binding.cartQuantity.visibility = View.VISIBLE
            if (AppCache.getInstance().application.attributes.menuOnly || AppCache.getInstance().application.attributes.homeScreenDesign.equals("option-4", true))
            {
                return
            }
            binding.totalContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Disables the order type card and runs the onResume steps again to refresh the screen.
     */
    override fun showEmptyCartView() {
        binding.cardOrderType.isEnabled = false
        onResume()
    }

    override fun showFavoriteList(synced: Boolean, favorites: ArrayList<Favorite>) {

    }

    override fun showRecentItems(menuItems: ArrayList<MenuItem>) {
    }

    /**
     * Forwarded only when the host is a BaseActivity.
     */
    override fun setCartExpiry() {
        activity?.let { activity ->
            (activity as? BaseActivity)?.let { baseActivity ->
                baseActivity.setCartExpiry()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
    }

    override fun onStop() {
        super.onStop()
        isVisibleToUser = false
    }

    override fun onDestroyView() {
        // Stops the slide rotation before the view goes away, since the runnable reads
        // binding.sliderViewPager on every tick.
        sliderHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreateView and onViewStateRestored both read these keys back.
        outState.putInt("lastCategoryPosition",lastCategoryPosition)
        outState.putInt("tabLastPosition",tabLastPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null)
        {
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition")
            tabLastPosition = savedInstanceState.getInt("tabLastPosition")
        }
    }


    override fun showInfo(message: String) {
        try
        {
            val activity = activity as BaseActivity?
            activity?.let { activity ->
                activity.runOnUiThread {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
        }
    }

    override fun showProgress() {
    }

    override fun showDialog(
        key: String,
        value: String
    )
    {
        AppUtils.showDialog(requireContext(), key, value)
    }

    override fun hideProgress() {
    }

    override fun showLatestOffers(latestOffers: List<Campaign>) {

    }

    /**
     * Null while detached. Otherwise the cache's translation for the key.
     */
    override fun translate(key: String): String? {
        return activity?.run {
            AppCache.getInstance().getTranslation(key)
        }
    }

    override fun showAddress(address: String) {

    }

    override fun showNoResults() {
        // Only refreshes the cart badge and total bar, on the UI thread.
        activity?.runOnUiThread {
            updateCartBadge()
        }
    }

    override fun showItemImage(menuItem: MenuItem, view: ImageView) {
        // Gives the same added-to-cart feedback as showSelectedItem, then passes the tapped view
        // and the item's image to the slide listener when there is one.
        showSelectedItem(menuItem)
        onSlideClick?.onSlideClick(view,menuItem.attributes.image)
    }

    override fun showError(error: String)
    {
        try
        {
            // Posted to the UI thread. Nothing happens while detached, and a failure while posting
            // is printed.
            val activity = activity as BaseActivity?
            activity?.runOnUiThread(androidx.emoji2.text.f(this, activity, error, 7))
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
        }
    }

    override fun showCampaign(digitalCoupon: Campaign)
    {
    }

    override fun showMenuCategory(menuCategory: MenuCategory)
    {
    }

    /**
     * Opens the app's popup when one is waiting; its action comes back as the "auth_result"
     * fragment result (ActionBundleListener).
     */
    fun showPopup() {
        if (AppCache.getInstance().popup == null) {
            return
        }
        // The result listener is registered before navigating, so the popup's answer reaches this
        // fragment.
        setFragmentResultListener("auth_result", ActionBundleListener(this))
        val navController = findNavController()
        // NavController.navigate throws IllegalArgumentException for an action the current
        // destination does not define. From any other destination, the call is skipped.
        if (navController.currentDestination?.getAction(R.id.action_menu_to_dialog_popup) != null) {
            navController.navigate(R.id.action_menu_to_dialog_popup, Bundle(), null)
        }
    }

    fun postRefresh()
    {
        // Runs showNoResults on the main looper 100 ms later.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            showNoResults()
        },100)

    }

    /**
     * Rebuilds the old tab as unselected and the new tab as selected. Each position is restyled
     * only when it is below both the tabCardViews size and the tab count, yet
     * selectedMenuCategoryPosition always moves. Going from 1 to 3 with five tabs and cards
     * rebuilds tabs 1 and 3 and stores 3. The search field then collapses to width 0.
     */
    fun selectTab(currentTabPosition: Int)
    {
        if (currentTabPosition != selectedMenuCategoryPosition)
        {
            // Reset previous tab view
            if (selectedMenuCategoryPosition < tabCardViews.size && selectedMenuCategoryPosition < binding.tabsLayout.tabCount)
            {
                val oldTab = binding.tabsLayout.getTabAt(selectedMenuCategoryPosition)
                oldTab?.customView = null
                val tabView = createCategoryTab(selectedMenuCategoryPosition, menuPresenter.getCategoryAt(selectedMenuCategoryPosition),false)
                tabCardViews.add(selectedMenuCategoryPosition,tabView.second)
                oldTab?.customView = tabView.first
            }

            if (currentTabPosition < tabCardViews.size && currentTabPosition < binding.tabsLayout.tabCount)
            {
                val newTab = binding.tabsLayout.getTabAt(currentTabPosition)
                newTab?.customView = null
                val tabView = createCategoryTab(currentTabPosition, menuPresenter.getCategoryAt(currentTabPosition),true)
                tabCardViews.add(currentTabPosition,tabView.second)
                newTab?.customView = tabView.first
            }
            selectedMenuCategoryPosition = currentTabPosition

            activity?.runOnUiThread {
                animateCartBadge(0,false)
            }

        }


    }

    /**
     * Inflates the text-tab layout without TEXT_ONLY and the other layout with it. The card's tag
     * is the position as text ("2" for position 2). The title uses the saved locale, cod_gray when
     * selected and silver_chalice otherwise. Both findViewById results are asserted non-null, so a
     * layout missing those ids throws.
     */
    fun createCategoryTab(position:Int, category:MenuCategory,selected:Boolean ): Pair<View, CardView>
    {
        val tabView = if (!AppCache.getInstance().application.attributes.settings.categoryDisplay.equals(AnalyticsParams.TEXT_ONLY, true)) {
            LayoutInflater.from(context).inflate(R.layout.tab_category_old_text, null)
        }
        else
        {
            LayoutInflater.from(context).inflate(R.layout.tab_category_old, null)
        }
        val cardView = tabView.findViewById<CardView>(R.id.category_image_card)!!
        cardView.tag = ""+position
        val textView = tabView.findViewById<TextView>(R.id.tab_title)!!

        val categoryImage = category.getImage()

        val name = category.getName(LanguageManager.getInstance().getSavedLocaleTag())

        textView.text = name
        context?.let { context ->
            textView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.cod_gray else R.color.silver_chalice))

            val tabImage = tabView.findViewById<ImageView>(R.id.tab_image)!!
            // A blank value, the text "null" or any path containing default-image.png (matched
            // after lowercasing, so Default-Image.PNG counts) loads a transparent colour, leaving
            // the tab image empty.
            if (categoryImage != null && !categoryImage.equals("null", true) && categoryImage.isNotEmpty() && !categoryImage.lowercase(Locale.getDefault()).contains("default-image.png")) {
                Glide.with(context)
                    .load(InputValidator.formatImageUrl(categoryImage))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.category_icon_rounded_corner))
                    ).into(tabImage)
            }
            else
            {
                Glide.with(context)
                    .load(R.color.transparent)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            context.resources.getDimensionPixelSize(R.dimen.category_icon_rounded_corner)
                        )
                    ).into(tabImage)
            }
        }

        val tab = Pair(tabView, cardView)
        return tab
    }

    /**
     * Sets left and right margins to pixel_ten, top to 0 and bottom to the given value. Views
     * whose params are not MarginLayoutParams are left as they are, and nothing happens while
     * detached.
     */
    fun setBottomMargin(view:View?, bottomMargin:Int) {
        try
        {
            activity?.let {
                if (view != null && view.layoutParams is ViewGroup.MarginLayoutParams) {
                    val p = view.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(
                        it.resources.getDimensionPixelSize(R.dimen.pixel_ten),
                        0,
                        it.resources.getDimensionPixelSize(R.dimen.pixel_ten),
                        bottomMargin
                    )
                    view.invalidate()
                }
            }
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
        }
    }

    override fun showBanners(banners: ArrayList<Slide>) {
    }

    override fun showCartCount(count: Int) {
    }

    companion object {
        /**
         * lastCategoryPosition starts at this value.
         */
        const val NO_POSITION = 0

        /**
         * The index the other screens read beside NO_POSITION; 0, the first category.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun showDetail(menuItem: MenuItem)
    {
    }

    // Animates the search card width to the given value
    fun animateCartBadge(startQuantity:Int,needsReset:Boolean)
    {
        // Animates from the container's current measured width to the target. A target of 0
        // collapses the search field, which is what selectTab requests on every tab change.
        val valueAnimator = ValueAnimator.ofInt(binding.cardSearchContainer.width, startQuantity)
        // Runs 600 ms and slows toward the end.
        valueAnimator.duration = 600
        valueAnimator.interpolator = DecelerateInterpolator()
        // Each frame writes the width into the layout params and requests a layout, because
        // changing the params field alone does not re-layout the view.
        valueAnimator.addUpdateListener { animation ->
            binding.cardSearchContainer.layoutParams.width = animation.animatedValue as Int
            binding.cardSearchContainer.requestLayout()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Only the search card passes true, so focus moves to the field after it opens.
                // The collapse from selectTab leaves focus alone.
                if (needsReset)
                {
                    binding.searchText.requestFocus()
                }
            }
        })
        valueAnimator.start()
    }
    /**
     * requireContext throws IllegalStateException when the fragment is detached, and so does
     * closeKeyboard below.
     */
    fun showKeyboard(view: View) {
        (requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).showSoftInput(view, 0)
    }

    fun closeKeyboard(view: View) {
        (requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The first call, in onViewCreated, creates the lazy adapter. Every later call returns the
     * same one.
     */
    fun getMenuAdapter(): MenuCategoryAdapter
    {
        return menuAdapter
    }

    /**
     * The adapter is created on first access and starts with no items. Its callbacks route item
     * taps back to this fragment, favourite toggles and quick adds to the presenter.
     */
    @get:JvmName("lazyMenuAdapter") private val menuAdapter : MenuCategoryAdapter by lazy {
        // The item callback passes both nullable values on, and openMenuItem ignores the tap when
        // either is null.
        MenuCategoryAdapter(
            arrayOf(),
            { category, item ->
                openMenuItem(category, item)
            },
            MenuItemToggleFunction(this),
            MenuItemImageFunction(this))
    }

}
