/*
 * Fills a MenuItemFragment's detail screen from one MenuItem in a single run pass. It covers
 * notes, the favorite card, combo tabs, modifier and ingredient lists, quantity controls, the
 * apply button, sold-out state, the banner, the image and analytics. It reads and writes fragment
 * state that the listeners it installs share, and it toggles the fragment flags isPendingUpdate
 * and isCartLocked around specific steps. It sets view properties directly, so it has to run on
 * the UI thread.
 */
package com.ixravel.menu.views

import adapters.IngredientAdapter
import adapters.ModifierSelectionAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.emoji2.text.g_2
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.lahza.app.R
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import app.errors.AppConfig
import app.core.LanguageManager
import app.core.PreferencesStore
import app.core.AppCache
import androidx.core.view.ViewCompat
import tracking.CartEventTracker
import events.ItemEventRunnable
import java.util.Locale

/**
 * category may be null; it is stored on the fragment as is and sent as a null analytics category.
 */
class MenuItemSetupTask(
    private val item: MenuItem,
    private val fragment: MenuItemFragment,
    private val activity: BaseActivity,
    private val category: MenuCategory?
) : Runnable {

    override fun run() {
        // Notes are written only when present, so empty notes leave the field's current text
        // untouched.
        if (item.attributes.notes.isNotEmpty()) {
            fragment.binding.etItemNotes.setText(item.attributes.notes)
        }
        fragment.binding.overlayLayout.setOnClickListener(
            ColorFilterClickListener(activity, item, fragment)
        )

        fragment.updateFavoriteIcon(item)

        // The favorite card shows only for a non-promo, non-combo item when a customer is stored.
        // INVISIBLE keeps its space in the layout.
        if (!fragment.args.isPromo && PreferencesStore.getInstance().hasCustomer() && !item.isCombo) {
            fragment.binding.favoriteCard.visibility = View.VISIBLE
        } else {
            fragment.binding.favoriteCard.visibility = View.INVISIBLE
        }

        val itemData = HashMap<String, String>().apply {
            put("Item ID", item.id)
            put("Item Name", item.attributes.name)
        }
        fragment.logEvent("ItemView", itemData, "", 0.0)

        // isPendingUpdate stays false while the combo tabs are positioned and their listener
        // attached, and is set true only after that block.
        fragment.isPendingUpdate = false

        // Only combo or sandwich-only items touch the footer and tabs. For other items the footer
        // keeps whatever visibility it already had.
        if (item.isCombo || item.isSandwichOnly) {
            // A combo flagged not itemable hides the footer, but a sandwich-only item always shows
            // it, even with that flag.
            if (item.customFieldObjectMap.isNotItemable && !item.isSandwichOnly) {
                fragment.binding.footerLayout.visibility = View.GONE
            } else {
                fragment.binding.footerLayout.visibility = View.VISIBLE
                if (item.isSandwichOnly) {
                    // The tab index is mirrored for Arabic. A sandwich-only item selects index 1
                    // in other languages and 0 in Arabic, and a combo does the reverse. The
                    // position is set before the change listener is attached.
                    if (!LanguageManager.getInstance().isArabic) {
                        (fragment.binding.mealDealsTabs.segmentedGroup as SegmentedButtonGroup).setPosition(1, false)
                    } else {
                        (fragment.binding.mealDealsTabs.segmentedGroup as SegmentedButtonGroup).setPosition(0, false)
                    }
                } else {
                    if (LanguageManager.getInstance().isArabic) {
                        (fragment.binding.mealDealsTabs.segmentedGroup as SegmentedButtonGroup).setPosition(1, false)
                    } else {
                        (fragment.binding.mealDealsTabs.segmentedGroup as SegmentedButtonGroup).setPosition(0, false)
                    }
                }
                (fragment.binding.mealDealsTabs.segmentedGroup as SegmentedButtonGroup).setOnPositionChangedListener(
                    SegmentedGroupListener(fragment)
                )
            }
        }

        fragment.isPendingUpdate = true
        // setupModifiers runs with isCartLocked false, and the flag is set back to true right
        // after, so it reads false only during that call.
        fragment.isCartLocked = false
        fragment.setupModifiers(item)
        fragment.isCartLocked = true

        fragment.apply {
            // Groups are built when isLoaded is set or the presenter reports at least one modifier
            // group; otherwise the list is hidden.
            if (isLoaded || (fragment.menuPresenter.modifierGroupCount > 0)) {
                val booleans = HashMap<Int, Boolean>()
                for (group in item.modifierGroups) {
                    // Maps each group's position to whether it has no free modifiers; for example,
                    // free counts [0, 2] give {0: true, 1: false}.
                    booleans[item.modifierGroups.indexOf(group)] =
                        group.attributes.freeModifiersCount == 0
                }
                // The loaded flag is cleared so a later run builds the groups only if the item has
                // modifier groups.
                isLoaded = false
                selectionAdapter = ModifierSelectionAdapter(
                    fragment.activity,
                    fragment.menuPresenter,
                    booleans
                )
                // The adapter was created on the line above, so the non-null assertion holds here.
                selectionAdapter!!.listener = ModifierChangeListener(fragment, item)
                binding.apply {
                    modifierGroupsRecyclerView.adapter = selectionAdapter
                    // Nested scrolling is turned off for this list, as it is for the ingredient
                    // list below.
                    ViewCompat.setNestedScrollingEnabled(modifierGroupsRecyclerView, false)
                    modifierGroupsRecyclerView.visibility = View.VISIBLE
                }

            } else {
                fragment.binding.modifierGroupsRecyclerView.visibility = View.GONE
            }
        }

        // Ingredient removal is shown only when the item has ingredients; otherwise the list and
        // its title are hidden.
        if (fragment.menuPresenter.ingredientCount > 0) {
            g_2.i("remove_ingredients_caps", "REMOVE INGREDIENTS", fragment.binding.ingredientsLabel)
            fragment.itemListener =
                IngredientAdapter(fragment.activity, fragment.menuPresenter)
            // The ingredient adapter is kept in the fragment's itemListener field and gets its own
            // change listener.
            fragment.itemListener!!.listener = IngredientChangeListener(fragment)
            fragment.binding.apply {
                ingredientsRecyclerView.adapter = fragment.itemListener
                ViewCompat.setNestedScrollingEnabled(ingredientsRecyclerView, false)
                ingredientsLabel.visibility = View.VISIBLE
                ingredientsRecyclerView.visibility = View.VISIBLE
            }
        } else {
            fragment.binding.ingredientsLabel.visibility = View.GONE
            fragment.binding.ingredientsRecyclerView.visibility = View.GONE
        }


        // The minus control is disabled and drawn grey at quantity 1 and enabled in the main color
        // otherwise. For example, quantity 3 is clickable and tinted with colorMain. colorMain
        // must be a color string Color.parseColor accepts, or it throws.
        fragment.binding.minus.isFocusable = (item.attributes.quantity != 1)
        fragment.binding.minus.isClickable = (item.attributes.quantity != 1)
        fragment.binding.minus.setColorFilter(
            Color.parseColor(if (item.attributes.quantity != 1) AppCache.getInstance().colorMain else "#BEBEBE"),
            PorterDuff.Mode.SRC_IN
        )

        fragment.showCartCount(item.attributes.quantity)
        fragment.binding.apply {
            // The label is "add_to_bag" only for a new item, meaning selectedIndex is negative and
            // the presenter is not editing; any other case shows "update".
            applyButton.text = if (fragment.selectedIndex < 0 && !fragment.menuPresenter.isEditing) {
                AppCache.getInstance().getTranslation("add_to_bag")
            } else {
                AppCache.getInstance().getTranslation("update")
            }
        }

        // The price of the presenter's selected item is requested with -1, and requested again
        // below after setupCombos has run.
        fragment.menuPresenter.getItemPrice(fragment.menuPresenter.selectedItem, -1)

        fragment.binding.coordinator.visibility = View.VISIBLE
        fragment.binding.contentLayout.visibility = View.VISIBLE

        // A menu-only application gets the disabled tint, but the button stays enabled and still
        // receives the click listener below.
        fragment.binding.applyButton.backgroundTintList =
            if (AppCache.getInstance().application.attributes.menuOnly) {
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.disabled_tint
                    )
                )
            } else {
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.primary_tint
                    )
                )
            }

        fragment.binding.applyButton.setOnClickListener(
            AddToCartClickListener(
                fragment,
                item,
                category,
                activity
            )
        )

        // Dialogs are dismissed before the fragment's selection state and combos are set up.
        activity.dismissDialogs()

        fragment.apply {
            menuItemSelected = item
            menuCategory = category
            setupCombos()
            menuPresenter.getItemPrice(menuPresenter.selectedItem, -1)

            // A sandwich-only item never replaces baseMenuItem.
            if (!item.isSandwichOnly) {
                baseMenuItem = item
            }
        }

        // This check runs after the tint and click listener were set above, so a sold-out item
        // overrides the tint and disables the button. No check is made without a store ID.
        if (AppCache.getStoreId() != null) {
            if (item.outOfStockLocations.contains(AppCache.getStoreId())) {
                //display as sold out
                g_2.i(
                    "sold_out",
                    "SOLD OUT",
                    fragment.binding.noticeText
                )
                fragment.binding.noticeText.visibility = View.VISIBLE
                fragment.binding.logoImage.setColorFilter(
                    ContextCompat.getColor(fragment.requireContext(), R.color.soldout)
                )
                fragment.binding.applyButton.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.disabled_tint
                    )
                )
                fragment.binding.applyButton.isEnabled = false
            }
        }

        // The banner shows only for a positive list price, so a list price of 0.0 hides it.
        if (item.listPrice > 0) {
            fragment.binding.bannerImage.visibility = View.VISIBLE
        } else {
            fragment.binding.bannerImage.visibility = View.GONE
        }

        fragment.binding.resultsShimmer.visibility = View.GONE
        // Falls back to the default image when the image is null, empty, or the literal text
        // "null" in any letter case.
        var finalItemImage =
            if (item.image != null && !item.image.equals(
                    "null",
                    true
                ) && item.image.isNotEmpty()
            ) item.image else "https://cdn.menu-platform.example/system/default-image.png"

        // The URL is lowercased before the case-sensitive check, so any image name containing
        // default-image.png in any case is replaced by the single default image.
        if (finalItemImage.lowercase(Locale.getDefault()).contains("default-image.png", false)) {
            finalItemImage = "https://cdn.menu-platform.example/system/default-image.png"
        }

        // One specific app key switches both the Glide transform and the ImageView scale type to
        // center-inside; every other key uses center-crop, so the two always match.
        val isCenterInside = AppConfig.getAppKey().equals("kEtf49uNF9cqIUH2", true)
        val listenVis: RequestOptions =
            if (isCenterInside) {
                RequestOptions.centerInsideTransform()
            } else {
                RequestOptions.centerCropTransform()
            }
        if (isCenterInside) {
            fragment.binding.logoImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            fragment.binding.logoImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Memory caching stays on, and DiskCacheStrategy.ALL stores both the source and the
        // transformed image on disk.
        Glide.with(activity!!)
            .load(finalItemImage)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(listenVis)
            .listener(ImageLoadListener(fragment))
            .into(fragment.binding.logoImage)


        // The item view is reported to analytics only once per fragment
        if (!fragment.isRefreshing) {
            // The flag is set before logging, so a later run on the same fragment skips both
            // analytics events.
            fragment.isRefreshing = true
            // fragment.activity is null when the fragment is not attached, in which case the
            // analytics event is skipped.
            val activityRef = fragment.activity
            if (activityRef != null) {
                val params = Bundle()
                params.putString("item_id", item.id)
                params.putString(
                    "item_name",
                    item.getName(LanguageManager.getInstance().savedLocaleTag)
                )
                // With no category, item_category is put as null.
                params.putString(
                    "item_category",
                    if (category != null) category.getName(
                        LanguageManager.getInstance().savedLocaleTag
                    ) else null
                )
                // The reported price is the item's price for the current store ID.
                params.putDouble(
                    "price", item.getPrice(
                        AppCache.getStoreId()
                    )
                )
                FirebaseAnalytics.getInstance(activityRef)
                    .logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
            }

            val trackerActivity = fragment.activity
            if (trackerActivity != null) {
                CartEventTracker.getInstance().apply {
                    // The item_view event is handed to the tracker's executor instead of being
                    // sent inline.
                    getExecutor().execute(ItemEventRunnable(this, item, trackerActivity, "item_view"))
                }
            }

        }
    }
}
