/*
 * Displays the user's favorites, lets them filter the list through a search field, and reacts to
 * callbacks from a favorites presenter. onCreate builds the presenter with this fragment as its
 * view, onCreateView inflates the binding, and onViewCreated starts the presenter, logs a view
 * event, shows a loading shimmer and asks for the first page. The presenter answers through
 * showFavorites, showFilteredFavorites, showError and the other view methods, which switch between
 * the list, empty and loading states. The adapter is built on the presenter, so each
 * notifyDataSetChanged redraws from data the presenter holds, and setSearchActive tells it whether
 * the search mode is on.
 */
package com.ixravel.favorites

import app.analytics.AnalyticsParams
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import butterknife.OnClick
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.lahza.app.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.tubb.smrv.SwipeMenuRecyclerView
import app.core.AppCache
import app.core.PreferencesStore
import app.binding.FavoritesBinding
import app.ui.NullableUtils
import search.SearchActionListener
import app.favorites.FavoriteActionRunnable
import app.favorites.FavoritesAdapter
import app.favorites.FavoritesPresenter
import app.favorites.FavoritesPresenterImpl
import app.favorites.FavoritesView
import app.favorites.ResultRunnable
import androidx.emoji2.text.g_2

class FavoritesFragment : BaseFragment(), FavoritesView {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FavoritesBinding

    /**
     * Created in onCreate, which runs before onViewCreated, so it exists when start() is called;
     * setPresenter can replace it.
     */
    private lateinit var favoritesPresenter: FavoritesPresenter
    /**
     * Stays null until setupViews runs; showFavorites and showFilteredFavorites dereference it
     * with !!, so they must not be called before then.
     */
    private var adapter: FavoritesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.favoritesPresenter = FavoritesPresenterImpl(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        favoritesPresenter.start()

        val map = HashMap<String, String>()
        val userId = PreferencesStore.getInstance().customer.id
        map.put("User ID", userId)
        // The view event carries only the customer id, with an empty email and a value of 0.0.
        this.logEvent("MyFavoritesView", map, "", 0.0)

        // The divider and shimmer show a loading state that stays until showFavorites hides them.
        binding.divider.visibility = View.VISIBLE
        (binding.subtitle as ShimmerFrameLayout).visibility = View.VISIBLE
        favoritesPresenter.getFavoritesPage(1)
    }

    override fun setupTranslations() {
        (binding.progress as AppCompatTextView).text = AppCache.getInstance().getTranslation("no_favorites_available")
        (binding.label as EditText).hint = AppCache.getInstance().getTranslationOrDefault("search_through_your_favorites", "Search through your favorites")
        g_2.i("no_item_found_description", "Sorry, we were unable to find something that matches your search.", (binding.footer as AppCompatTextView))
    }

