/*
 * Shows one menu item for customisation (sizes, combo components, notes, quantity and total) and
 * acts as the MenuView that a MenuPresenter drives. onCreate builds a MenuItemPresenter around
 * this fragment. onCreateView binds the layout. onViewCreated starts the presenter and picks the
 * item from the navigation args: by id through the presenter, from a cart position, or from the
 * reward or offer held in AppCache. The presenter then calls back through the MenuView methods,
 * and many of them post runnables or actions to the host activity's UI thread. menuItemSelected,
 * baseMenuItem, sandwichOnlyItem, menuItemJson, the size ids and menuCategory are kept in step
 * with the presenter's selected item, and several methods unwrap them with !!.
 */
package com.ixravel.menu.views

import app.errors.AppUtils
import android.animation.AnimatorInflater
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.f
import androidx.core.view.ViewCompat
import androidx.emoji2.text.g_2
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lahza.app.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.menu.adapters.ComboAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.Store
import app.menu.MenuItemPresenter
import app.menu.MenuPresenter
import app.menu.MenuView
import adapters.IngredientAdapter
import adapters.ModifierSelectionAdapter
import adapters.SizesAdapter
import modifiers.ModifierHelper
import menu.MenuItemFragmentArgs
import tracking.CartEventTracker
import app.slider.SlideClickListener
import profile.ui.ActionClickListener
import com.ixravel.menu.views.MenuItemBinding
import app.ui.NullableUtils
import app.core.AppCache
import app.core.InputValidator
import app.core.LanguageManager
import app.core.PreferencesStore
import app.auth.listeners.EditorDoneListener
import listeners.IndexedClickListener
import base.BaseFragment
import events.ItemEventRunnable
import java.util.Locale
import com.ixravel.order.views.ShowToastAction

/**
 * Callbacks that touch binding before onCreateView has run throw
 * UninitializedPropertyAccessException, because binding is lateinit.
 */
class MenuItemFragment : BaseFragment(), MenuView {

    lateinit var binding: MenuItemBinding

    /**
     * Assigned in onCreate and replaceable through setPresenter. onViewCreated calls start on it,
     * so it must be set before the view exists.
     */
    lateinit var menuPresenter: MenuPresenter

    /**
     * The navArgs delegate reads the fragment arguments lazily. The code uses isPromo, isEdit,
     * menuItemId, menuCategoryId and cartMenuItemPosition.
     */
    val args: MenuItemFragmentArgs by navArgs()

    /**
     * -1 means no cart entry. It becomes cartMenuItemPosition when an item from the cart is being
     * edited.
     */
    var selectedIndex = -1

    /**
     * Holds only the first JSON passed to storeMenuItemJson. sandwichOnly parses it into a fresh
     * meal when baseMenuItem is null.
     */
    var menuItemJson: String? = null
    /**
     * Id of the size last picked or found selected. applySelectedSize compares it with the
     * presenter's size to decide whether to redisplay.
     */
    var selectedModifierId: String? = null

    var isPendingUpdate: Boolean = false
    var isCartLocked: Boolean = false

    /**
     * Replaced by a new adapter each time setupCombos reaches a host activity.
     */
    var comboAdapter: ComboAdapter? = null

    /**
     * Meal version to return to from the sandwich-only view. When it is null, sandwichOnly falls
     * back to menuItemJson.
     */
    var baseMenuItem: MenuItem? = null
    /**
     * Built once from selectedItemId and then reused on later switches to sandwich only.
     */
    var sandwichOnlyItem: MenuItem? = null
    /**
     * The item currently shown. setupCombos, pickSize and sandwichOnly unwrap it with !!, so it
     * must be set before they run.
     */
    var menuItemSelected: MenuItem? = null
    /**
     * sandwichOnly and applySelectedSize unwrap this with !!.
     */
    var menuCategory: MenuCategory? = null
    /**
     * itemId of the first item in the sandwich component found by setupCombos. It stays empty
     * until such a component has items.
     */
    var selectedItemId = ""

