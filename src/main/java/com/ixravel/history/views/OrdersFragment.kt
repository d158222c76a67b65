/*
 * Shows the user's order history as a list and acts as the OrderView for an OrderDetailPresenter
 * that onCreate creates. onCreateView binds the layout, setupViews wires the back and menu
 * buttons, pull to refresh and the list adapter, and onViewCreated shows a loading dialog, hides
 * the list and starts polling. The presenter then calls back: showOrderList shows either the list
 * or the empty state and closes the dialogs. Picking an order and adding items to the cart both
 * leave this screen through MarkerSelectionUpdater with an orders-to-order or orders-to-cart
 * action. Most other OrderView callbacks have empty bodies here.
 */
package com.ixravel.history.views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.emoji2.text.g_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.lahza.app.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.Store
import base.BaseFragment
import app.core.AppCache
import app.config.FeatureFlags
import app.core.MarkerSelectionUpdater
import app.analytics.AnalyticsHolder
import app.analytics.AnalyticsParams
import binding.OrdersBinding
import app.listeners.ActionOrdersToCart
import app.listeners.ActionOrdersToOrder
import androidx.navigation.fragment.NavHostFragment
import app.orders.OrderDetailPresenter
import app.orders.OrderPresenter
import app.orders.OrderView
import adapters.OrdersAdapter

/**
 * Runs after items are added to the cart: it vibrates (500 ms on API 26 and later, 100 ms before),
 * shows a toast, closes dialogs, may log an analytics event, and then moves to the cart.
 */
private fun onItemAddedToCart(baseActivity : BaseActivity, fragment : OrdersFragment) {
    val v = baseActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        v.vibrate(100)
    }
    Toast.makeText(baseActivity, AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show()
    baseActivity.dismissDialogs()
    // The event is logged only when the feature flag is on, a tracker exists and the user has not
    // opted out.
    if (FeatureFlags.isAnalyticsEnabled()) {
        val analytics = AnalyticsHolder.tracker
        if (analytics != null && !analytics.hasOptedOut()) {
            analytics.track("view_cart", null)
        }
    }
    val cartSelected = false
    val cartChanged = false
    // Both action flags are passed as false.
    MarkerSelectionUpdater.INSTANCE.updateSelection(NavHostFragment.findNavController(fragment), ActionOrdersToCart(cartSelected, cartChanged))
}

class OrdersFragment : BaseFragment(), OrderView {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    /**
     * Set in onCreate and replaceable through setPresenter; setupViews hands it to the adapter, so
     * it must be set before the view is built.
     */
    lateinit var ordersPresenter: OrderPresenter
    /**
     * Created in setupViews; showOrderList asserts it is non-null, so that call must not come
     * before setupViews.
     */
    @JvmField var ordersAdapter: OrdersAdapter? = null
    lateinit var binding: OrdersBinding


