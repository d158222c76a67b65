/*
 * Shows a two-column grid of menu items that arrive as a JSON navigation argument, and implements
 * MenuView so a MenuItemPresenter can drive the screen. onCreate parses the argument into
 * menuItems and creates the presenter, onCreateView builds the binding by hand, and onViewCreated
 * starts the presenter once the binding exists. setupViews hands the parsed list and the presenter
 * to the grid adapter. Most view callbacks are empty; the ones that act pass cart work to the
 * hosting MainActivity, to tasks posted on the UI thread, or to the cart tracker's executor.
 */
package com.ixravel.newmenu.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lahza.app.R
import com.ixravel.main.MainActivity
import com.ixravel.newmenu.adapter.PopularMenuItemAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Store
import app.core.AppCache
import app.errors.AppUtils
import androidx.viewbinding.ViewBindings
import app.home.PopularNowFragmentArgs
import app.menu.MenuItemPresenter
import app.menu.MenuPresenter
import app.menu.MenuView
import app.ui.tasks.UiActionTask
import tracking.CartEventTracker
import messaging.DispatchTask
import cart.CartHelper
import databinding.PopularNowBinding
import base.BaseFragment
import events.ItemEventRunnable

class PopularNowFragment : BaseFragment(), MenuView {
    /**
     * Created in onCreate, so it is ready before onViewCreated calls start().
     */
    private lateinit var menuPresenter: MenuItemPresenter
    /**
     * Stays null until onCreate parses the argument, and is handed to the adapter as it is.
     */
    private var menuItems: ArrayList<MenuItem>? = null
    /**
     * Navigation arguments; menuItems is read from here as a JSON string.
     */
    private val viewModel: PopularNowFragmentArgs by navArgs()
    private var adapter: PopularMenuItemAdapter? = null

