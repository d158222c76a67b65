/*
 * Single-activity host whose first screen comes from the launching intent. onCreate inflates the
 * layout and reads the "navigation" extra to choose the graph's start destination. It copies that
 * screen's extras into the start arguments and shows or hides the toolbar icons to match. Hosted
 * fragments then drive the shared toolbar through the public setters, which work only after
 * onCreate has inflated binding. The cart and notification badges are updated through the
 * setTabIndex and setSelectedPosition view callbacks, and many other view callbacks are empty.
 */
package com.ixravel.main

import app.analytics.AnalyticsParams
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.binding.ScreenBinding
import app.core.AppCache
import app.core.InputValidator
import app.ui.ViewVisibility
import app.ui.main.MainPresenter
import app.ui.main.MainView
import app.ui.main.NavigationListener
import app.ui.main.OrderRatingPresenter
import androidx.emoji2.text.g_2
import com.lahza.app.R
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.cms.CmsPage
import androidx.navigation.NavHostController

class NavigationActivity : BaseActivity(), MainView {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Last counter value written by setSelectedPosition; it is stored only when the counter is
     * actually shown.
     */
    private var notificationCount = 0

    /**
     * Assigned in onCreate from the NavHostFragment; the cart button handler in setupViews uses
     * it, so setupViews must run after it is set.
     */
    private lateinit var navController: NavHostController

    /**
     * Inflated in onCreate; every toolbar setter reads it, so calling one before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding

    private lateinit var presenter: OrderRatingPresenter

    /**
     * -1 means no destination came from the intent; onCreate overwrites both fields with the
     * "navigation" extra when extras exist, and currentNavId gates the notification counter.
     */
    var selectedNavId = -1
    @JvmField var currentNavId = -1

    /**
     * Empty hooks required by the base class or the view interface.
     */
    override fun setupFonts() {}
    override fun setupTranslations() {}
    override fun setPresenter(presenter: MainPresenter?) {}

    override fun setupViews() {
        ViewVisibility.show(binding.mainToolbar.back)
        g_2.i("back", "Back", binding.mainToolbar.back)
        binding.mainToolbar.back.setOnClickListener { onSupportNavigateUp() }
        binding.mainToolbar.cart.setOnClickListener {
            // Popping first replaces the current screen with the cart instead of stacking the cart
            // on top of it.
            navController.popBackStack()
            navController.navigate(R.id.nav_cart)
        }
    }

    /**
     * Despite the name, this writes the custom action button, the same view that setTitleVisible
     * and showCallButton change.
     */
    fun setSubtitleText(text: String) {
        binding.mainToolbar.customActionButton.text = text
    }

    fun setTitleText(text: String) {
        binding.mainToolbar.titleText.text = text
    }

    fun setToolbarActionText(text: String) {
        binding.mainToolbar.actionButton.text = text
    }