    /**
     * Sets up the views
     */
    override fun setupViews() {

        // The same close listener pops the back stack, whichever of the two activity types hosts
        // the fragment.
        activity?.let {
            val closeClickListener = View.OnClickListener {
                findNavController().popBackStack()
            }
            if (it is MainActivity) (it as MainActivity).setCloseClickListener(closeClickListener)
            if (it is NavigationActivity) (it as NavigationActivity).binding.header.closeButton.setOnClickListener(closeClickListener)
        }

        // The adapter takes the presenter, not a list, which is why later updates only need
        // notifyDataSetChanged.
        adapter = FavoritesAdapter(favoritesPresenter)
        (binding.thumbnail as SwipeMenuRecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.thumbnail as SwipeMenuRecyclerView).adapter = adapter


        (binding.label as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Clearing the field turns search mode off and redraws the full list from
            // presenter.favorites; any non-empty text goes to filterFavorites instead.
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isEmpty()) {
                    favoritesPresenter.setSearchActive(false)
                    showFavorites(favoritesPresenter.favorites)
                } else {
                    favoritesPresenter.filterFavorites(editable.toString())
                }
            }
        })

        (binding.label as EditText).setOnEditorActionListener(SearchActionListener(this))
    }

    /**
     * Turns search mode off, hides the loading state, then picks the empty or list view by size;
     * for example, 0 favorites shows the container and hides the list.
     */
    override fun showFavorites(favorites: ArrayList<Favorite>) {
        activity?.let { (it as BaseActivity).dismissDialogs() }
        favoritesPresenter.setSearchActive(false)
        binding.divider.visibility = View.GONE
        (binding.subtitle as ShimmerFrameLayout).visibility = View.GONE
        adapter!!.notifyDataSetChanged()

        if (favorites.size > 0) {
            binding.container.visibility = View.GONE
            (binding.thumbnail as SwipeMenuRecyclerView).visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.VISIBLE
            (binding.thumbnail as SwipeMenuRecyclerView).visibility = View.GONE
        }
    }

    /**
     * An empty result shows the footer and the container and leaves the search flag unchanged; a
     * non-empty result sets the flag before notifyDataSetChanged, so the redraw happens after the
     * search state has changed.
     */
    override fun showFilteredFavorites(favorites: ArrayList<Favorite>) {
        if (favorites.size == 0) {
            (binding.footer as AppCompatTextView).visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE
            (binding.thumbnail as SwipeMenuRecyclerView).visibility = View.GONE
        } else {
            favoritesPresenter.setSearchActive(true)
            adapter!!.notifyDataSetChanged()
            binding.container.visibility = View.GONE
            (binding.thumbnail as SwipeMenuRecyclerView).visibility = View.VISIBLE
        }
    }

    override fun setCartExpiry() {

    }

    /**
     * The error is handed to ResultRunnable on the UI thread with 0 as its last argument; nothing
     * happens when detached.
     */
    override fun showError(error: String) {
        activity?.let {
            (it as BaseActivity).runOnUiThread(ResultRunnable(it, this, error, 0))
        }
    }

    /**
     * Ignores item and view: it dismisses dialogs and then, on the UI thread, runs the
     * added-to-cart feedback.
     */
    override fun showItemDetail(item: MenuItem, view: ImageView) {
        activity?.let { parent ->
            val currentParent = parent as BaseActivity
            currentParent.dismissDialogs()
            currentParent.runOnUiThread {
                notifyFavoriteAddedToCart(this, currentParent)
            }
        }
    }

    @OnClick(R.id.blocker)
    fun blocker() {
    }

    /**
     * The message is shown through FavoriteActionRunnable on the UI thread, with the activity
     * passed both as first and as third argument.
     */
    override fun showMessage(message: String) {
        activity?.let { parent ->
            (parent as BaseActivity).runOnUiThread(FavoriteActionRunnable(parent, this, parent, message))
        }
    }

    override fun showLoadingDialog() {
        activity?.let {
            (it as BaseActivity).showLoadingDialog()
        }
    }

    override fun setupFonts() {}

    override fun setPresenter(presenter: FavoritesPresenter) {
        favoritesPresenter = presenter
    }

    /**
     * This logs the add-to-cart event only when AnalyticsParams.addToCartParams is set; nothing is logged
     * without an attached activity.
     */
    override fun hideLoadingDialog() {
        val activity = activity
        if (activity != null && AnalyticsParams.addToCartParams != null) {
            val analytics = FirebaseAnalytics.getInstance(activity)
            analytics.logEvent("add_to_cart_event", AnalyticsParams.addToCartParams)
        }
    }

    /**
     * Returns the cached translation for the key only while attached to an activity, and null
     * otherwise.
     */
    override fun getCachedItemJson(key: String): String? {
        activity?.let {
            return AppCache.getInstance().getTranslation(key)
        }
        return null
    }

    /**
     * Forwards to the hosting BaseActivity; when detached, the event is dropped.
     */
    override fun logEvent(event: String?, parameters: HashMap<String, String>?, email: String?, value: Double) {

        activity?.let {
            (it as BaseActivity).logEventAttributesMetric(event, parameters, email, value)
        }
    }

    /**
     * Navigates to the menu item screen only when every guard passes: a current destination
     * exists, it has the action, and the action's target is found in the graph. Otherwise the call
     * does nothing.
     */
    override fun showAlertDialog(categoryId: String, menuItemId: String) {
        activity?.let { (activity as BaseActivity).dismissDialogs() }

        val navController = findNavController()
        val currentDestination = navController.currentDestination

        if (currentDestination != null) {
            // Retrieve the action and ensure it's valid before navigation
            val action = currentDestination.getAction(R.id.action_favorites_to_menu_item)
            if (action != null) {
                // A null destination id becomes 0, which the check below treats as invalid.
                val destID = action.destinationId ?: 0

                // A NavGraph is searched directly; any other destination is searched through its
                // parent graph.
                val navGraph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent

                if (destID != 0 && navGraph != null && navGraph.findNode(destID) != null) {
                    navController.navigate(R.id.action_favorites_to_menu_item, Bundle().apply {
                        putString("menu_category_id", categoryId)
                        putString("menu_item_id", menuItemId)
                        // Position -1 together with both flags set to false opens the item as a
                        // new, non-promo entry rather than an edit of a cart line.
                        putInt("cart_menu_item_position", -1)
                        putBoolean("is_promo", false)
                        putBoolean("is_edit", false)
                    })
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun notifyFavoriteAddedToCart(context: FavoritesFragment, activity: BaseActivity) {

            NullableUtils.ifNotNull(context.activity as? MainActivity) {
                // The tab index is set to the current cart item count from AppCache.
                it.setTabIndex(AppCache.getInstance().getCartItemCount())
            }

            NullableUtils.ifNotNull(context.activity as? NavigationActivity) {
                it.setTabIndex(AppCache.getInstance().getCartItemCount())
            }

            val v = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // API 26 and above use a 500 ms one-shot effect at default amplitude, and older
            // versions use the deprecated call with 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                v.vibrate(100)
            }

            Toast.makeText(activity, AppCache.getInstance().getTranslation("favorite_added_to_cart"), Toast.LENGTH_SHORT).show()
        }

    }

}