    var sizesAdapter: SizesAdapter? = null
    var selectionAdapter: ModifierSelectionAdapter? = null
    var itemListener: IngredientAdapter? = null
    /**
     * Cleared in onViewCreated. setupModifiers writes the segmented labels only while it is empty,
     * then sets it to the first size's id.
     */
    var selectedSizeId = ""

    /**
     * Set in onCreate only when the host is a MainActivity; otherwise it stays null.
     */
    var mainActivity: SlideClickListener? = null

    var isLoaded = false
    var currentPosition = 0
    var isRefreshing = false

    /**
     * Last total given to setTotalPrice. It is stored even when the label reads as free.
     */
    var price: Double = 0.0

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }

    /**
     * Shows the combo components of the selected menu item, or hides the combo lists
     * when the item is not a combo.
     */
    fun setupCombos() {
        // A non-combo item hides both combo lists and leaves the presenter's combo state
        // untouched.
        if (!menuItemSelected!!.isCombo) {
            binding.combosList.visibility = View.GONE
            binding.yourWayList.visibility = View.GONE
            return
        }
        // A combo with no entries is hidden the same way, which also keeps combo[comboIndex] below
        // from being reached with an empty list.
        if (menuItemSelected!!.combo.isEmpty()) {
            binding.yourWayList.visibility = View.GONE
            binding.combosList.visibility = View.GONE
            return
        }

        // the combo follows the selected size when sizes are shown
        var comboIndex = 0
        // The combo entry is chosen by size position. For example, sizes [S, M, L] with M selected
        // give comboIndex 1 and combo[1]. With the size selector hidden, the index stays 0.
        if (binding.sizesLabel.visibility == View.VISIBLE || binding.sizesCard.visibility == View.VISIBLE) {
            for ((index, modifierItem) in menuItemSelected!!.sizes.modifierItems.withIndex()) {
                if (modifierItem.attributes.isSelected) {
                    comboIndex = index
                    break
                }
            }
        }

        // The item goes to the presenter both before and after the filtered component list is
        // written back into combo[comboIndex].
        menuPresenter.setComboIndex(comboIndex)
        menuPresenter.setSelectedItem(menuItemSelected)
        menuItemSelected!!.combo[comboIndex].components =
            menuPresenter.filterComponents(menuItemSelected!!.combo[comboIndex].components)
        menuPresenter.setSelectedItem(menuItemSelected)

        // Finds the first component whose English or French name contains "sandwich", ignoring
        // case. Non-matching components hit continue, and break stops after the first match.
        try {
            for (i in 0 until menuItemSelected!!.combo[comboIndex].components.size) {
                val english = menuItemSelected!!.combo[comboIndex].components[i].name.english
                if (!english.lowercase(Locale.getDefault()).contains("sandwich")) {
                    val french = menuItemSelected!!.combo[comboIndex].components[i].name.french
                    if (!french.lowercase(Locale.getDefault()).contains("sandwich")) {
                        continue
                    }
                }

                // The translated text has "(x)" replaced by the component name in the saved
                // language: en-us gives English, fr gives French, and any other tag gives Arabic.
                // For example, "(x) only" with "Club Sandwich" becomes "Club Sandwich only".
                val onlyText = AppCache.getInstance().getTranslationOrDefault("ala_carte_only", "(x) only")
                val language = LanguageManager.getInstance().getSavedLocaleTag()
                val name = menuItemSelected!!.combo[comboIndex].components[i].name
                val localizedName = if (language.equals("en-us", true)) {
                    name.english
                } else {
                    if (language.equals("fr", true)) name.french else name.arabic
                }
                binding.mealDealsTabs.sandwichOnlyButton.text = onlyText.replace("(x)", localizedName)

                // If the matched component has no items, selectedItemId keeps whatever value it
                // had before.
                if (menuItemSelected!!.combo[comboIndex].components[i].items.isNotEmpty()) {
                    selectedItemId =
                        menuItemSelected!!.combo[comboIndex].components[i].items[0].itemId.toString()
                }
                break
            }

            // Change animations are switched off on the combo list before its adapter is replaced.
            val components = menuItemSelected!!.combo[comboIndex].components
            (binding.combosList.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

            // Without a host activity no adapter is built, and the list keeps its previous
            // contents.
            activity?.let { fragmentActivity ->
                val adapter = ComboAdapter(fragmentActivity, components, menuPresenter)
                comboAdapter = adapter
                binding.combosList.adapter = adapter
                ViewCompat.setNestedScrollingEnabled(binding.combosList, false)

                // For a sandwich-only item the adapter is still attached, but the list is hidden.
                if (menuItemSelected!!.isSandwichOnly) {
                    binding.combosList.visibility = View.GONE
                } else {
                    binding.combosList.visibility = View.VISIBLE
                }

                // keep the scroll position while the list refreshes
                try {
                    // The layout manager state is saved before the refresh and restored after it.
                    // If any step throws, the data is still refreshed, without restoring.
                    val state = binding.combosList.layoutManager!!.onSaveInstanceState()
                    comboAdapter!!.notifyDataSetChanged()
                    binding.combosList.layoutManager!!.onRestoreInstanceState(state)
                } catch (ex: Exception) {
                    comboAdapter!!.notifyDataSetChanged()
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            // Any exception is printed and swallowed, so the views stay as far as they were
            // updated.
            ex.printStackTrace()
        }
    }

    /**
     * The message is "item_updated" unless this is a new promo item (isPromo true, isEdit false),
     * which gets "item_added_to_cart". Nothing is shown when the host is not a BaseActivity.
     */
    override fun onItemSaved() {
        var message = AppCache.getInstance().getTranslation("item_updated")
        if (args.isPromo && !args.isEdit) {
            message = AppCache.getInstance().getTranslation("item_added_to_cart")
        }
        (activity as? BaseActivity)?.let {
            ItemSavedAction(message).invoke(it)
        }
    }

    override fun setTotalPrice(totalPrice: Double) {
        // Only promo items show the "free" text, and only for a total of zero or less. Every other
        // total is formatted as a price.
        if (totalPrice <= 0.0 && args.isPromo) {
            binding.total.text = AppCache.getInstance().getTranslation("free")
        } else {
            binding.total.text = InputValidator.formatPrice(totalPrice)
        }
        price = totalPrice
    }

    /**
     * The first colour is used only when the item is not a promo, a customer is stored and the
     * favourites contain the item id. Every other case gets the second colour.
     */
    override fun updateFavoriteIcon(menuItem: MenuItem) {
        if (!args.isPromo && PreferencesStore.getInstance().hasCustomer()
            && AppCache.getInstance().getFavorites().contains(menuItem.id)
        ) {
            binding.favoriteIcon.setColorFilter(Color.parseColor("#F22424"))
        } else {
            binding.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_menu_item, container, false)
        binding = MenuItemBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentMain.setBackgroundResource(R.color.page_background_color)
        // The presenter starts before any item is chosen below.
        menuPresenter.start()

        // Clearing the size id makes setupModifiers rewrite the segmented labels for this view.
        this.selectedSizeId = ""

        activity?.let {
            // The loading dialog action runs only when the host is a BaseActivity.
            NullableUtils.ifNotNull(it as? BaseActivity, LoadingDialogAction())
        }

        if (!args.isPromo) {
            // A menu item id takes priority: the presenter loads it in non-editing mode, with the
            // category set only when one was passed. The early return skips the price request at
            // the end.
            if (args.menuItemId.isNotEmpty()) {
                menuPresenter.setEditing(false)
                if (args.menuCategoryId.isNotEmpty()) {
                    menuPresenter.setCategoryId(args.menuCategoryId)
                }
                menuPresenter.loadItem(false, args.menuItemId)
                return
            }

            // -1 means there is neither an id nor a cart entry, so nothing is loaded or shown.
            if (args.cartMenuItemPosition == -1) {
                return
            }

            selectedIndex = args.cartMenuItemPosition

            val menuItems = AppCache.getInstance().getCartMenuItems()
            // A missing cart, or a position at or past its end, stops here without showing
            // anything.
            if (menuItems == null || selectedIndex >= menuItems.size) {
                return
            }

            // A cart entry is opened in editing mode. The detail and category views are then fed
            // from the presenter's selected item and category.
            val menuItem = menuItems[selectedIndex] as MenuItem
            menuPresenter.setEditing(true)
            menuPresenter.setCurrentItem(menuItem)
            menuPresenter.setSelectedItem(menuItem)
            showItemDetail(menuPresenter.selectedItem)
            showItemInCategory(menuPresenter.selectedCategory, menuPresenter.selectedItem)
        } else {
            // For a new promo, the selected reward's item is used first, then the selected
            // offer's. When editing, the edited reward item is used if both the reward and its
            // item exist, otherwise the edited offer item.
            val menuItem: MenuItem? = if (!args.isEdit) {
                if (AppCache.getInstance().getSelectedReward() != null) {
                    AppCache.getInstance().getSelectedReward().menuItem
                } else if (AppCache.getInstance().getSelectedOffer() != null) {
                    AppCache.getInstance().getSelectedOffer().menuItem
                } else {
                    null
                }
            } else if (AppCache.getInstance().getEditedReward() != null
                && AppCache.getInstance().getEditedRewardItem() != null
            ) {
                AppCache.getInstance().getEditedRewardItem()
            } else if (AppCache.getInstance().getEditedOffer() != null
                && AppCache.getInstance().getEditedOfferItem() != null
            ) {
                AppCache.getInstance().getEditedOfferItem()
            } else {
                null
            }

            // With no reward or offer item found, the fragment stays empty and no price is
            // requested.
            if (menuItem == null) {
                return
            }

            menuPresenter.setEditing(args.isEdit)
            menuPresenter.setCurrentItem(menuItem)
            menuPresenter.setSelectedItem(menuItem)
            showItemDetail(menuPresenter.selectedItem)
            showItemInCategory(menuPresenter.selectedCategory, menuPresenter.selectedItem)
        }

        // Price request for whichever item the cart or promo path selected, passing -1.
        menuPresenter.getItemPrice(menuPresenter.selectedItem, -1)
    }

    override fun setupTranslations() {
        // The button text falls back to "Meal Deal" when no translation exists.
        binding.mealDealsTabs.mealDealButton.text =
            AppCache.getInstance().getTranslationOrDefault("meal_deal", "Meal Deal")

        g_2.i("pick_meal_size_caps", "PICK MEAL SIZE", binding.sizesLabel)

        g_2.i("ingredients", binding.ingredientsLabel)
    }

    override fun setupViews() {
        try {
            // Layout managers for the four lists need the host activity. Any failure here is
            // printed, and the rest of the setup still runs.
            activity?.let { fragmentActivity ->
                binding.appbar.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(fragmentActivity, R.animator.appbar_elevation)

                binding.sizesRecyclerView.layoutManager = LinearLayoutManager(fragmentActivity)
                binding.combosList.layoutManager = LinearLayoutManager(fragmentActivity)

                binding.modifierGroupsRecyclerView.layoutManager = LinearLayoutManager(fragmentActivity)
                // Change animations are off for modifier groups, as they are for the combo list.
                val itemAnimator = binding.modifierGroupsRecyclerView.itemAnimator as SimpleItemAnimator?
                itemAnimator!!.supportsChangeAnimations = false

                binding.ingredientsRecyclerView.layoutManager = LinearLayoutManager(fragmentActivity)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The notes field appears only when the concept enables cart item notes. The done key is
        // handled by EditorDoneListener.
        if (AppCache.getInstance().getConcept().isCartItemsNotesEnabled) {
            binding.notesLabel.visibility = View.VISIBLE
            binding.notesContainer.visibility = View.VISIBLE

            g_2.i("notes_caps", "NOTES", binding.notesLabel)
            binding.etItemNotes.hint = AppCache.getInstance().getTranslation("type_your_notes_here")
            binding.etItemNotes.setOnEditorActionListener(EditorDoneListener(this, 1))
        } else {
            binding.notesLabel.visibility = View.GONE
            binding.notesContainer.visibility = View.GONE
        }

        // the quantity of a reward item can't be changed
        if (args.isPromo) {
            // INVISIBLE keeps the space of the quantity buttons, so the layout does not shift for
            // promo items.
            binding.minus.visibility = View.INVISIBLE
            binding.plus.visibility = View.INVISIBLE
        } else {
            binding.minus.visibility = View.VISIBLE
            binding.plus.visibility = View.VISIBLE
        }

        // Listeners are attached in both cases; invisible views receive no taps.
        binding.minus.setOnClickListener(IndexedClickListener(this, 16))

        binding.plus.setOnClickListener(ActionClickListener(this, 11))
    }

    /**
     * A host that is both a MainActivity and a NavigationActivity gets both callbacks, because
     * each check is separate. The added-to-cart runnable is then posted on the UI thread.
     */
    override fun showSelectedItem(menuItem: MenuItem) {
        try {
            (activity as? MainActivity)?.let {
                MainActivityCallback().invoke(it)
            }

            (activity as? NavigationActivity)?.let {
                NavigationActivityCallback().invoke(it)
            }

            (activity as? BaseActivity)?.let { baseActivity ->
                baseActivity.runOnUiThread(AddedToCartRunnable(baseActivity, this, menuItem))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows the size selector of the item: segmented buttons for two or three sizes,
     * a list for more.
     */
    fun setupModifiers(menuItem: MenuItem) {
        // Sizes are hidden only when the visibility config's initial value is "hidden" (any case)
        // and the size type is not "drinks". For example, hidden drinks are still shown.
        val visibilityConfig = menuItem.sizes.attributes.visibilityConfig
        val isSizeCustomizable = !(visibilityConfig != null && visibilityConfig.initialValue != null
                && visibilityConfig.initialValue.equals("hidden", true)
                && !menuItem.sizes.attributes.type.equals("drinks", true))

        if (isSizeCustomizable) {
            // Two or three sizes use the segmented card; four or more use the list adapter; a
            // single size hides the card.
            if (ModifierHelper.getModifierCount(menuItem) > 1) {
                if (ModifierHelper.getModifierCount(menuItem) <= 3) {
                    // Inside this branch the second button is always shown, and the third only for
                    // exactly three sizes.
                    binding.sizeSecond.visibility =
                        if (ModifierHelper.getModifierCount(menuItem) >= 2) View.VISIBLE else View.GONE
                    binding.sizeThird.visibility =
                        if (ModifierHelper.getModifierCount(menuItem) == 3) View.VISIBLE else View.GONE

                    // When it no longer matches the id returned for index 0, selectedSizeId is
                    // cleared so the labels below are filled again.
                    if (selectedSizeId != (f.b(menuItem, 0) as ModifierItem).id) {
                        selectedSizeId = ""
                    }

                    if (selectedSizeId.isEmpty()) {
                        // right-to-left layouts show the sizes in reverse order
                        when (ModifierHelper.getModifierCount(menuItem)) {
                            2 -> {
                                binding.sizeSecond.text = menuItem.sizes.modifierItems[
                                    if (!LanguageManager.getInstance().isArabic()) 1 else 0
                                ].attributes.translatedName.getValue(LanguageManager.getInstance().getSavedLocaleTag())
                                binding.sizeFirst.text = menuItem.sizes.modifierItems[
                                    if (LanguageManager.getInstance().isArabic()) 1 else 0
                                ].attributes.translatedName.getValue(LanguageManager.getInstance().getSavedLocaleTag())
                                selectedSizeId = menuItem.sizes.modifierItems[0].id
                            }
                            3 -> {
                                binding.sizeThird.text = menuItem.sizes.modifierItems[
                                    if (LanguageManager.getInstance().isArabic()) 0 else 2
                                ].attributes.translatedName.getValue(LanguageManager.getInstance().getSavedLocaleTag())
                                binding.sizeSecond.text = (f.b(menuItem, 1) as ModifierItem).attributes
                                    .translatedName.getValue(LanguageManager.getInstance().getSavedLocaleTag())
                                binding.sizeFirst.text = menuItem.sizes.modifierItems[
                                    if (!LanguageManager.getInstance().isArabic()) 0 else 2
                                ].attributes.translatedName.getValue(LanguageManager.getInstance().getSavedLocaleTag())
                                selectedSizeId = menuItem.sizes.modifierItems[0].id
                            }
                        }
                    }

                    // Positions the segmented control on the first selected size. In Arabic the
                    // position is mirrored: with 3 sizes and index 0 selected, it becomes 3 - 1 -
                    // 0 = 2. If no size is selected, the position is left unchanged.
                    val sizes = ModifierHelper.getModifierIterator(menuItem)
                    var index = 0
                    while (sizes.hasNext()) {
                        val next = index + 1
                        val item = sizes.next() as ModifierItem
                        if (!item.attributes.isSelected) {
                            index = next
                            continue
                        }
                        if (LanguageManager.getInstance().isArabic()) {
                            binding.sizesSegmented.setPosition(menuItem.sizes.modifierItems.size - 1 - index, false)
                        } else {
                            binding.sizesSegmented.setPosition(menuItem.sizes.modifierItems.indexOf(item), false)
                        }
                        break
                    }

                    // The listener keeps this menuItem, so it acts on the item shown at setup
                    // time.
                    binding.sizesSegmented.setOnPositionChangedListener(SizePositionListener(this, menuItem))
                    binding.sizesCard.visibility = View.VISIBLE
                } else {
                    // The list mode needs the host activity. It hides the card and shows the label
                    // and the list instead.
                    try {
                        activity?.let { fragmentActivity ->
                            val adapter = SizesAdapter(fragmentActivity, menuPresenter)
                            sizesAdapter = adapter
                            adapter.listener = SizeClickCallback(this, 13)
                            binding.sizesRecyclerView.adapter = adapter
                            ViewCompat.setNestedScrollingEnabled(binding.sizesRecyclerView, false)
                            binding.sizesCard.visibility = View.GONE
                            binding.sizesLabel.visibility = View.VISIBLE
                            binding.sizesRecyclerView.visibility = View.VISIBLE
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } else {
                binding.sizesCard.visibility = View.GONE
            }

            // Every selected size is reported to the presenter in order, so if several are
            // selected, the last one ends up in selectedModifierId.
            val sizes = ModifierHelper.getModifierIterator(menuItem)
            while (sizes.hasNext()) {
                val item = sizes.next() as ModifierItem
                if (item.attributes.isSelected) {
                    val id = item.id
                    selectedModifierId = id
                    menuPresenter.selectSize(id)
                }
            }
        } else {
            // Hidden sizes also skip reporting any selected size to the presenter.
            binding.sizesCard.visibility = View.GONE
        }
    }

    /**
     * Switches between the sandwich only item and the meal.
     *
     * @param set true to show the sandwich only item
     */
    fun sandwichOnly(set: Boolean) {
        // The meal is baseMenuItem or, failing that, a parse of the stored JSON. Gson returns null
        // for a null string, so both being absent gives null here.
        val baseMenuItem1: MenuItem? = baseMenuItem ?: AppUtils.getGson().fromJson(menuItemJson, MenuItem::class.java)

        // The sandwich-only item is built from selectedItemId only once and then reused.
        val menuItem = sandwichOnlyItem ?: menuPresenter.buildMenuItem(this.selectedItemId)

        // Sandwich only is applied only when set is true and an item exists. Otherwise, including
        // when the build returned null, the meal is restored with its flag cleared.
        if (menuItem != null && set) {
            menuItem.isSandwichOnly = true
            this.sandwichOnlyItem = menuItem
            menuItemSelected = menuItem
        } else {
            if (baseMenuItem1 != null) {
                baseMenuItem1.isSandwichOnly = false
            }
            // The meal still holds the cards the customer marked, and its components keep them.
            menuPresenter.setPreserveComboSelections(true)
            menuItemSelected = baseMenuItem1
        }

        // Redisplay unwraps both menuCategory and menuItemSelected, so a null meal or category
        // throws here.
        menuPresenter.setSelectedItem(menuItemSelected)
        showItemInCategory(menuCategory!!, menuItemSelected!!)
    }

    override fun storeMenuItemJson(json: String?) {
        // Later JSON is ignored, so sandwichOnly always rebuilds the meal as it was first
        // delivered.
        if (menuItemJson == null) {
            menuItemJson = json
        }
    }

    override fun showItemInCategory(menuCategory: MenuCategory, menuItem: MenuItem) {
        activity?.let {
            // Display runs through RunOnUiThreadAction only when the host is a BaseActivity;
            // otherwise nothing happens.
            NullableUtils.ifNotNull(it as? BaseActivity, RunOnUiThreadAction(menuItem, this, menuCategory))
        }
    }

    override fun showItemDetail(menuItem: MenuItem) {
        activity?.let {
            // The detail runnable is posted to the host's UI thread.
            NullableUtils.ifNotNull(it as? BaseActivity) { baseActivity: BaseActivity ->
                baseActivity.runOnUiThread(ShowItemDetailRunnable(this, menuItem, baseActivity))
            }
        }
    }

    override fun showAddedToCart(
        item: MenuItem?,
        category: MenuCategory?,
        i: Double,
        status: Int
    ) {
    }

    override fun showModifiers(
        componentPosition: Int,
        componentModifierItems: List<ComponentModifierItem>,
        modifierPosition: Int
    ) {
        (activity as? BaseActivity)?.let {
            // Posted to the UI thread because presenter callbacks may arrive from other threads.
            it.runOnUiThread(ShowModifiersRunnable(this, componentPosition, componentModifierItems, modifierPosition))
        }
    }

    override fun showItemUnavailable(menuItem: MenuItem) {
        // requireContext throws if the fragment is detached. The event work is handed to the
        // tracker's executor instead of running on the calling thread.
        val context = requireContext()
        val executors = CartEventTracker.getInstance()
        executors.getExecutor().execute(ItemEventRunnable(executors, menuItem, context))
    }

    override fun showCategoryAt(index: Int, category: MenuCategory) {
    }

    override fun showCategoryList(visible: Boolean, categories: List<*>?) {
    }

    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
    }

    /** A size picked by the customer; a combo then shows, and is priced with, the components of the size's own combo entry. */
    fun pickSize(id: String) {
        // For a non-combo item only the presenter's size changes, and no new price is requested
        // here.
        selectedModifierId = id
        menuPresenter.selectSize(id)
        if (menuItemSelected!!.isCombo) {
            setupCombos()
            menuPresenter.getItemPrice(menuPresenter.selectedItem, -1)
        }
    }

    override fun applySelectedSize() {
        // Redisplays only when the presenter's size differs from the last picked id, using the
        // presenter's item for that size. menuCategory must be set.
        if (menuPresenter.getSelectedSizeId() != selectedModifierId) {
            val menuItem = menuPresenter.getMenuItemForSize(selectedModifierId)
            menuPresenter.setSelectedItem(menuItem)
            showItemInCategory(menuCategory!!, menuItem)
        }
    }

    override fun showProgress() {
        (activity as? BaseActivity)?.let {
            // Posted to the UI thread when the host is a BaseActivity.
            it.runOnUiThread(ShowContentViews(this))
        }
    }

    override fun showFavoriteStatus(visible: Boolean, message: String) {
    }

    override fun showItemImage(menuItem: MenuItem, view: ImageView) {
    }

    override fun showCategory(menuCategory: MenuCategory) {
    }

    override fun showCampaigns(latestOffers: List<Campaign>) {
    }

    override fun showPopularItems(menuItems: ArrayList<MenuItem>) {
    }

    override fun showError(error: String) {
        (activity as? BaseActivity)?.let {
            // Errors go through ExitWithToastAction, while toasts and info messages below share
            // ShowToastAction.
            ExitWithToastAction(error).invoke(it)
        }
    }

    override fun showRecentItems(menuCategories: ArrayList<MenuItem>) {
    }

    override fun showToast(message: String) {
        (activity as? BaseActivity)?.let {
            ShowToastAction(message).invoke(it)
        }
    }

    override fun showInfo(message: String) {
        (activity as? BaseActivity)?.let {
            ShowToastAction(message).invoke(it)
        }
    }

    override fun showCartCount(count: Int) {
        // At a quantity of 1 the minus button is neither focusable nor clickable and is tinted
        // with the fixed grey value. Any other count, such as 2, enables it with the concept's
        // main colour.
        binding.minus.isFocusable = count != 1
        binding.minus.isClickable = count != 1
        if (count != 1) {
            binding.minus.setColorFilter(
                Color.parseColor(AppCache.getInstance().getColorMain()),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.minus.setColorFilter(Color.parseColor("#BEBEBE"), PorterDuff.Mode.SRC_IN)
        }

        // The count is shown with digits localised by InputValidator.
        binding.quantity.text = InputValidator.localizeDigits(count.toString())
    }

    override fun refreshCartBadgeCount() {
        // The badge is refreshed only when a cart list exists in AppCache.
        if (AppCache.getInstance().cartMenuItems != null) {
            (activity as? BaseActivity)?.let {
                RefreshCartAction().invoke(it)
            }
        }
    }

    override fun hideLoading() {
    }

    /**
     * Returns null while detached from an activity, and the translation otherwise.
     */
    override fun translate(key: String): String? =
        activity?.let { AppCache.getInstance().getTranslation(key) }

    override fun showCampaign(digitalCoupon: Campaign) {
    }

    override fun showDialog(key: String, value: String) {
        // requireContext throws if the fragment is detached.
        AppUtils.showDialog(requireContext(), key, value)
    }

    override fun showItemsOf(category: MenuCategory?, menuItem: MenuItem?) {
    }

    override fun logEvent(
        eventName: String?,
        parameters: HashMap<String, String>?,
        eventValue: String?,
        value: Double
    ) {
        (activity as? BaseActivity)?.let {
            // Forwarded to LogEventAction with the parameters unchanged.
            LogEventAction(eventName, parameters, eventValue, value).invoke(it)
        }
    }

    override fun showComponents(
        componentPosition: Int,
        componentModifierItems: List<ComponentModifierItem>,
        modifierPosition: Int,
        selectedPosition: Int
    ) {
        (activity as? BaseActivity)?.let {
            // The runnable gets the component, modifier and selected positions as passed in.
            it.runOnUiThread(
                ShowComponentsRunnable(
                    this,
                    componentPosition,
                    componentModifierItems,
                    modifierPosition,
                    selectedPosition
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reference is kept only for a MainActivity host. The presenter is created here so
        // onViewCreated can start it.
        activity?.let {
            NullableUtils.ifNotNull(it as? MainActivity) { mainActivity: MainActivity ->
                this.mainActivity = mainActivity
            }
        }

        menuPresenter = MenuItemPresenter(this)
    }

    override fun showAddress(address: String) {
    }

    override fun showEmptyState() {
    }

    override fun refreshItemModifiers(categoryId: String, menuItemId: String) {
    }

    override fun setComponentExpanded(expanded: Boolean, position: Int) {
        // Throws if no selection adapter has been set. Otherwise it records the expanded state for
        // the position and redraws only that row.
        val adapter = selectionAdapter!!
        adapter.selectionStates.put(position, expanded)
        adapter.notifyItemChanged(position)
    }

    override fun setCartExpiry() {
        (activity as? BaseActivity)?.let {
            // Runs only when the host is a BaseActivity.
            SetCartExpiryAction().invoke(it)
        }
    }

    override fun setPresenter(presenter: MenuPresenter?) {
        // A null presenter fails the cast and throws instead of clearing the field.
        this.menuPresenter = presenter as MenuPresenter
    }

    override fun setupFonts() {
    }

    override fun showFavoriteList(visible: Boolean, favorites: ArrayList<Favorite>) {
    }

    override fun showStore(store: Store) {
    }
}