    fun setToolbarActionVisible(isVisible: Boolean) {
        binding.mainToolbar.actionButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the custom action button, not titleText.
     */
    fun setTitleVisible(isVisible: Boolean) {
        binding.mainToolbar.customActionButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTitleClickListener(onClickListener: View.OnClickListener) {
        binding.mainToolbar.customActionButton.setOnClickListener(onClickListener)
    }

    /**
     * Toggles whatsappLayout inside the toolbar, not a bottom bar.
     */
    fun setBottomBarVisible(isVisible: Boolean) {
        binding.mainToolbar.whatsappLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Updates the cart quantity badge in the toolbar
    override fun setTabIndex(index: Int) {
        // Example: 0 hides the badge; 3 with the cart icon visible shows "3" in localized digits;
        // with the cart icon hidden, the badge is left as it was.
        if (index == DEFAULT_TAB) {
            ViewVisibility.hide(binding.mainToolbar.cartQuantity)
        } else {
            if (binding.mainToolbar.cartIcon.visibility == View.VISIBLE) {
                binding.mainToolbar.cartQuantity.text = InputValidator.localizeDigits(index.toString())
                ViewVisibility.show(binding.mainToolbar.cartQuantity)
            }
        }
    }

    // Updates the notification counter badge in the toolbar
    override fun setSelectedPosition(position: Int) {
        // The counter shows only if the count is positive, the notification center is enabled, the
        // current screen is home or menu, the bell is visible and deepLinkType is empty; for
        // example, 5 on home shows "5", and failing any check hides it.
        if (position > 0 && AppCache.getInstance().concept.isNotificationCenterEnabled()) {
            if ((currentNavId == R.id.nav_home || currentNavId == R.id.nav_menu) && binding.mainToolbar.notif.visibility == View.VISIBLE && AnalyticsParams.deepLinkType
                    .isEmpty()
            ) {
                notificationCount = position
                binding.mainToolbar.notifCounter.text = "$position"
                binding.mainToolbar.notifCounter.visibility =
                    if (currentNavId == R.id.nav_home || currentNavId == R.id.nav_menu) View.VISIBLE else View.GONE
            } else binding.mainToolbar.notifCounter.visibility = View.GONE
        } else binding.mainToolbar.notifCounter.visibility = View.GONE
    }

    override fun showEmptyList() {}

    override fun refreshData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = OrderRatingPresenter(this)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // Both casts assume the container holds a NavHostFragment whose controller is a
        // NavHostController; anything else throws.
        navController = navHostFragment.navController as NavHostController
        // The graph is inflated by hand so its start destination can be changed before it is
        // installed.
        val graph = navController.navInflater.inflate(R.navigation.nav_main)
        val bundle = Bundle()
        // Without extras, the graph keeps its own start destination and receives an empty argument
        // bundle.
        intent.extras?.let {
            selectedNavId = it.getInt("navigation")
            currentNavId = selectedNavId
            graph.setStartDestination(selectedNavId)
            // Only these four destinations get arguments; missing keys read as false, 0 or null.
            // Cart, order type and curbside hide both toolbar icons, while menu item shows the
            // cart icon.
            when (selectedNavId) {
                R.id.nav_cart -> {
                    bundle.putBoolean("isBranchPreselected", it.getBoolean("isBranchPreselected"))
                    binding.mainToolbar.cart.visibility = View.GONE
                    binding.mainToolbar.notif.visibility = View.GONE
                }
                R.id.nav_menu_item -> {
                    bundle.putString("menu_category_id", it.getString("menu_category_id"))
                    bundle.putString("menu_item_id", it.getString("menu_item_id"))
                    bundle.putInt("cart_menu_item_position", it.getInt("cart_menu_item_position"))
                    binding.mainToolbar.cart.visibility = View.VISIBLE
                }
                R.id.nav_order_type -> {
                    bundle.putInt("selectedOrderType", it.getInt("selectedOrderType"))
                    bundle.putBoolean("checkout", it.getBoolean("checkout"))
                    bundle.putString("storeId", it.getString("storeId"))
                    binding.mainToolbar.cart.visibility = View.GONE
                    binding.mainToolbar.notif.visibility = View.GONE
                }
                R.id.nav_curbside -> {
                    bundle.putBoolean("curbside", it.getBoolean("curbside"))
                    bundle.putInt("curbsideStorePosition", it.getInt("curbsideStorePosition"))
                    binding.mainToolbar.cart.visibility = View.GONE
                    binding.mainToolbar.notif.visibility = View.GONE
                }
            }
        }
        // Setting the graph after the when block makes the copied extras the start destination's
        // arguments.
        navController.setGraph(graph, bundle)
        // Registered after the graph is set, so it is notified of each later destination change.
        val listener = NavigationListener(this, 1)
        navController.addOnDestinationChangedListener(listener)

        // Runs last because the cart click handler needs navController.
        setupViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Lets the back dispatcher handle the press, then still returns the base class's
        // navigate-up result.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * The destination shown now, as the notifications screen asks for it.
     */
    @JvmField var selectedNavItemId = -1

    fun setToolbarActionClickListener(onClickListener: View.OnClickListener) {
        binding.mainToolbar.actionButton.setOnClickListener(onClickListener)
    }

    /**
     * Unlike setToolbarActionText, this also makes the button visible.
     */
    fun setHeaderActionText(text: String) {
        binding.mainToolbar.actionButton.text = text
        binding.mainToolbar.actionButton.visibility = View.VISIBLE
    }

    /**
     * Sets the same listener slot as setToolbarActionClickListener, so whichever is called last
     * wins.
     */
    fun setHeaderActionListener(onClickListener: View.OnClickListener) {
        binding.mainToolbar.actionButton.setOnClickListener(onClickListener)
    }

    fun updateCartBadge() {
        // Routes the cached cart count through setTabIndex, so a count of 0 hides the badge.
        setTabIndex(AppCache.getInstance().cartItemCount)
    }

    /**
     * The order screen's call button: the toolbar's custom action dials the driver.
     */
    fun showCallButton(onCall: () -> Unit) {
        // Uses "Call" when no translation exists for the key; the click listener set below
        // replaces any listener set earlier through setTitleClickListener.
        binding.mainToolbar.customActionButton.text = AppCache.getInstance().getTranslationOrDefault("call", "Call")
        binding.mainToolbar.customActionButton.visibility = View.VISIBLE
        binding.mainToolbar.customActionButton.setOnClickListener { onCall() }
    }

    /**
     * The remaining MainView callbacks do nothing in this activity.
     */
    override fun showMessage(message: String?) {}

    override fun showPresenterRatings(ratings: MutableList<Rating>?) {}

    override fun showCmsPage(cmsPage: CmsPage?) {}

    override fun showCampaign(campaign: Campaign?) {}

}