    /**
     * Leaves the list for the chosen order's detail screen, carrying only the order id in the
     * navigation action.
     */
    override fun displayOrder(order: OrderHistory) {
        if (FeatureFlags.isAnalyticsEnabled()) {
            val analytics = AnalyticsHolder.tracker
            if (analytics != null && !analytics.hasOptedOut()) {
                analytics.track("view_order_details", null)
            }
        }
        val orderId = order.id
        MarkerSelectionUpdater.INSTANCE.updateSelection(NavHostFragment.findNavController(this@OrdersFragment), ActionOrdersToOrder(orderId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View { 
        val view = inflater.inflate(R.layout.fragment_orders, container, false)
        // Every later use of binding needs this to have run, so the view methods below only work
        // once the view exists.
        binding = OrdersBinding.bind(view)
        return view
    }

    override fun setupTranslations() {
        g_2.i("newest_to_oldest", "Newest to oldest", binding.sortLabel)
        g_2.i("no_order_found", "No order found", binding.emptyTitle)
        g_2.i("you_will_see_your_order_history_here_if", "You will see your order history here if", binding.emptySubtitle)
        g_2.i("you_buy_something_from_our_menu", "you buy something from our menu", binding.emptyMessage)
        g_2.i("go_to_menu", "GO TO MENU", binding.goToMenuButton)
    }

    override fun setupFonts() {

    }

    /**
     * Safe casts mean that only a MainActivity host gets the close listener and only a
     * NavigationActivity host gets the header listener; in both cases, as with the go-to-menu
     * button, a tap navigates up.
     */
    override fun setupViews() {
        activity?.let {
            (it as? MainActivity)?.let { main ->
                main.setCloseClickListener(GoToMenuClickListener(this))
            }
        }

        activity?.let {
            (it as? NavigationActivity)?.let { main ->
                main.binding.header.navigationButton.setOnClickListener(NavigationClickListener(this))
            }
        }
        binding.goToMenuButton.setOnClickListener() { view ->
            GoToMenuClickListener(this).onClick(view)
        }
        binding.sortContainer.setOnClickListener() { view ->
            ordersPresenter?.hideLoader()
        }
        // A pull refreshes the list by polling again; showOrderList turns the spinner off when the
        // result arrives.
        binding.swipeRefreshLayout.setOnRefreshListener() {
            ordersPresenter?.pollOrder()
        }
        //init recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        ordersAdapter = OrdersAdapter(context, ordersPresenter)
        binding.recyclerView.setAdapter(ordersAdapter)
    }

    override fun setCartExpiry() {

    }

    /**
     * The work is posted to the UI thread so the presenter can call this from any thread; the row
     * at that position is redrawn after scrolling to it.
     */
    override fun scrollToStatus(position: Int) {
        activity?.runOnUiThread {
            binding.recyclerView.scrollToPosition(position)
            // the row shows the order's new status
            ordersAdapter?.notifyItemChanged(position)
        }
    }

    override fun showTimeline(orderStatuses: ArrayList<OrderStatus>, scroll: Boolean) {

    }

    override fun showStatus(orderDetails: OrderDetails, orderStatus: OrderStatus) {

    }

    override fun showRatings(orderStatus: OrderStatus, ratings: List<Rating>) {

    }

    override fun showCancelled() {

    }

    override fun showRoute(currentLocation: LatLng, orderLocation: LatLng) {

    }

    override fun updateDriverLocation(position: LatLng, mobileNumber: String) {

    }

    /**
     * Ignores both arguments and only asks the presenter to show the cancel dialog.
     */
    override fun showOrderDetails(orderDetails: OrderDetails?, store: Store?) {
        ordersPresenter.showCancelDialog()
    }

    override fun showSubtitle(mobileNumber: String) {

    }

    /**
     * Shows the error in an alert dialog
     */
    override fun showMessage(error: String) {
        // Shows the error with an empty title; the cast fails if the host activity is not a
        // BaseActivity.
        activity?.let {
            (it as BaseActivity).showAlertDialog("", error)
        }
    }

    /**
     * Logs the add to cart event when its parameters are set
     */
    override fun hideProgress() {
        // Logs the Firebase event only when the add-to-cart parameters are set; with no activity
        // attached nothing is logged.
        activity?.let {
            if ( AnalyticsParams.addToCartParams != null) {
                FirebaseAnalytics.getInstance(it).logEvent("add_to_cart_event", AnalyticsParams.addToCartParams)
            }
        }
    }

    override fun showToast(message: String) {
    }

    override fun showMenuItems(order: OrderDetails, menuItems: ArrayList<MenuItem>) {

    }

    /**
     * Returns null while the fragment has no activity, otherwise the AppCache lookup for the key.
     */
    override fun getTranslation(key : String) : String? {
        activity?.let {
            return AppCache.getInstance().getTranslation(key)
        }
        return null
    }

    /**
     * Shows the order list, or the empty state when there are no orders
     */
    override fun showOrderList(isNewest: Boolean, orders: ArrayList<OrderHistory>) {
        // The label follows isNewest; with false it shows the "oldest_to_newest" translation, or
        // "Oldest to newest" when there is none.
        binding.sortLabel.setText(if (isNewest) AppCache.getInstance().getTranslationOrDefault("newest_to_oldest", "Newest to oldest") else AppCache.getInstance().getTranslationOrDefault("oldest_to_newest","Oldest to newest"))
        binding.swipeRefreshLayout.setRefreshing(false)
        // Reloads every row; the orders list itself is only used below to choose between the list
        // and the empty state.
        ordersAdapter!!.notifyDataSetChanged()
        // For example, an empty list shows emptyLayout and hides both the sort card and the list,
        // while three orders do the opposite.
        if (orders.size > 0) {
            binding.emptyLayout.setVisibility(View.GONE)
            binding.sortCard.setVisibility(View.VISIBLE)
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.sortCard.setVisibility(View.GONE)
            binding.recyclerView.visibility = View.GONE
        }
        // Closes the loading dialog that onViewCreated opened.
        activity?.let {
            (it as BaseActivity)?.dismissDialogs()
        }
    }

    /**
     * Confirms that the items were added to the cart and opens the cart
     */
    override fun showAddedToCart() {
        // Closes open dialogs, then posts the vibration, toast, analytics and navigation to the UI
        // thread.
        activity?.let { 
            (it as BaseActivity)?.dismissDialogs()
            it.runOnUiThread { onItemAddedToCart(it as BaseActivity, this) }
        }

    }

    override fun cancel() {
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onCreateView and setupViews use it.
        ordersPresenter = OrderDetailPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is still asked to refresh the order after the fragment is destroyed.
        ordersPresenter?.refreshOrder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until the presenter's first result reaches showOrderList, the loading dialog stays up
        // and the sort card and list stay hidden.
        activity?.let { 
            (it as BaseActivity)?.showLoadingDialog()
        }
        ordersPresenter?.start()

        binding.sortCard.setVisibility(View.GONE)
        binding?.recyclerView?.visibility = View.GONE
        ordersPresenter?.pollOrder()
    }

    override fun setPresenter(presenter: OrderPresenter) {
        // Replaces the presenter made in onCreate; the adapter built in setupViews keeps whichever
        // presenter existed at that time.
        ordersPresenter = presenter as OrderPresenter
    }
}