    private lateinit var binding: PopularNowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A TypeToken keeps the ArrayList<MenuItem> element type, which generic erasure would
        // otherwise lose, so Gson builds MenuItem objects.
        val token = object : TypeToken<ArrayList<MenuItem>>() {}.type
        menuItems = Gson().fromJson<ArrayList<MenuItem>>(viewModel.menuItems, token)
        menuPresenter = MenuItemPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_popular_now, container, false)
        // Throws NullPointerException naming the missing resource if the inflated layout has no
        // itemsList view.
        val itemsList = ViewBindings.findChildViewById(view, R.id.itemsList) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemsList))
        // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout
        // The root layout fills two of the binding's three slots.
        binding = PopularNowBinding(layout, itemsList, layout)
        return binding.root
    }

    override fun showDialog(key: String, value: String) {
        AppUtils.showDialog(requireContext(), key, value)
    }

    override fun showCart() {

    }

    override fun setupFonts() {
    }

    override fun showInfo(message: String?) {

    }

    override fun showCartCount(cartCount: Int) {
    }

    override fun setupTranslations() {
    }

    override fun showStore(store: Store) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here rather than in onCreate, because binding is only assigned in onCreateView.
        menuPresenter.start()
    }

    override fun showNoResults() {
        TODO("Not yet implemented")
    }

    override fun showEmptyCartView() {
    }

    /**
     * Does nothing while the fragment is detached; any exception, including a host that is not a
     * MainActivity, is printed and swallowed, so the grid stays empty.
     */
    override fun setupViews() {
        try {
            if (activity != null) {
                val activity = activity as MainActivity
                adapter = PopularMenuItemAdapter(activity, menuItems, menuPresenter)
                // A span count of 2 lays the items out in two columns.
                val layoutManager = GridLayoutManager(activity, 2)
                (binding.itemsList as RecyclerView).layoutManager = layoutManager
                (binding.itemsList as RecyclerView).adapter = adapter
                // Forces a full rebind so the freshly attached adapter draws menuItems at once.
                adapter!!.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun showCartBadge(show: Boolean, value: Int) {
    }

    /**
     * Ignores the image view and treats the tap as a selection, which shows the added-to-cart
     * feedback.
     */
    override fun showItemImage(menuItem: MenuItem, view: ImageView) {
        showSelectedItem(menuItem)
    }

    override fun setPresenter(presenter: MenuPresenter) {
    }

    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
    }

    override fun showEmpty() {
    }

    override fun showFavoriteList(show: Boolean, favorites: ArrayList<Favorite>) {
    }

    override fun showError(error: String) {
    }

    override fun showCategoryAt(position: Int, menuCategory: MenuCategory) {
    }

    override fun showProgress() {

    }

    override fun hideProgress() {
    }

    override fun showFavoriteItem(menuItem: MenuItem) {
    }

    override fun showCategory(menuCategory: MenuCategory) {
    }

    override fun showTotal(total: Double) {
    }

    override fun showRecentItems(menuItems: ArrayList<MenuItem>) {


    }

    override fun showPopularItems(menuCategories: ArrayList<MenuItem>) {
    }

    override fun showItemInCategory(menuCategory: MenuCategory, menuItem: MenuItem) {

    }

    override fun showModifiers(position: Int, componentModifierItems: List<ComponentModifierItem>, quantity: Int) {
    }

    override fun showComponents(position: Int, componentModifierItems: List<ComponentModifierItem>, quantity: Int, index: Int) {

    }

    override fun showAddress(address: String) {
    }

    override fun showCampaigns(latestOffers: List<Campaign>) {
    }

    override fun showCampaign(digitalCoupon: Campaign) {
    }

    override fun showCategoryList(visible: Boolean, categories: List<*>?) {
    }

    override fun showFavoriteStatus(isFavorite: Boolean, message: String) {
    }

    override fun showItemDetail(menuItem: MenuItem) {
    }

    /**
     * Returns null while detached; otherwise the text comes from the shared AppCache translations.
     */
    override fun translate(key: String): String? {
        if (activity != null) return AppCache.getInstance().getTranslation(key)
        return null
    }

    override fun logEvent(event: String?, params: HashMap<String, String>?, label: String?, value: Double) {
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Suppresses the lint warning about the vibrate permission for the calls below.
         */
        @SuppressLint("MissingPermission")
        private fun showItemAddedFeedback(activity: MainActivity) {
            val v = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Vibrate for 500 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                // Before API 26 the older vibrate(long) call is used, with a 100 ms duration.
                v.vibrate(100)
            }
            // Open dialogs are dismissed before the toast is shown, and the cart badge is
            // refreshed last.
            activity.dismissDialogs()
            // Falls back to the English text when no translation exists for the key.
            Toast.makeText(activity, AppCache.getInstance().getTranslationOrDefault("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show()
            activity.updateCartBadge()
        }
    }

    override fun showAddedToCart(category: MenuCategory?, menuItem: MenuItem?) {
        if (category != null && menuItem != null) {
            // Skipped when either argument is null or the fragment is detached; otherwise a
            // UiActionTask with code 3 is posted to the UI thread.
            activity?.runOnUiThread(UiActionTask(this, category, menuItem, 3))
        }
    }

    override fun addToCart(menuItem: MenuItem?, category: MenuCategory?, price: Double, quantity: Int) {
        // A null menuItem throws NullPointerException here; context is passed as it is, so it is
        // null when the fragment is detached.
        CartHelper.Adder.add(context, menuItem!!, category, price, quantity)
    }

    override fun showNamedValue(categoryId: String, menuItemId: String) {
        // Posts a DispatchTask with code 4 to the UI thread; nothing happens if the fragment is
        // detached.
        activity?.runOnUiThread(DispatchTask(this, categoryId, menuItemId, 4))
    }

    override fun showItemUnavailable(menuItem: MenuItem) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        val context = requireContext()
        if (context != null) {
            val tracker = CartEventTracker.getInstance()
            // The event is built on the tracker's own executor rather than on the calling thread.
            tracker.getExecutor().execute(ItemEventRunnable(tracker, menuItem, context))
        }
    }

    override fun showSelectedItem(menuItem: MenuItem) {
        try {
            if (activity != null) {
                val mainActivity = activity as MainActivity
                // Posted with runOnUiThread, so the toast, dialog dismissal and badge update run
                // on the main thread even when the presenter calls from another thread.
                mainActivity.runOnUiThread { showItemAddedFeedback(mainActivity) }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Passes the call to MainActivity; it is skipped when detached, and a failed cast is printed
     * and ignored.
     */
    override fun setCartExpiry() {
        try {
            if (activity != null) {
                val mainActivity = activity as MainActivity
                mainActivity.setCartExpiry()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    override fun showToast(message: String) {
    }
}
