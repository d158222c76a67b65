/*
 * Drives the menu screens of an Android ordering app: it loads categories and items from a local
 * database or the menu API, filters them by the store chosen for the order, binds rows to view
 * holders, and handles customization, pricing, validation and cart writes for one selected item.
 * Working state lives in public fields that callbacks and executor tasks overwrite. The most
 * important is selectedItem, which binders, toggles and price calls read and change in place. A
 * typical item flow runs loadItem (or buildMenuItem) to resolve sizes, modifier groups,
 * ingredients, default selections and initial visibility. Each toggle then calls
 * updateVisibilityRules followed by getItemPrice, which pushes the total to the view, and
 * validateAndAddToCart or saveItem check group minimums before the item reaches AppCache. Results
 * reach the user only through the MenuView that the constructor registers with.
 */
package app.menu;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ModifierItemAdapter;
import app.config.FeatureFlags;
import app.analytics.AnalyticsHolder;
import app.analytics.tracking.AnalyticsTracker;
import app.api.CustomerApi;
import app.api.MenuApi;
import app.api.OrderApi;
import app.api.StoreApi;
import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.service.CustomerService;
import app.api.service.MenuService;
import app.api.service.OrderService;
import app.base.BaseView;
import app.campaign.StoreLocationMatcher;
import app.campaign.StoreModifierFilter;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.MenuHelper;
import app.core.PreferencesStore;
import app.menu.listeners.CouponClickListener;
import app.errors.AppConfig;
import app.errors.AppUtils;
import app.functions.FlattenList;
import app.functions.ToStringMapper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import kotlin.NoWhenBranchMatchedException;
import app.listeners.IngredientImageListener;
import io.reactivex.Observable;
import kotlin.text.StringsKt;
import modifiers.ModifierPriceHelper;
import modifiers.ModifierHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lahza.app.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.menu.viewholders.IngredientCheckClickListener;
import com.ixravel.menu.viewholders.IngredientContainerClickListener;
import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemCheckClickListener;
import com.ixravel.menu.viewholders.ModifierItemClickListener;
import com.ixravel.menu.viewholders.ModifierItemMinusClickListener;
import com.ixravel.menu.viewholders.ModifierItemPlusClickListener;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.NewModifierItemCheckClickListener;
import com.ixravel.menu.viewholders.NewModifierItemClickListener;
import com.ixravel.menu.viewholders.ModifierItemDecrementListener;
import com.ixravel.menu.viewholders.ModifierItemIncrementListener;
import com.ixravel.menu.viewholders.SizeItemToggleClickListener;
import com.ixravel.menu.viewholders.SizeItemToggleListener;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.promotions.data.CampaignToAdd;
import com.ixravel.promotions.data.CouponToAdd;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.ApplicationAttributes;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CurrencyFormat;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemAttributes;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.requestbodies.AddFavoriteItemBody;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MenuItemPresenter implements MenuPresenter {
    /**
     * Categories that processCategories accepted: enabled, with at least one enabled item that is
     * not excluded at the order store. At the end of its path without a category id, this list is
     * rebuilt through a HashSet, so its order is the set's iteration order. filterCategories sorts
     * the displayed result into visibleCategories.
     */
    public ArrayList<MenuCategory> allCategories = new ArrayList<>();
    /**
     * Results of the last searchItems call, after disabled and store-excluded items are dropped.
     * bindMenuItem and getMenuItemCount read it whenever they are given a null category.
     */
    public ArrayList<MenuItem> searchResults;
    /**
     * Re-entry guard for loadCategories. The constructor sets it to true, and only
     * processCategories sets it back to false, on its path without a category id. So
     * loadCategories does nothing until that path has run once.
     */
    public boolean categoriesLoading;
    /**
     * Category list fetched by loadCategories. It is replaced on each successful response, then
     * filtered by the order store and sorted before the per-category item requests are sent.
     */
    public ArrayList<MenuCategory> sortedCategories;
    /**
     * Set back to zero whenever loadCategories starts a new load.
     */
    public int loadedCategoryCount;
    /**
     * Category of the item being opened. It can be a category that carries only an id, as set by
     * setCategoryId. openSelectedItem and openItem search for a category when this is null.
     */
    public MenuCategory selectedCategory;
    /**
     * The item being customized. Binders, toggles, pricing and validation all read and change this
     * object in place. Replacing it through loadItem, quickAdd, setSelectedItem or setCurrentItem
     * therefore discards every pending selection.
     */
    public MenuItem selectedItem;
    /**
     * Scratch slot: each filter and bind method that parses an item's stored JSON writes the
     * parsed item here, overwriting the previous one.
     */
    public MenuItem fetchedItem;
    /**
     * Image view handed in by quickAdd. addToCart passes it to view.showItemImage once and then
     * sets it to null, so later adds go through showSelectedItem.
     */
    public ImageView itemImage;
    /**
     * Popular items exactly as the API returned them; filteredPopularItems holds the subset
     * allowed at the order store.
     */
    public ArrayList<MenuItem> popularItems;
    /**
     * Recently ordered items as the API returned them; filteredRecentItems holds the store-allowed
     * subset.
     */
    public ArrayList<MenuItem> recentItems;
    /**
     * Campaigns from loadCampaigns. bindCoupon, openCampaign and getCampaignCount index into or
     * count this list.
     */
    public List<Campaign> campaigns;
    /**
     * Store-filtered copies of favorites, popular items and recent items. Each is cleared and
     * rebuilt only by its own filter method, and only while AppCache reports a store id; otherwise
     * it keeps its last contents.
     */
    public ArrayList<Favorite> filteredFavorites;
    public ArrayList<MenuItem> filteredPopularItems;
    public ArrayList<MenuItem> filteredRecentItems;
    /**
     * Accumulator for paged favorite loads. loadFavorites appends every page here and moves the
     * whole list into favorites only after the last page arrives.
     */
    public ArrayList<Favorite> fetchedFavorites;
    /**
     * Order store id that a bind method last used to price an item for that store.
     */
    public String locationId;
    /**
     * Free-text notes from setNotes. They are copied onto the item's attributes just before the
     * item is saved or added to the cart.
     */
    public String notes;
    /**
     * Id of the combo entry whose component selections findItemById snapshots before copying them
     * to another entry.
     */
    public String comboId;
    public ArrayList<Favorite> favorites;
    /**
     * Index into selectedItem.combo used by every combo component and combo modifier method; set
     * through setComboIndex.
     */
    public int comboIndex;
    /**
     * When true, filterComponents keeps a component's existing selection instead of forcing its
     * first item.
     */
    public boolean preserveComboSelections;
    /**
     * Maps a combo component id to the index of its selected item. selectComponentItem reads it to
     * deselect the previous choice, and filterComponents fills it.
     */
    public HashMap<String, Integer> comboSelections;
    /**
     * Limits loadMenuFromDatabase: while this is three or less, a MenuLoadTask runs; above that,
     * the stored menu is used directly. processCategories resets it to zero.
     */
    public int retryCount;
    /**
     * True only after preselectSingleStore has stored a single branch as the order store.
     * hasPreselectedStore returns it.
     */
    public boolean hasLocation;
    /**
     * Categories to display. filterCategories clears and refills this same list on every call and
     * returns it, so a reference obtained earlier changes under its holder.
     */
    public ArrayList<MenuCategory> visibleCategories;
    /**
     * Maps a location id to the categories excluded there. processCategories builds it from each
     * category's excluded locations, and filterCategories reads it.
     */
    public HashMap<String, HashSet<MenuCategory>> categoriesByExcludedLocation;
    /**
     * The screen this presenter drives; every result, message and price reaches the user through
     * it.
     */
    public MenuView view;

    /**
     * Recomputes the free-modifier badge for every visible modifier group of selectedItem and
     * reports it through view.updateFreeModifierBadge with the group's index. Groups with no free
     * allowance always get true. For the other groups, selected items are folded into a running
     * count with q0_2.c. While the result stays below the allowance, the badge is set to false.
     * When the result reaches or passes the allowance, the badge is set to true and the count is
     * clamped to the allowance, which fails the loop guard for every later item.
     */
    @Override
    public final void updateFreeModifierStates() {
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            // Groups whose visibility config holds the initial value "hidden" get no badge update.
            // A null config or a null initial value counts as visible here.
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null
                    && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            // The view addresses a group row by the group's position in the item's own list.
            int groupIndex = selectedItem.getModifierGroups().indexOf(group);
            if (group.getAttributes().getFreeModifiersCount() == 0) {
                view.updateFreeModifierBadge(true, groupIndex);
                continue;
            }
            int selectedCount = 0;
            for (ModifierItem item : group.getModifierItems()) {
                if (item.getAttributes().isSelected() && group.getAttributes().getFreeModifiersCount() > 0
                        && selectedCount < group.getAttributes().getFreeModifiersCount()) {
                    if (q0_2.c(item, selectedCount) < group.getAttributes().getFreeModifiersCount()) {
                        if (groupIndex >= 0) {
                            view.updateFreeModifierBadge(false, groupIndex);
                        }
                        selectedCount = q0_2.c(item, selectedCount);
                        continue;
                    }
                    if (groupIndex >= 0) {
                        view.updateFreeModifierBadge(true, groupIndex);
                    }
                    selectedCount = group.getAttributes().getFreeModifiersCount();
                }
            }
            // A group that has an allowance but whose selected items never advanced the count ends
            // in the false badge state.
            if (selectedCount == 0 && group.getAttributes().getFreeModifiersCount() > 0 && groupIndex >= 0
                    && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                view.updateFreeModifierBadge(false, groupIndex);
            }
        }
    }

    /**
     * Binds one modifier group header and builds a new ModifierItemAdapter for its items on every
     * bind. forceFree, or a group with no free allowance, reaches the adapter as noFreeModifiers.
     * The selection counter comes from holder.presenter.getSelectedModifierCount, so it reflects
     * the live selections of the presenter the holder was given.
     */
    @Override
    public final void bindModifierGroup(int position, ModifierGroupViewHolder holder, boolean forceFree) {
        ModifierGroup group = selectedItem.getModifierGroups().get(position);
        int freeModifiersCount = selectedItem.getModifierGroups().get(position).getAttributes().getFreeModifiersCount();
        boolean visible = true;
        boolean noFreeModifiers = freeModifiersCount == 0 || forceFree;
        VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
        // In this method, a visibility config whose initial value is null hides the group just
        // like one set to "hidden", while the price and validation checks treat a null initial
        // value as visible. Hidden groups still get their name and adapter bound further down.
        if (visibilityConfig != null && (visibilityConfig.getInitialValue() == null
                || visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))) {
            holder.nameContainer.setVisibility(View.GONE);
            holder.free.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
            visible = false;
        } else {
            holder.nameContainer.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.VISIBLE);
        }
        if (visible) {
            int minimum = group.getAttributes().getMinimum();
            int maximum = group.getAttributes().getMaximum();
            // Hint text depends on the range. With a positive minimum: a larger maximum gives
            // "Select at least (min)", an equal maximum gives "Select (max)", and a smaller one
            // hides the hint. With minimum zero, the counter is hidden and a positive maximum
            // gives "Select up to (max)". Example: minimum 1, maximum 3 and nothing selected shows
            // the counter "0/3" and "(Select at least 1)" when the default translations apply.
            if (minimum > 0) {
                String format;
                String selectedCount;
                // Arabic uses a backslash between the two numbers instead of a slash. Both numbers
                // go through InputValidator.localizeDigits before they replace the (x) and (y)
                // markers.
                if (LanguageManager.getInstance().isArabic()) {
                    selectedCount = InputValidator.localizeDigits(String.valueOf(holder.presenter.getSelectedModifierCount(group)));
                    format = "(x)\\(y)";
                } else {
                    selectedCount = InputValidator.localizeDigits(String.valueOf(holder.presenter.getSelectedModifierCount(group)));
                    format = "(x)/(y)";
                }
                holder.minimumMaximum.setText(format.replace("(x)", selectedCount)
                        .replace("(y)", InputValidator.localizeDigits(String.valueOf(maximum))));
                holder.minimumMaximum.setVisibility(View.VISIBLE);
                if (maximum > minimum) {
                    holder.select.setText(AppCache.getInstance().getTranslationOrDefault("select_atleast", "(Select at least (x))")
                            .replace("(x)", InputValidator.localizeDigits(String.valueOf(minimum))));
                    holder.select.setVisibility(View.VISIBLE);
                } else if (maximum != minimum) {
                    holder.select.setVisibility(View.INVISIBLE);
                } else {
                    holder.select.setText(AppCache.getInstance().getTranslationOrDefault("select_x", "(Select (x))")
                            .replace("(x)", InputValidator.localizeDigits(String.valueOf(maximum))));
                    holder.select.setVisibility(View.VISIBLE);
                }
            } else if (minimum != 0) {
                holder.select.setVisibility(View.INVISIBLE);
            } else {
                holder.minimumMaximum.setVisibility(View.GONE);
                if (maximum <= 0) {
                    holder.select.setVisibility(View.INVISIBLE);
                } else {
                    holder.select.setText(AppCache.getInstance().getTranslationOrDefault("select_up_to_x", "(Select up to (x))")
                            .replace("(x)", InputValidator.localizeDigits(String.valueOf(maximum))));
                    holder.select.setVisibility(View.VISIBLE);
                }
            }
            // The free line is shown only when the group grants free modifiers, with that count in
            // place of (x).
            if (group.getAttributes().getFreeModifiersCount() > 0) {
                holder.free.setText(AppCache.getInstance().getTranslationOrDefault("select_modifiers_for_free", "Select (x) modifiers for free")
                        .replace("(x)", InputValidator.localizeDigits(String.valueOf(group.getAttributes().getFreeModifiersCount()))));
                holder.free.setVisibility(View.VISIBLE);
            } else {
                holder.free.setVisibility(View.GONE);
            }
        }
        holder.name.setText(group.getAttributes().getName());
        // A new layout manager and adapter are made on every bind, so the adapter always wraps the
        // current group object and its position.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context));
        ModifierItemAdapter adapter = new ModifierItemAdapter(holder.context, holder.presenter, position, group, noFreeModifiers);
        adapter.listener = holder.listener;
        holder.recyclerView.setAdapter(adapter);
    }

    /**
     * Applies a tap on a modifier item, then refreshes visibility and price. In a single-choice
     * group (maximum 1), every item is rewritten so that at most the tapped one is selected. With
     * minimum 1 as well, the tap is forced to a selection, so the last choice cannot be cleared.
     * Example: with minimum 1 and maximum 1, tapping the selected item with isSelected false keeps
     * it selected and clears the others. In other groups, a new selection is refused with the
     * maximum-limit message once the count reached through q0_2.c is at or above the maximum; a
     * deselection is always applied.
     */
    @Override
    public final void onModifierItemToggled(boolean isSelected, int groupIndex, ModifierGroup group, int itemIndex, ModifierItem item) {
        int maximum = group.getAttributes().getMaximum();
        int selectedCount = 0;
        if (maximum == 1) {
            if (group.getAttributes().getMinimum() == 1) {
                isSelected = true;
            }
            // The group is looked up in selectedItem by groupIndex and items are matched by id, so
            // the change is written to the live item.
            for (ModifierItem modifierItem : selectedItem.getModifierGroups().get(groupIndex).getModifierItems()) {
                modifierItem.getAttributes().setSelected(isSelected && modifierItem.getId().equals(item.getId()));
            }
        } else {
            ModifierGroup targetGroup = selectedItem.getModifierGroups().get(groupIndex);
            if (targetGroup != null) {
                for (ModifierItem modifierItem : targetGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        selectedCount = q0_2.c(modifierItem, selectedCount);
                    }
                }
                if (isSelected && selectedCount >= group.getAttributes().getMaximum()) {
                    view.showInfo(AppCache.getInstance().getTranslation("modifier_maximum_limit"));
                } else {
                    ModifierItem itemInGroup = targetGroup.getModifierItems().get(itemIndex);
                    // The item at itemIndex is changed only when its id matches the tapped item,
                    // so an outdated index leaves the group untouched instead of changing a
                    // different item.
                    if (itemInGroup.getId().equals(item.getId())) {
                        itemInGroup.getAttributes().setSelected(isSelected);
                        // Clearing an item resets its quantity to 1, so selecting it again starts
                        // from one.
                        if (!isSelected) {
                            itemInGroup.getAttributes().setQuantity(1);
                        }
                    }
                }
            }
        }
        // Visibility is recomputed before pricing because getItemPrice skips groups marked hidden.
        // In the reverse order, the price would use the previous visibility.
        updateVisibilityRules();
        getItemPrice(selectedItem, groupIndex);
    }

    /**
     * Size count as ModifierHelper reports it for selectedItem.
     */
    @Override
    public final int getSizeCount() {
        return ModifierHelper.getModifierCount(selectedItem);
    }

    /**
     * Refetches the order store held in AppCache. On success it saves the fresh copy, shows it and
     * runs checkStoreStatus. A response that is not a JSONObject, or whose data fails to parse, is
     * routed into onError, which logs it and shows the store captured before the request. Without
     * an order store, nothing happens.
     */
    @Override
    public final void refreshOrderStore() {
        Store store = AppCache.getInstance().getOrderStore();
        if (store != null) {
            new StoreApi().getStore(store.getId(), new ApiCallback() {
                @Override
                public final void onError(Object error) {
                    AppUtils.logError(error);
                    view.showStore(store);
                }

                @Override
                public final void onSuccess(Object response) {
                    Object error;
                    if (response instanceof JSONObject) {
                        try {
                            Store updatedStore = Store.parseStore(((JSONObject) response).getJSONObject("data"));
                            AppCache.getInstance().setOrderStore(updatedStore);
                            view.showStore(updatedStore);
                            // checkStoreStatus reads the order store from AppCache, so it has to
                            // run after the refreshed store has been saved there.
                            checkStoreStatus();
                            return;
                        } catch (JSONException exception) {
                            error = exception;
                            exception.printStackTrace();
                        }
                    } else {
                        // Responses of any other type are also passed to onError.
                        error = "";
                    }
                    onError(error);
                }
            });
        }
    }

    /**
     * Picks the order branch automatically when the app has forceLocation 0 and exactly one order
     * type that is not delivery. It requests the store list and acts only when exactly one store
     * comes back. That store becomes the order store when the single order type is pickup and the
     * store has pickup enabled, or when the type is dine-in. Every other outcome sets hasLocation
     * to false and marks no preselected branch. view.onStorePreselected is called only on the two
     * success paths.
     */
    @Override
    public final void preselectSingleStore() {
        ApplicationAttributes attributes = AppCache.getInstance().getApplication().getAttributes();
        if (attributes.getForceLocation() == 0 && attributes.getOrderTypes().size() == 1
                && !attributes.getOrderTypes().contains(OrderType.DELIVERY)) {
            StoreApi storeApi = new StoreApi();
            ApiCallback callback = new ApiCallback() {
                @Override
                public final void onSuccess(Object response) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        JSONArray dataArray = json.getJSONArray("data");
                        if (dataArray.length() == 1) {
                            Store store = Store.parseStore(dataArray.getJSONObject(0));
                            // Facilities arrive in the included array. Only the first one whose id
                            // the store lists is appended to the store's facilities, because the
                            // loop breaks after it.
                            if (json.has("included") && !json.isNull("included")) {
                                ArrayList<Facility> facilities = AppUtils.getGson()
                                        .fromJson(json.getJSONArray("included").toString(), new FacilityListToken().getType());
                                for (Facility facility : facilities) {
                                    if (store.getFacilitiesIds().contains(facility.getId())) {
                                        ArrayList<Facility> updatedFacilities = new ArrayList<>(store.getFacilities());
                                        updatedFacilities.add(facility);
                                        store.setFacilities(updatedFacilities);
                                        break;
                                    }
                                }
                            }
                            // The size check above guarantees exactly one order type, so the
                            // iterator's next() returns it.
                            OrderType singleType = AppCache.getInstance().getApplication().getAttributes().getOrderTypes()
                                    .iterator().next();
                            if (singleType.equals(OrderType.PICKUP) && store.getAttributes().getPickupEnabled() == 1) {
                                AppCache.getInstance().setOrderStore(store);
                                AppCache.getInstance().setOrderType(singleType);
                                hasLocation = true;
                                AppCache.getInstance().setPreselectedBranch(true);
                            } else {
                                // A pickup order type at a store with pickup disabled lands here
                                // too and returns, because only dine-in continues past this point.
                                if (!singleType.equals(OrderType.DINE_IN)) {
                                    hasLocation = false;
                                    AppCache.getInstance().setPreselectedBranch(false);
                                    return;
                                }
                                AppCache.getInstance().setOrderStore(store);
                                AppCache.getInstance().setOrderType(singleType);
                                hasLocation = true;
                                AppCache.getInstance().setPreselectedBranch(true);
                            }
                            view.onStorePreselected();
                        }
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }

                @Override
                public final void onError(Object error) {
                    AppUtils.logError(error);
                }
            };
            storeApi.enqueue(storeApi.service.getStores(HeaderFactory.instance.getJsonHeaders(), "1", "30", "facilities"), callback);
        } else {
            // When the configuration does not qualify, no branch is preselected. With
            // forceLocation 1, any stored order store is also cleared and the order type is set to
            // NONE.
            hasLocation = false;
            AppCache.getInstance().setPreselectedBranch(false);
            if (attributes.getForceLocation() == 1) {
                AppCache.getInstance().setOrderStore(null);
                AppCache.getInstance().setOrderType(OrderType.NONE);
            }
        }
    }

    /**
     * Fetches the customer's recent items through the shared OrderApi instance, creating it first
     * when it is null. On success the list is replaced and filterRecentItems rebuilds the
     * store-allowed subset. The view gets the raw list when AppCache has no store id, and the
     * filtered one otherwise. JSON errors are only printed and leave the view without an update.
     */
    @Override
    public final void loadRecentItems() {
        if (OrderApi.instance == null) {
            OrderApi.instance = new OrderApi();
        }
        OrderApi orderApi = OrderApi.instance;
        ApiCallback callback = new ApiCallback() {
            @Override
            public final void onSuccess(Object response) {
                try {
                    JSONArray dataArray = new JSONObject(response.toString()).getJSONArray("data");
                    recentItems.clear();
                    recentItems = AppUtils.getGson().fromJson(dataArray.toString(), new MenuItemSyncToken().getType());
                    filterRecentItems();
                    view.showRecentItems(AppCache.getStoreId() == null ? recentItems : filteredRecentItems);
                } catch (JSONException error) {
                    error.printStackTrace();
                }
            }

            @Override
            public final void onError(Object error) {
                AppUtils.logError(error);
            }
        };
        orderApi.enqueue(((OrderService) orderApi.service).getRecentItems(HeaderFactory.instance.getJsonHeaders()), callback);
    }

    /**
     * Binds one ingredient row of selectedItem. The checkbox shows the inverse of the ingredient's
     * selected flag, matching setIngredientEnabled, which stores selected as the opposite of
     * enabled; an ingredient left in is therefore checked. Ingredients with minimum 1 get a
     * disabled checkbox.
     */
    @Override
    public final void bindIngredient(int position, IngredientViewHolder holder) {
        Ingredient ingredient = selectedItem.getIngredients().get(position);
        holder.check.setChecked(!ingredient.getAttributes().isSelected());
        holder.container.setOnClickListener(new IngredientContainerClickListener(holder, ingredient));
        holder.check.setEnabled(ingredient.getAttributes().getMinimum() != 1);
        holder.check.setOnClickListener(new IngredientCheckClickListener(holder, ingredient));
        String image = ingredient.getAttributes().getImage();
        // Glide loads the image only when the value is not null, not the text "null", not empty
        // and does not contain default-image.png; otherwise the image view is hidden.
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
                && !image.toLowerCase().contains("default-image.png")) {
            Glide.with(holder.context).load(image).apply(RequestOptions.centerCropTransform()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new IngredientImageListener(holder)).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.name.setText(ingredient.getAttributes().getName());
        boolean isArabic = LanguageManager.getInstance().isArabic();
        TextView price = holder.price;
        StringBuilder builder;
        // Arabic places "+" after the formatted price. Other languages start from c_2.j("+") and
        // append the price to it.
        if (isArabic) {
            builder = new StringBuilder();
            builder.append(InputValidator.formatPrice(ingredient.getAttributes().getPrice()));
            builder.append("+");
        } else {
            builder = android.support.v4.media.c_2.j("+");
            builder.append(InputValidator.formatPrice(ingredient.getAttributes().getPrice()));
        }
        price.setText(builder.toString());
    }

    /**
     * Binds one modifier item row on the item screen. It sets the selection image and click
     * listeners that carry both the group index and the item index, an optional image, a
     * name-and-price line rendered from HTML, and a quantity stepper. The price part is built
     * three ways: one for Arabic or French, one for names that ModifierItemViewHolder.isLatinText
     * rejects, and one for Latin names in other languages, which get the concept's own currency
     * layout.
     */
    @Override
    public final void bindModifierItem(int groupIndex, ModifierGroup group, int itemIndex, ModifierItemViewHolder holder) {
        ModifierItem item = group.getModifierItems().get(itemIndex);
        if (item.getAttributes().isSelected()) {
            holder.check.setImageResource(R.drawable.modifier_item_selected);
        } else {
            holder.check.setImageResource(R.drawable.modifier_item_unselected);
        }
        holder.checkLayout.setOnClickListener(new ModifierItemCheckClickListener(holder, item, groupIndex, group, itemIndex));
        holder.clickableLayout.setOnClickListener(new ModifierItemClickListener(holder, item, groupIndex, group, itemIndex));
        String image = item.getAttributes().getImage();
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
                && !image.toLowerCase().contains("default-image.png")) {
            Glide.with(holder.context).load(image).apply(RequestOptions.centerCropTransform())
                    .placeholder(R.drawable.imagepicker_image_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        StringBuilder builder;
        SpannedString priceText;
        // Latin names outside Arabic and French are priced with the concept's decimal places and
        // currency format instead of InputValidator.formatPrice.
        if (!LanguageManager.getInstance().isArabic() && !LanguageManager.getInstance().isFrench()) {
            // A name that fails isLatinText puts the price first and "+" after it, as Arabic does
            // elsewhere.
            if (!ModifierItemViewHolder.isLatinText(item.getAttributes().getTranslatedName()
                    .getValue(LanguageManager.getInstance().getSavedLocaleTag()))) {
                builder = new StringBuilder();
                builder.append(InputValidator.formatPrice(item.getAttributes().getPrice()));
                builder.append("+");
            } else {
                builder = android.support.v4.media.c_2.j("+");
                double price = item.getAttributes().getPrice();
                Concept concept = AppCache.getInstance().getConcept();
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(LanguageManager.getSystemLocale());
                // When the concept has decimal places, the pattern comes from c_2.j("#,##0.") with
                // that many zeros appended. With none, the pattern is "#", which prints no
                // fraction and rounds half-even, so 2.5 becomes 2 and 3.5 becomes 4.
                String pattern = concept.getDecimalPlaces() > 0
                        ? android.support.v4.media.c_2.j("#,##0.").append(StringsKt.repeat("0", concept.getDecimalPlaces()))
                        .toString() : "#";
                // The formatting symbols come from LanguageManager.getSystemLocale, not from the
                // saved locale tag used for names.
                String amount = new DecimalFormat(pattern, symbols).format(price);
                CurrencyFormat currencyFormat = concept.getCurrencyFormat();
                // The two currency*Amount layouts put the amount first and the translated currency
                // text after it; the two amount* layouts put the currency text first. In every
                // layout, only the currency text is scaled to 0.58 of normal size. This is done by
                // a RelativeSizeSpan that starts at the builder's length before the currency text
                // was appended.
                switch (currencyFormat) {
                    case currencySymbolAmount: {
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        spannable.append(InputValidator.localizeDigits(amount));
                        spannable.append(" ");
                        RelativeSizeSpan span = new RelativeSizeSpan(0.58F);
                        int length = spannable.length();
                        spannable.append(AppCache.getInstance().getTranslation(concept.getCurrencySymbol()));
                        spannable.setSpan(span, length, spannable.length(), 17);
                        priceText = new SpannedString(spannable);
                        break;
                    }
                    case currencyCodeAmount: {
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        spannable.append(InputValidator.localizeDigits(amount));
                        spannable.append(" ");
                        RelativeSizeSpan span = new RelativeSizeSpan(0.58F);
                        int length = spannable.length();
                        spannable.append(AppCache.getInstance().getTranslation(concept.getCurrencyCode()));
                        spannable.setSpan(span, length, spannable.length(), 17);
                        priceText = new SpannedString(spannable);
                        break;
                    }
                    case amountCurrencySymbol: {
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        RelativeSizeSpan span = new RelativeSizeSpan(0.58F);
                        int length = spannable.length();
                        spannable.append(AppCache.getInstance().getTranslation(concept.getCurrencySymbol()));
                        spannable.setSpan(span, length, spannable.length(), 17);
                        spannable.append(" ");
                        spannable.append(InputValidator.localizeDigits(amount));
                        priceText = new SpannedString(spannable);
                        break;
                    }
                    case amountCurrencyCode: {
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        RelativeSizeSpan span = new RelativeSizeSpan(0.58F);
                        int length = spannable.length();
                        spannable.append(AppCache.getInstance().getTranslation(concept.getCurrencyCode()));
                        spannable.setSpan(span, length, spannable.length(), 17);
                        spannable.append(" ");
                        spannable.append(InputValidator.localizeDigits(amount));
                        priceText = new SpannedString(spannable);
                        break;
                    }
                    // Any other CurrencyFormat value throws Kotlin's NoWhenBranchMatchedException,
                    // so a new enum constant needs its own case here.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                builder.append(priceText);
            }
        } else {
            builder = android.support.v4.media.c_2.j("+");
            priceText = InputValidator.formatPrice(item.getAttributes().getPrice());
            builder.append(priceText);
        }
        String priceHtml = androidx.emoji2.text.g_2.d("<font color='#D62300'>", builder.toString(), "</font>");
        // Items priced at zero or below get no price part at all, only the name.
        if (item.getAttributes().getPrice() <= 0.0) {
            priceHtml = "";
        }
        StringBuilder text;
        // For names that fail isLatinText, the line starts from c_2.j(priceHtml) and a space, and
        // priceHtml is then reused to hold the name, so the final append adds the name instead of
        // the price. The other cases put the name, a space and then the price part.
        if (!LanguageManager.getInstance().isArabic() && !LanguageManager.getInstance().isFrench()) {
            if (!ModifierItemViewHolder.isLatinText(item.getAttributes().getTranslatedName()
                    .getValue(LanguageManager.getInstance().getSavedLocaleTag()))) {
                text = android.support.v4.media.c_2.j(priceHtml).append(" ");
                priceHtml = item.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag());
            } else {
                text = new StringBuilder();
                text.append(item.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                text.append(" ");
            }
        } else {
            text = new StringBuilder();
            text.append(item.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
            text.append(" ");
        }
        // Html.fromHtml interprets the font markup around the price. BufferType.SPANNABLE keeps
        // the result as spannable text.
        holder.modifierNameAndPrice.setText(Html.fromHtml(text.append(priceHtml).toString()), TextView.BufferType.SPANNABLE);
        holder.quantity.setText(InputValidator.localizeDigits(String.valueOf(item.getAttributes().getQuantity())));
        // The stepper appears only when the group allows more than one pick, the item is selected
        // and the item itself allows more than one. For example, a group maximum of 1 hides it
        // whatever the item's maximum.
        holder.quantityContainer.setVisibility(group.getAttributes().getMaximum() > 1
                && item.getAttributes().isSelected() && item.getAttributes().getMaximum() > 1 ? View.VISIBLE : View.GONE);
        // At quantity 1, the minus control is made neither focusable nor clickable.
        holder.minus.setFocusable(item.getAttributes().getQuantity() != 1);
        holder.minus.setClickable(item.getAttributes().getQuantity() != 1);
        if (item.getAttributes().getQuantity() != 1) {
            holder.plus.setImageResource(R.drawable.quantity_up_orange);
        } else {
            holder.minus.setImageResource(R.drawable.quantity_down_gray);
        }
        holder.minus.setOnClickListener(new ModifierItemMinusClickListener(holder, item, groupIndex, group, itemIndex));
        // Plus stays active while the quantity is below the item's maximum. For example, maximum 3
        // allows taps at 1 and 2 and disables the control at 3.
        holder.plus.setFocusable(item.getAttributes().getQuantity() < item.getAttributes().getMaximum());
        holder.plus.setClickable(item.getAttributes().getQuantity() < item.getAttributes().getMaximum());
        if (item.getAttributes().getQuantity() < item.getAttributes().getMaximum()) {
            holder.plus.setImageResource(R.drawable.quantity_up_orange);
        } else {
            holder.minus.setImageResource(R.drawable.quantity_down_gray);
        }
        holder.plus.setOnClickListener(new ModifierItemPlusClickListener(holder, item, groupIndex, group, itemIndex));
    }

    /**
     * Checks the modifier minimums inside the chosen combo entry and shows the first shortfall as
     * a message. It returns true only for a combo with such a shortfall, and false for every
     * non-combo item. The entry is picked by the position of the selected size, so
     * selectedItem.combo is read in the same order as the sizes: with sizes S, M, L and M
     * selected, combo.get(1) is checked. Only selected component items that carry modifier groups
     * are checked. Each group's selections are folded through q0_2.c and compared with its
     * minimum.
     */
    public final boolean hasUnmetMinimums() {
        MenuItem item = selectedItem;
        boolean hasError = false;
        if (item.isCombo) {
            Iterator sizeIterator = ModifierHelper.getModifierIterator(item);
            int comboPosition = 0;
            int index = 0;
            // The loop does not stop at a match, so if several sizes are selected the last one
            // decides; with none selected, position 0 is used.
            while (sizeIterator.hasNext()) {
                if (((ModifierItem) sizeIterator.next()).getAttributes().isSelected()) {
                    comboPosition = index;
                }
                index++;
            }
            MenuItem currentItem = selectedItem;
            if (currentItem.isCombo) {
                hasError = false;
                for (MenuItemComponents components : currentItem.combo.get(comboPosition).components) {
                    // Once a shortfall is found, the item loop breaks and the next component pass
                    // returns at once, so only one message is shown.
                    if (hasError) {
                        return hasError;
                    }
                    for (ComponentModifierItem componentItem : components.items) {
                        if (hasError) {
                            break;
                        }
                        if (componentItem.selected && !componentItem.modifierGroups.isEmpty()) {
                            for (ModifierGroup group : componentItem.modifierGroups) {
                                int selectedCount = 0;
                                for (ModifierItem modifierItem : group.getModifierItems()) {
                                    if (modifierItem.getAttributes().isSelected()) {
                                        selectedCount = q0_2.c(modifierItem, selectedCount);
                                    }
                                }
                                if (selectedCount < group.getAttributes().getMinimum()) {
                                    view.showInfo(AppCache.getInstance()
                                            .getTranslationOrDefault("modifier_minimum_limit",
                                            "Minimum number of extras (x) not reached for (y)")
                                            .replace("(x)", String.valueOf(group.getAttributes().getMinimum()))
                                            .replace("(y)", group.getAttributes().getName()));
                                    hasError = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                return hasError;
            }
        }
        return hasError;
    }

    /**
     * Folds every selected item of the list into a count through q0_2.c. An empty list, or one
     * with nothing selected, gives 0.
     */
    @Override
    public final int countSelectedModifiers(List<ModifierItem> items) {
        int count = 0;
        for (ModifierItem item : items) {
            if (item.getAttributes().isSelected()) {
                count = q0_2.c(item, count);
            }
        }
        return count;
    }

    /**
     * Searches menu items by name. It prefers the local database and falls back to the menu API
     * only when the local search finds nothing. Local rows are skipped entirely when the app key
     * is "YOUR_API_KEY". Any exception during the local search is swallowed, which also leads to
     * the remote path. Both paths drop disabled items and, when AppCache has a store id, items
     * excluded at that store, then hand searchResults to the view.
     */
    @Override
    public final void searchItems(String query) {
        // The search event is tracked only when analytics is enabled, a tracker exists and the
        // user has not opted out.
        if (FeatureFlags.isAnalyticsEnabled()) {
            AnalyticsTracker client = AnalyticsHolder.tracker;
            if (client != null && !client.hasOptedOut()) {
                client.track("search_item", null);
            }
        }
        // The store id is read once here, and the remote callback filters with this value even if
        // the order store changes before the response arrives.
        String storeId = AppCache.getStoreId();
        AppDatabase database = AppDatabase.getInstance();
        String likeQuery = androidx.emoji2.text.g_2.d("%", query, "%");
        ArrayList<MenuItem> localResults = new ArrayList<>();
        try {
            if (!AppConfig.getAppKey().equalsIgnoreCase("YOUR_API_KEY")) {
                for (MenuItemDb db : database.menuItemDbDao().searchByName(likeQuery)) {
                    MenuItem item = AppUtils.getGson().fromJson(db.data, MenuItem.class);
                    // Locally stored items are kept unless getEnabled() returns 0.
                    if (item.getEnabled() != 0) {
                        localResults.add(item);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        if (!localResults.isEmpty()) {
            try {
                searchResults.clear();
                for (MenuItem item : localResults) {
                    // Exclusion is read from each item's own excluded locations, as parsed from
                    // its stored JSON.
                    if (storeId != null && item.getExcludedLocations().contains(storeId)) {
                        continue;
                    }
                    searchResults.add(item);
                }
                view.showSearchResults(searchResults);
            } catch (Exception error) {
                error.printStackTrace();
            }
        } else {
            MenuApi menuApi = MenuApi.getInstance();
            String menuId = AppCache.getInstance().getMenuId();
            ApiCallback callback = new ApiCallback() {
                @Override
                public final void onError(Object error) {
                    AppUtils.logError(error);
                    // On failure, the first category is shown, when there is one.
                    if (!allCategories.isEmpty()) {
                        view.showCategory(allCategories.get(0));
                    }
                }

                @Override
                public final void onSuccess(Object response) {
                    try {
                        JSONArray dataArray = new JSONObject(response.toString()).getJSONArray("data");
                        searchResults.clear();
                        ArrayList<MenuItem> items = AppUtils.getGson().fromJson(dataArray.toString(), new MenuItemLoadToken().getType());
                        for (MenuItem item : items) {
                            boolean isExcluded = false;
                            if (storeId != null) {
                                // A remote result does not decide exclusion by itself. The item's
                                // stored JSON is looked up and parsed, and its excluded locations
                                // are checked. Items without stored JSON, or whose JSON fails to
                                // parse, are kept.
                                String json = getItemJson(database, item.getId());
                                if (json != null && !json.isEmpty()) {
                                    try {
                                        fetchedItem = AppUtils.getGson().fromJson(json, MenuItem.class);
                                        if (fetchedItem.getExcludedLocations().contains(storeId)) {
                                            isExcluded = true;
                                        }
                                    } catch (Exception error) {
                                        error.printStackTrace();
                                    }
                                }
                            }
                            if (item.getAttributes().getEnabled() != 0 && !isExcluded) {
                                // Kept items are converted with toCdn using the store id current
                                // at this moment, which can differ from the snapshot used for
                                // exclusion.
                                item.toCdn(AppCache.getStoreId());
                                searchResults.add(item);
                            }
                        }
                        view.showSearchResults(searchResults);
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }
            };
            menuApi.enqueue(((MenuService) menuApi.service).searchItems(HeaderFactory.instance.getJsonHeaders(), menuId, query), callback);
        }
    }

    /**
     * Starts a fresh category load unless one is marked as running. It clears sortedCategories,
     * fetches the menu's categories, drops those whose locationIds contain the order store's id
     * and sorts the rest. It then sends one category-items request per category, each with its own
     * MenuItemsCallback carrying the category's index in sortedCategories. Nothing here clears
     * categoriesLoading, on success or on failure.
     */
    @Override
    public final void loadCategories() {
        if (!categoriesLoading) {
            categoriesLoading = true;
            sortedCategories.clear();
            loadedCategoryCount = 0;
            MenuApi menuApi = MenuApi.getInstance();
            String menuId = AppCache.getInstance().getMenuId();
            ApiCallback callback = new ApiCallback() {
                @Override
                public final void onSuccess(Object response) {
                    try {
                        JSONArray dataArray = new JSONObject(response.toString()).getJSONArray("data");
                        sortedCategories = AppUtils.getGson().fromJson(dataArray.toString(), new MenuCategoryListToken().getType());
                        if (AppCache.getInstance().getOrderStore() != null) {
                            ArrayList<MenuCategory> filtered = new ArrayList<>();
                            for (MenuCategory category : sortedCategories) {
                                // Here locationIds works as an exclusion list: a category that
                                // lists the order store is removed.
                                if (!category.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())) {
                                    filtered.add(category);
                                }
                            }
                            sortedCategories = filtered;
                        }
                        // Sorting happens before the item requests are sent, so each index handed
                        // to a callback refers to the sorted order.
                        Collections.sort(sortedCategories, new MenuCategoryAttributesOrderComparator());
                        for (int i = 0; i < sortedCategories.size(); i++) {
                            String categoryId = sortedCategories.get(i).getId();
                            MenuApi itemsApi = MenuApi.getInstance();
                            String currentMenuId = AppCache.getInstance().getMenuId();
                            MenuItemsCallback itemsCallback = new MenuItemsCallback(MenuItemPresenter.this, i);
                            itemsApi.enqueue(((MenuService) itemsApi.service).getCategoryItems(HeaderFactory.instance.getJsonHeaders(),
                                    currentMenuId, categoryId, "1"), itemsCallback);
                        }
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }

                @Override
                public final void onError(Object error) {
                    AppUtils.logError(error);
                }
            };
            menuApi.enqueue(((MenuService) menuApi.service).getCategories(menuId, HeaderFactory.instance.getJsonHeaders()), callback);
        }
    }

    /**
     * Rebuilds allCategories, visibleCategories and categoriesByExcludedLocation from category
     * wrappers, then either opens a requested item or shows the category list. A category is kept
     * only if it is enabled and at least one of its items is enabled and not excluded at the order
     * store. Its item list is then replaced by those remaining items, in display order. Example: a
     * category whose items are A (enabled) and B (disabled), at a store that excludes A, is
     * dropped. retryCount is reset to zero on both paths.
     */
    public final void processCategories(String categoryId, String itemId, List<MenuCategoryItem> menuItems) {
        Store orderStore = AppCache.getInstance().getOrderStore();
        boolean hasStore = orderStore != null;
        allCategories.clear();
        visibleCategories.clear();
        categoriesByExcludedLocation.clear();
        for (MenuCategoryItem categoryItem : menuItems) {
            MenuCategory category = categoryItem.getAttributes().getMenuCategory();
            if (!category.getExcludedLocations().isEmpty()) {
                for (String excludedLocation : category.getExcludedLocations()) {
                    // Every excluded location of every category is indexed, even for categories
                    // dropped later, so filterCategories can remove them per store.
                    if (categoriesByExcludedLocation.containsKey(excludedLocation)) {
                        categoriesByExcludedLocation.get(excludedLocation).add(category);
                        continue;
                    }
                    HashSet<MenuCategory> excludedSet = new HashSet<>();
                    excludedSet.add(category);
                    categoriesByExcludedLocation.put(excludedLocation, excludedSet);
                }
            }
            // The category first gets a copy of all its items, so a category that is not kept
            // still carries its unfiltered list.
            LinkedList<MenuItem> categoryItemList = new LinkedList<>(categoryItem.getAttributes().getMenuItems());
            category.setMenuItems(categoryItemList);
            if (category.getEnabled() == 1 && categoryItem.getAttributes().getMenuItems().size() > 0) {
                LinkedList<MenuItem> filteredItemList = new LinkedList<>();
                for (MenuItem item : categoryItemList) {
                    if (item.getEnabled() == 1
                            && (!hasStore || !item.getExcludedLocations().contains(AppCache.getInstance().getOrderStore().getId()))) {
                        filteredItemList.add(item);
                    }
                }
                if (filteredItemList.size() > 0) {
                    Collections.sort(filteredItemList, new MenuItemDisplayOrderComparator());
                    category.setMenuItems(filteredItemList);
                    allCategories.add(category);
                    // A kept category that itself excludes the order store stays in allCategories
                    // but is left out of visibleCategories.
                    if (hasStore && category.getExcludedLocations().contains(AppCache.getInstance().getOrderStore().getId())) {
                        continue;
                    }
                    visibleCategories.add(category);
                }
            }
        }
        // With a category id, the search runs over filterCategories(allCategories), which also
        // rebuilds visibleCategories. A match becomes selectedCategory, and loadItem opens the
        // item without adding it to the cart directly. No match shows the item-no-longer-available
        // message. This path does not clear categoriesLoading.
        if (categoryId != null) {
            boolean found = false;
            for (MenuCategory category : filterCategories(allCategories)) {
                if (categoryId.equals(category.getId())) {
                    selectedCategory = category;
                    loadItem(false, itemId);
                    found = true;
                    break;
                }
            }
            if (!found) {
                view.showError(AppCache.getInstance().getTranslation("item_no_longer_available"));
            }
        } else {
            // Without a category id, visible categories are sorted for display and allCategories
            // is deduplicated through a HashSet, which drops its list order. Only then is loading
            // marked finished.
            Collections.sort(visibleCategories, new MenuCategoryDisplayOrderComparator());
            HashSet<MenuCategory> uniqueCategories = new HashSet<>(allCategories);
            allCategories.clear();
            allCategories.addAll(uniqueCategories);
            view.showCategoryList(false, visibleCategories);
            categoriesLoading = false;
        }
        retryCount = 0;
    }

    /**
     * Binds one size row of selectedItem. The check mirrors the selected flag, the row and the
     * check both get toggle listeners for that item, and the price is the size's own price from
     * InputValidator.formatPrice, with no sign.
     */
    @Override
    public final void bindSize(int position, SizeViewHolder holder) {
        selectedItem.getSizes();
        ModifierItem item = (ModifierItem) androidx.activity.f.b(selectedItem, position);
        holder.check.setChecked(item.getAttributes().isSelected());
        holder.container.setOnClickListener(new SizeItemToggleListener(holder, item));
        holder.check.setOnClickListener(new SizeItemToggleClickListener(holder, item));
        holder.name.setText(item.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
        holder.price.setText(InputValidator.formatPrice(item.getAttributes().getPrice()));
    }

    /**
     * Recomputes which modifier groups are hidden after a selection change. It writes "" (shown)
     * or "hidden" into each visibility config's initial value. Only the first rule of a config is
     * used. A rule can target the sizes group, another modifier group or a single modifier id, and
     * "selected" is the only targetIs value that shows a group. Selections inside groups that are
     * currently hidden still count, since the checks read selection flags only.
     */
    public final void updateVisibilityRules() {
        // The sizes group has its own rule: it is hidden unless the modifier group it targets has
        // at least one selected item.
        VisibilityConfig sizesVisibility = selectedItem.getSizes().getAttributes().getVisibilityConfig();
        if (sizesVisibility != null) {
            List<VisibilityConfigRule> rules = sizesVisibility.getRules();
            if (rules != null && rules.size() > 0) {
                VisibilityConfigRule rule = rules.get(0);
                if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                    ModifierGroup targetGroup = null;
                    for (ModifierGroup group : selectedItem.getModifierGroups()) {
                        if (!selectedItem.getSizes().getId().equals(group.getId()) && rule.getTargetId().equals(group.getId())) {
                            targetGroup = group;
                            break;
                        }
                    }
                    if (targetGroup != null && rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                        int count = 0;
                        for (ModifierItem item : targetGroup.getModifierItems()) {
                            if (item.getAttributes().isSelected()) {
                                count++;
                            }
                        }
                        VisibilityConfig config = selectedItem.getSizes().getAttributes().getVisibilityConfig();
                        if (count > 0) {
                            config.setInitialValue("");
                        } else {
                            config.setInitialValue("hidden");
                        }
                    }
                }
            }
        }
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            VisibilityConfig visibility = group.getAttributes().getVisibilityConfig();
            if (visibility == null) {
                continue;
            }
            List<VisibilityConfigRule> rules = visibility.getRules();
            if (rules == null || rules.size() <= 0) {
                continue;
            }
            VisibilityConfigRule rule = rules.get(0);
            if (rule.getTargetType() == null) {
                continue;
            }
            boolean visible;
            // A group whose rule targets the sizes group is shown when any size is selected. A
            // group whose rule targets another group is shown when that group has any selected
            // item, counted once per item regardless of quantity. A missing target group, or a
            // targetIs other than "selected", leaves the group as it was.
            if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                if (!group.getId().equals(selectedItem.getSizes().getId())
                        && rule.getTargetId().equals(selectedItem.getSizes().getId())) {
                    if (rule.getTargetIs() == null || !rule.getTargetIs().equalsIgnoreCase("selected")) {
                        continue;
                    }
                    Iterator sizeIterator = ModifierHelper.getModifierIterator(selectedItem);
                    int count = 0;
                    while (sizeIterator.hasNext()) {
                        if (((ModifierItem) sizeIterator.next()).getAttributes().isSelected()) {
                            count++;
                        }
                    }
                    visible = count > 0;
                } else {
                    ModifierGroup targetGroup = null;
                    for (ModifierGroup otherGroup : selectedItem.getModifierGroups()) {
                        if (!group.getId().equals(otherGroup.getId()) && rule.getTargetId().equals(otherGroup.getId())) {
                            targetGroup = otherGroup;
                            break;
                        }
                    }
                    if (targetGroup == null) {
                        continue;
                    }
                    if (rule.getTargetIs() == null || !rule.getTargetIs().equalsIgnoreCase("selected")) {
                        continue;
                    }
                    int count = 0;
                    for (ModifierItem item : targetGroup.getModifierItems()) {
                        if (item.getAttributes().isSelected()) {
                            count++;
                        }
                    }
                    visible = count > 0;
                }
            } else {
                if (!rule.getTargetType().equalsIgnoreCase("modifier")) {
                    continue;
                }
                // For a modifier target, the ids counted as selected are the first selected size
                // and every selected item in the other groups; the group's own items never count.
                // Example: a sauce group whose rule targets modifier id 42 with targetIs
                // "selected" is shown while item 42 is selected elsewhere, and hidden once it is
                // cleared.
                HashSet<String> selectedIds = new HashSet<>();
                Iterator sizeIterator = ModifierHelper.getModifierIterator(selectedItem);
                while (sizeIterator.hasNext()) {
                    ModifierItem item = (ModifierItem) sizeIterator.next();
                    if (item.getAttributes().isSelected()) {
                        selectedIds.add(item.getId());
                        break;
                    }
                }
                for (ModifierGroup otherGroup : selectedItem.getModifierGroups()) {
                    if (!group.getId().equals(otherGroup.getId())) {
                        for (ModifierItem item : otherGroup.getModifierItems()) {
                            if (item.getAttributes().isSelected()) {
                                selectedIds.add(item.getId());
                            }
                        }
                    }
                }
                if (rule.getTargetId() == null || !selectedIds.contains(rule.getTargetId())) {
                    // When the target is missing from the selection, a null or empty target id
                    // leaves visibility unchanged; any other id hides the group.
                    if (rule.getTargetId() == null || rule.getTargetId().isEmpty()) {
                        continue;
                    }
                    visible = false;
                } else {
                    // When the target is selected, the group is shown only if targetIs is
                    // "selected"; any other targetIs hides it.
                    visible = rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected");
                }
            }
            if (visible) {
                group.getAttributes().getVisibilityConfig().setInitialValue("");
            } else {
                group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
            }
        }
    }

    /**
     * Steps the quantity of one modifier item in selectedItem, then reprices with the group index
     * so that group's badge is refreshed. Decreasing from 1 deselects the item instead of reaching
     * 0; otherwise it lowers the quantity by one, so 3 becomes 2. An increase is refused with the
     * maximum-limit message when the group's count through q0_2.c is already at or above the
     * maximum; otherwise the quantity becomes q0_2.c(item, 1). Visibility rules are not recomputed
     * here, only the price.
     */
    @Override
    public final void changeModifierQuantity(boolean increase, int groupIndex, ModifierGroup group, int itemIndex, ModifierItem item) {
        int selectedCount = 0;
        if (!increase) {
            ModifierItem currentItem = selectedItem.getModifierGroups().get(groupIndex).getModifierItems().get(itemIndex);
            // The current quantity is read from the argument item, while the write goes to the
            // item found in selectedItem at the given indexes.
            int quantity = item.getAttributes().getQuantity();
            ModifierItemAttributes attributes = currentItem.getAttributes();
            if (quantity == 1) {
                attributes.setSelected(false);
            } else {
                attributes.setQuantity(item.getAttributes().getQuantity() - 1);
            }
        } else {
            ModifierGroup targetGroup = selectedItem.getModifierGroups().get(groupIndex);
            for (ModifierItem modifierItem : targetGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    selectedCount = q0_2.c(modifierItem, selectedCount);
                }
            }
            if (selectedCount >= group.getAttributes().getMaximum()) {
                view.showInfo(AppCache.getInstance().getTranslation("modifier_maximum_limit"));
            } else {
                ModifierItem modifierItem = targetGroup.getModifierItems().get(itemIndex);
                if (modifierItem.getId().equals(item.getId())) {
                    ModifierItemAttributes attributes = modifierItem.getAttributes();
                    attributes.setQuantity(q0_2.c(item, 1));
                }
            }
        }
        getItemPrice(selectedItem, groupIndex);
    }

    /**
     * The first loop sets the selected flag of each entry read through androidx.activity.f.b to
     * whether its id equals the argument, ignoring case. For a combo item, it then snapshots the
     * components of the entry whose id equals comboId and clears every selection and quantity in
     * that entry. Next, it copies the snapshot's choices onto the entry whose id equals the
     * argument wherever component, item, group and modifier ids match. Example: moving from entry
     * A to entry B, where both have a drink component with item cola, keeps cola selected in B.
     * Returns selectedItem itself.
     */
    @Override
    public final MenuItem findItemById(String id) {
        String currentComboId = comboId;
        int itemCount = ModifierHelper.getModifierCount(selectedItem);
        for (int i = 0; i < itemCount; i++) {
            if (((ModifierItem) androidx.activity.f.b(selectedItem, i)).getId().equalsIgnoreCase(id)) {
                ((ModifierItem) androidx.activity.f.b(selectedItem, i)).getAttributes().setSelected(true);
            } else {
                ((ModifierItem) androidx.activity.f.b(selectedItem, i)).getAttributes().setSelected(false);
            }
        }
        String componentsJson = "";
        if (selectedItem.isCombo) {
            for (int i = 0; i < selectedItem.combo.size(); i++) {
                if (selectedItem.combo.get(i).id.equalsIgnoreCase(currentComboId)) {
                    // The snapshot is serialized with Gson before the reset below, so it still
                    // holds the old selections; doing the reset first would copy only cleared
                    // values.
                    componentsJson = new Gson().toJson(selectedItem.combo.get(i).components);
                    for (int j = 0; j < selectedItem.combo.get(i).components.size(); j++) {
                        for (int k = 0; k < selectedItem.combo.get(i).components.get(j).items.size(); k++) {
                            selectedItem.combo.get(i).components.get(j).items.get(k).selected = false;
                            for (int l = 0; l < selectedItem.combo.get(i).components.get(j).items.get(k).modifierGroups.size(); l++) {
                                for (int m = 0; m < selectedItem.combo.get(i).components.get(j).items.get(k).modifierGroups.get(l).getModifierItems().size(); m++) {
                                    selectedItem.combo.get(i).components.get(j).items.get(k).modifierGroups.get(l).getModifierItems().get(m).selected = false;
                                    selectedItem.combo.get(i).components.get(j).items.get(k).modifierGroups.get(l).getModifierItems().get(m).setQuantity(0);
                                }
                            }
                        }
                    }
                }
            }
        }
        Type listType = new MenuItemComponentsListToken().getType();
        ArrayList<MenuItemComponents> savedComponents = AppUtils.getGson().fromJson(componentsJson, listType);
        if (selectedItem.isCombo) {
            for (int i = 0; i < selectedItem.combo.size(); i++) {
                // The same argument that chose the selected entry above is matched against combo
                // entry ids here, so the choices land on the combo entry whose id equals it.
                if (selectedItem.combo.get(i).id.equalsIgnoreCase(id)) {
                    for (int component = 0; component < selectedItem.combo.get(i).components.size(); component++) {
                        for (int saved = 0; saved < savedComponents.size(); saved++) {
                            if (selectedItem.combo.get(i).components.get(component).id.equalsIgnoreCase(savedComponents.get(saved).id) && savedComponents.get(saved).id.equalsIgnoreCase(selectedItem.combo.get(i).components.get(component).id)) {
                                for (int item = 0; item < selectedItem.combo.get(i).components.get(component).items.size(); item++) {
                                    for (int savedItem = 0; savedItem < savedComponents.get(saved).items.size(); savedItem++) {
                                        if (savedComponents.get(saved).items.get(savedItem).id.equalsIgnoreCase(selectedItem.combo.get(i).components.get(component).items.get(item).id)) {
                                            selectedItem.combo.get(i).components.get(component).items.get(item).selected = savedComponents.get(saved).items.get(savedItem).selected;
                                            for (int savedGroup = 0; savedGroup < savedComponents.get(saved).items.get(savedItem).modifierGroups.size(); savedGroup++) {
                                                for (int group = 0; group < selectedItem.combo.get(i).components.get(component).items.get(item).modifierGroups.size(); group++) {
                                                    // A failure while matching one group is printed, and
                                                    // the copy moves on to the next group, leaving other
                                                    // choices in place.
                                                    try {
                                                        if (savedComponents.get(saved).items.get(savedItem).modifierGroups.get(savedGroup).getId().equalsIgnoreCase(selectedItem.combo.get(i).components.get(component).items.get(item).modifierGroups.get(group).getId())) {
                                                            for (int savedModifier = 0; savedModifier < savedComponents.get(saved).items.get(savedItem).modifierGroups.get(savedGroup).getModifierItems().size(); savedModifier++) {
                                                                for (int modifier = 0; modifier < selectedItem.combo.get(i).components.get(component).items.get(item).modifierGroups.get(group).getModifierItems().size(); modifier++) {
                                                                    if (savedComponents.get(saved).items.get(savedItem).modifierGroups.get(savedGroup).getModifierItems().get(savedModifier).getId().equalsIgnoreCase(selectedItem.combo.get(i).components.get(component).items.get(item).modifierGroups.get(group).getModifierItems().get(modifier).getId())) {
                                                                        selectedItem.combo.get(i).components.get(component).items.get(item).modifierGroups.get(group).getModifierItems().get(modifier).getAttributes().setSelected(savedComponents.get(saved).items.get(savedItem).modifierGroups.get(savedGroup).getModifierItems().get(savedModifier).getAttributes().isSelected());
                                                                        selectedItem.combo.get(i).components.get(component).items.get(item).modifierGroups.get(group).getModifierItems().get(modifier).getAttributes().setQuantity(savedComponents.get(saved).items.get(savedItem).modifierGroups.get(savedGroup).getModifierItems().get(savedModifier).getAttributes().getQuantity());
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception error) {
                                                        error.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return selectedItem;
    }

    /**
     * Loads the customer's favorites page by page. It calls itself with page + 1 until the page
     * number reaches the total from the pagination data, then shows the collected list once.
     * Example: with 3 pages, pages 1, 2 and 3 are requested in sequence, and the view is updated
     * only after page 3. Each favorite's item id is added to the cached favorite id set as its
     * page arrives, so this method only grows that set. refresh is passed through unchanged to the
     * view.
     */
    @Override
    public final void loadFavorites(boolean refresh, int page) {
        CustomerApi.getInstance().fetchFavorites(android.support.v4.media.c_2.g(), String.valueOf(page), new ApiCallback() {
            @Override
            public final void onSuccess(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    Pagination pagination = Pagination.parse(json);
                    // Page 1 clears the shown list; the combined result replaces it only at the
                    // last page.
                    if (page == 1) {
                        favorites.clear();
                    }
                    JSONArray dataArray = json.getJSONArray("data");
                    Set<String> favoriteIds = AppCache.getInstance().getFavorites();
                    for (int i = 0; i < dataArray.length(); i++) {
                        Favorite favorite = Favorite.parseFavorites(dataArray.getJSONObject(i));
                        fetchedFavorites.add(favorite);
                        favoriteIds.add(favorite.getAttributes().getItemId());
                    }
                    AppCache.getInstance().setFavorites(favoriteIds);
                    // On the last page, the accumulator is moved into favorites and cleared. The
                    // view gets the full list when AppCache has no store id, and the list rebuilt
                    // by filterFavorites otherwise.
                    if (page >= pagination.getTotalPages()) {
                        favorites.clear();
                        favorites.addAll(fetchedFavorites);
                        fetchedFavorites.clear();
                        filterFavorites();
                        view.showFavoriteList(refresh, AppCache.getStoreId() == null ? favorites : filterFavorites());
                    } else {
                        loadFavorites(refresh, page + 1);
                    }
                } catch (JSONException error) {
                    error.printStackTrace();
                    // A parse failure is reported like a network error, which shows whatever
                    // favorites are currently held.
                    onError(error);
                }
            }

            @Override
            public final void onError(Object error) {
                AppUtils.logError(error);
                view.showFavoriteList(refresh, AppCache.getStoreId() == null ? favorites : filterFavorites());
            }
        });
    }

    /**
     * Validates selectedItem. When every visible group and every combo group meets its minimum, it
     * writes the item back and calls view.onItemSaved. For an existing cart entry (isNew false),
     * the entry at position is removed from the list that AppCache.findMatchingCartItem returns,
     * and the edited item is put back at the same position unless the pair's first value is true.
     * The list is then stored as JSON under CartMenuItems. A new item is attached to a pending
     * coupon or campaign, which is promoted to the active one and cleared; failing that, it is
     * attached to an already active coupon or campaign.
     */
    @Override
    public final void saveItem(boolean isNew, int position) {
        boolean hasError = false;
        // As in validateAndAddToCart, groups that are currently hidden are not checked.
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null
                    && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            int selectedCount = 0;
            for (ModifierItem item : group.getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    selectedCount = q0_2.c(item, selectedCount);
                }
            }
            // Only the first group under its minimum is reported, and the combo check is then
            // skipped because hasError short-circuits it.
            if (selectedCount < group.getAttributes().getMinimum()) {
                view.showInfo(AppCache.getInstance().getTranslationOrDefault("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)")
                        .replace("(x)", String.valueOf(group.getAttributes().getMinimum()))
                        .replace("(y)", group.getAttributes().getName()));
                hasError = true;
                break;
            }
        }
        if (!hasError && !hasUnmetMinimums()) {
            selectedItem.getAttributes().setNotes(notes);
            if (!isNew) {
                AppCache cache = AppCache.getInstance();
                MenuItem item = selectedItem;
                cache.resetMukafaa();
                Pair pair = cache.findMatchingCartItem(position, item);
                ((ArrayList) pair.second).remove(position);
                if (!(Boolean) pair.first) {
                    ((ArrayList) pair.second).add(position, item);
                }
                String json = new Gson().toJson(pair.second);
                androidx.emoji2.text.g_2.h(cache.prefs, "CartMenuItems", json);
            } else if (AppCache.getInstance().getCouponToAdd() != null) {
                CouponToAdd couponToAdd = AppCache.getInstance().getCouponToAdd();
                AppCache.getInstance().setCouponCode(couponToAdd.getCouponCode());
                AppCache.getInstance().setCouponName(couponToAdd.getCouponName());
                AppCache.getInstance().setCouponMenuItem(selectedItem);
                AppCache.getInstance().setCouponToAdd(null);
            } else if (AppCache.getInstance().getCampaignToAdd() != null) {
                CampaignToAdd campaignToAdd = AppCache.getInstance().getCampaignToAdd();
                AppCache.getInstance().setCampaignPromo(campaignToAdd.getCampaign());
                AppCache.getInstance().setCampaignPromotion(campaignToAdd.getPromotion());
                AppCache.getInstance().setCampaignPromotionMenuItem(selectedItem);
                AppCache.getInstance().setCampaignToAdd(null);
            } else if (AppCache.getInstance().getCouponCode() != null && AppCache.getInstance().getCouponName() != null) {
                AppCache.getInstance().setCouponMenuItem(selectedItem);
            } else if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {
                AppCache.getInstance().setCampaignPromotionMenuItem(selectedItem);
            }
            view.onItemSaved();
        }
    }

    /**
     * Gives each combo component that has items a recorded choice in comboSelections, mutating and
     * returning the same list. With preserveComboSelections set, the first item already marked
     * selected is recorded and left as it is. Otherwise, or when none is marked, the first item is
     * marked selected and index 0 is recorded. Components without items are skipped and get no
     * entry.
     */
    @Override
    public final ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> components) {
        int size = components.size();
        for (int i = 0; i < size; i++) {
            if (!components.get(i).items.isEmpty()) {
                if (preserveComboSelections) {
                    MenuItemComponents component = components.get(i);
                    ArrayList<ComponentModifierItem> comboItems = components.get(i).items;
                    boolean needsDefault = true;
                    for (int j = 0; j < comboItems.size(); j++) {
                        if (comboItems.get(j).selected) {
                            comboSelections.put(component.id, j);
                            needsDefault = false;
                            break;
                        }
                    }
                    if (!needsDefault) {
                        continue;
                    }
                }
                components.get(i).items.get(0).selected = true;
                comboSelections.put(components.get(i).id, 0);
            }
        }
        return components;
    }

    /**
     * Marks only the size with the given id as selected, or none if no id matches. It then
     * recomputes visibility, tells the view and reprices with group index -1, which suppresses
     * every per-group badge update.
     */
    @Override
    public final void selectSize(String sizeId) {
        Iterator sizeIterator = ModifierHelper.getModifierIterator(selectedItem);
        while (sizeIterator.hasNext()) {
            ModifierItem size = (ModifierItem) sizeIterator.next();
            size.getAttributes().setSelected(size.getId().equals(sizeId));
        }
        updateVisibilityRules();
        view.applySelectedSize();
        getItemPrice(selectedItem, -1);
    }

    /**
     * Computes the unit price of an item from its current selections, sends quantity times that
     * price to view.setTotalPrice, and returns the unit price. It starts from the item's price at
     * the order store, or its general price when there is no store. When the item has sizes, the
     * base is dropped unless selectedItem is a promotion, and the first selected size's price is
     * added; that size's position also picks the combo entry. Next come the visible modifier
     * groups, the selected ingredients and the selected combo parts.
     */
    @Override
    public final double getItemPrice(MenuItem item, int groupIndex) {
        double price = item.getPrice(AppCache.getInstance().getOrderStore() != null ? AppCache.getInstance().getOrderStore().getId() : null);
        int comboPosition = 0;
        if (ModifierHelper.getModifierCount(item) > 0) {
            if (!selectedItem.getIsPromotion()) {
                // Example: an item priced 10 with a selected size priced 12 starts at 12, not 22,
                // because the base is zeroed for non-promotion items.
                price = 0.0;
            }
            Iterator sizeIterator = ModifierHelper.getModifierIterator(item);
            int index = 0;
            while (sizeIterator.hasNext()) {
                ModifierItem sizeItem = (ModifierItem) sizeIterator.next();
                if (sizeItem.getAttributes().isSelected()) {
                    price = sizeItem.getAttributes().getPrice() + price;
                    comboPosition = index;
                    break;
                }
                index++;
            }
        }
        // From q0_2.g and from ModifierPriceHelper.getFriesIterator, only the first selected entry
        // of each adds its price, because each loop breaks after a match.
        Iterator extraIterator = q0_2.g(item);
        while (extraIterator.hasNext()) {
            ModifierItem extraItem = (ModifierItem) extraIterator.next();
            if (extraItem.getAttributes().isSelected()) {
                price += extraItem.getAttributes().getPrice();
                break;
            }
        }
        Iterator optionIterator = ModifierPriceHelper.getFriesIterator(item);
        while (optionIterator.hasNext()) {
            ModifierItem optionItem = (ModifierItem) optionIterator.next();
            if (optionItem.getAttributes().isSelected()) {
                price += optionItem.getAttributes().getPrice();
                break;
            }
        }
        // Hidden groups add nothing. In a group without free modifiers, each selected item adds
        // price times quantity: 2.0 at quantity 2 plus 1.5 at quantity 1 adds 5.5. In a group with
        // an allowance, selected items fold into a count through q0_2.c and are free while it
        // stays below the allowance. The item that reaches the allowance is charged its price
        // times the amount over it, and later items are charged in full.
        for (ModifierGroup group : item.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null
                    && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            // Badge updates go out only for the group whose index equals groupIndex; callers pass
            // -1 to price without touching any badge.
            if (group.getAttributes().getFreeModifiersCount() == 0 && groupIndex >= 0
                    && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                view.updateFreeModifierBadge(true, groupIndex);
            }
            int selectedCount = 0;
            for (ModifierItem groupItem : group.getModifierItems()) {
                if (groupItem.getAttributes().isSelected()) {
                    if (group.getAttributes().getFreeModifiersCount() > 0
                            && selectedCount < group.getAttributes().getFreeModifiersCount()) {
                        int total = q0_2.c(groupItem, selectedCount);
                        if (total < group.getAttributes().getFreeModifiersCount()) {
                            if (group.getAttributes().getFreeModifiersCount() > 0 && groupIndex >= 0
                                    && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                                view.updateFreeModifierBadge(false, groupIndex);
                            }
                            selectedCount = q0_2.c(groupItem, selectedCount);
                            continue;
                        }
                        if (group.getAttributes().getFreeModifiersCount() > 0 && groupIndex >= 0
                                && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                            view.updateFreeModifierBadge(true, groupIndex);
                        }
                        selectedCount = group.getAttributes().getFreeModifiersCount();
                        price += groupItem.getAttributes().getPrice() * (total - group.getAttributes().getFreeModifiersCount());
                        continue;
                    }
                    price = groupItem.getAttributes().getPrice() * groupItem.getAttributes().getQuantity() + price;
                }
            }
            if (selectedCount == 0 && group.getAttributes().getFreeModifiersCount() > 0 && groupIndex >= 0
                    && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                view.updateFreeModifierBadge(false, groupIndex);
            }
        }
        for (Ingredient ingredient : item.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                price += ingredient.getAttributes().getPrice();
            }
        }
        try {
            // Combo parts are priced from the entry at the selected size's position. Each selected
            // component item adds its price unless the item is sandwich-only, and each selected
            // modifier inside it adds price times quantity. Any exception here is printed, and the
            // sum reached so far is kept.
            if (item.isCombo) {
                for (MenuItemComponents component : item.combo.get(comboPosition).components) {
                    for (ComponentModifierItem comboItem : component.items) {
                        if (comboItem.selected) {
                            if (!item.isSandwichOnly) {
                                price += comboItem.price;
                            }
                            if (!comboItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup comboModifierGroup : comboItem.modifierGroups) {
                                    for (int j = 0; j < comboModifierGroup.getModifierItems().size(); j++) {
                                        if (comboModifierGroup.getModifierItems().get(j).getAttributes().isSelected()) {
                                            price = comboModifierGroup.getModifierItems().get(j).getAttributes().getPrice()
                                                    * comboModifierGroup.getModifierItems().get(j).getAttributes().getQuantity() + price;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        // Example: a unit price of 16 and an item quantity of 3 shows 48, while 16 is returned.
        view.setTotalPrice(item.getAttributes().getQuantity() * price);
        return price;
    }

    /**
     * Adds selectedItem to the cart unless the order store is listed in the item's disabled
     * stores; in that case the location-availability message names the store. Before adding, it
     * logs an AddToCart event whose price is summed here by its own rules, cancels any pending
     * transaction id held in AppCache, and clears isSandwichOnly. It then starts the cart expiry
     * if the cart was empty, and shows either the quick-add image or the item.
     */
    @Override
    public final void addToCart() {
        String storeId = AppCache.getInstance().getOrderStore() != null ? AppCache.getInstance().getOrderStore().getId() : null;
        Store orderStore = AppCache.getInstance().getOrderStore();
        if (orderStore == null || !selectedItem.getDisabledStores().containsKey(orderStore.getId())) {
            // Attribute keys are reused for every modifier, so the event keeps only the last
            // modifier name and quantity written, and likewise only the last ingredient.
            HashMap<String, String> eventAttrs = new HashMap<>();
            eventAttrs.put("Item Name", selectedItem.getName(LanguageManager.getInstance().getSavedLocaleTag()));
            eventAttrs.put("Item Quantity", String.valueOf(selectedItem.getAttributes().getQuantity()));
            double eventPrice = selectedItem.getPrice(storeId);
            Iterator sizeIterator = ModifierHelper.getModifierIterator(selectedItem);
            while (sizeIterator.hasNext()) {
                ModifierItem sizeItem = (ModifierItem) sizeIterator.next();
                if (sizeItem.getAttributes().isSelected()) {
                    eventAttrs.put("Modifier Name", sizeItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                    eventAttrs.put("Modifier Quantity", String.valueOf(sizeItem.getAttributes().getQuantity()));
                    eventPrice += sizeItem.getAttributes().getPrice();
                }
            }
            Iterator extraIterator = q0_2.g(selectedItem);
            while (extraIterator.hasNext()) {
                ModifierItem extraItem = (ModifierItem) extraIterator.next();
                if (extraItem.getAttributes().isSelected()) {
                    eventAttrs.put("Modifier Name", extraItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                    eventAttrs.put("Modifier Quantity", String.valueOf(extraItem.getAttributes().getQuantity()));
                    eventPrice += extraItem.getAttributes().getPrice();
                }
            }
            Iterator optionIterator = ModifierPriceHelper.getFriesIterator(selectedItem);
            while (optionIterator.hasNext()) {
                ModifierItem optionItem = (ModifierItem) optionIterator.next();
                if (optionItem.getAttributes().isSelected()) {
                    eventAttrs.put("Modifier Name", optionItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                    eventAttrs.put("Modifier Quantity", String.valueOf(optionItem.getAttributes().getQuantity()));
                    eventPrice += optionItem.getAttributes().getPrice();
                }
            }
            for (ModifierGroup modifierGroup : selectedItem.getModifierGroups()) {
                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null && visibilityConfig.getInitialValue() != null
                        && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    continue;
                }
                int selectedCount = 0;
                for (ModifierItem groupItem : modifierGroup.getModifierItems()) {
                    if (groupItem.getAttributes().isSelected()) {
                        eventAttrs.put("Modifier Name", groupItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                        eventAttrs.put("Modifier Quantity", String.valueOf(groupItem.getAttributes().getQuantity()));
                        // In a group with an allowance, items advance the count through q0_2.c and
                        // add nothing to the event price while the count is below the allowance.
                        if (modifierGroup.getAttributes().getFreeModifiersCount() > 0
                                && selectedCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                            selectedCount = q0_2.c(groupItem, selectedCount);
                            continue;
                        }
                        eventPrice += groupItem.getAttributes().getPrice() * groupItem.getAttributes().getQuantity();
                    }
                }
            }
            for (ModifierItem modifierItem : selectedItem.getModifierItems()) {
                eventAttrs.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                eventAttrs.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
                eventPrice += modifierItem.getAttributes().getPrice();
            }
            for (Ingredient ingredient : selectedItem.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    eventAttrs.put("Ingredient Name", ingredient.getAttributes().getName());
                    eventAttrs.put("Ingredient Quantity", String.valueOf(ingredient.getAttributes().getQuantity()));
                    eventPrice += ingredient.getAttributes().getPrice();
                }
            }
            double totalPrice = eventPrice * selectedItem.getAttributes().getQuantity();
            view.logEvent("AddToCart", eventAttrs, "Price", totalPrice);
            view.hideLoading();
            // The count is read before the add, so setCartExpiry runs only for the first item put
            // into an empty cart.
            int cartCount = AppCache.getInstance().getCartItemCount();
            selectedItem.isSandwichOnly = false;
            // A non-empty transaction id is cancelled through ApiClient with a callback that
            // ignores the result, after the cache state has been reset.
            String transactionId = AppCache.getInstance().getMukafaaTransactionId();
            if (transactionId != null && !transactionId.isEmpty()) {
                AppCache.getInstance().resetMukafaa();
                app.network.ApiClient.getInstance().cancelMukafaaTransaction(transactionId, new NoOpCallback());
            }
            AppCache.getInstance().addToCart(selectedItem);
            if (cartCount == 0) {
                view.setCartExpiry();
            }
            // The image from quickAdd is used once and cleared, so the next add without quickAdd
            // goes to showSelectedItem.
            ImageView image = itemImage;
            if (image != null) {
                view.showItemImage(selectedItem, image);
                itemImage = null;
                return;
            }
            view.showSelectedItem(selectedItem);
            return;
        }
        view.showError(AppCache.getInstance().getTranslation("location_available").replace("(x)", orderStore.getAttributes().getName()));
    }

    /**
     * Binds a modifier item row on the newer item screen, keyed by group and position only. In
     * Arabic the price reads as the formatted amount followed by "+"; other languages start from
     * c_2.j("+"). Items priced at zero or less show only the name. The stepper follows
     * bindModifierItem's rule: it appears for selected items in multi-pick groups. The down
     * control is not clickable at quantity 1, and the up control is not clickable at the item's
     * maximum.
     */
    @Override
    public final void bindNewModifierItem(ModifierGroup group, int position, ModifierItemViewHolderNew holder) {
        ModifierItem item = group.getModifierItems().get(position);
        if (item.getAttributes().isSelected()) {
            holder.check.setImageResource(R.drawable.modifier_item_selected);
        } else {
            holder.check.setImageResource(R.drawable.modifier_item_unselected);
        }
        holder.checkLayout.setOnClickListener(new NewModifierItemCheckClickListener(holder, item, group, position));
        holder.clickableLayout.setOnClickListener(new NewModifierItemClickListener(holder, item, group, position));
        String image = item.getAttributes().getImage();
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty()
                && !image.toLowerCase().contains("default-image.png")) {
            Glide.with(holder.context).load(image).apply(RequestOptions.centerCropTransform())
                    .placeholder(R.drawable.imagepicker_image_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        StringBuilder builder;
        if (LanguageManager.getInstance().isArabic()) {
            builder = new StringBuilder();
            builder.append(InputValidator.formatPrice(item.getAttributes().getPrice()));
            builder.append("+");
        } else {
            builder = android.support.v4.media.c_2.j("+");
            builder.append(InputValidator.formatPrice(item.getAttributes().getPrice()));
        }
        String priceHtml = androidx.emoji2.text.g_2.d("<font color='#D62300'>", builder.toString(), "</font>");
        String priceText = item.getAttributes().getPrice() <= 0.0 ? "" : priceHtml;
        holder.modifierNameAndPrice.setText(Html.fromHtml(item.getAttributes().getTranslatedName()
                .getValue(LanguageManager.getInstance().getSavedLocaleTag()) + " " + priceText), TextView.BufferType.SPANNABLE);
        holder.quantity.setText(InputValidator.localizeDigits(String.valueOf(item.getAttributes().getQuantity())));
        holder.quantityContainer.setVisibility(group.getAttributes().getMaximum() > 1
                && item.getAttributes().isSelected() && item.getAttributes().getMaximum() > 1 ? View.VISIBLE : View.GONE);
        holder.quantityDown.setClickable(item.getAttributes().getQuantity() != 1);
        if (item.getAttributes().getQuantity() != 1) {
            holder.quantityUp.setImageResource(R.drawable.quantity_up_orange);
        } else {
            holder.quantityDown.setImageResource(R.drawable.quantity_down_gray);
        }
        holder.quantityDown.setOnClickListener(new ModifierItemDecrementListener(holder, group, item, position));
        holder.quantityUp.setClickable(item.getAttributes().getQuantity() < item.getAttributes().getMaximum());
        if (item.getAttributes().getQuantity() < item.getAttributes().getMaximum()) {
            holder.quantityUp.setImageResource(R.drawable.quantity_up_orange);
        } else {
            holder.quantityDown.setImageResource(R.drawable.quantity_down_gray);
        }
        holder.quantityUp.setOnClickListener(new ModifierItemIncrementListener(holder, item, group, position));
    }

    /**
     * Chooses between the cached menu and a fresh load, with the cache keyed by the application
     * id. The cache is used only when order-type menus are not required, no reload is forced,
     * stored categories exist, and the cache timestamp is recent enough or its age is ignored;
     * MenuCategoryLoader then reads it on a new thread. Otherwise every stored menu table for the
     * application is cleared on the calling thread before loadMenuFromDatabase starts a new load.
     */
    @Override
    public final void loadMenu(boolean refresh, boolean designChanged, boolean forceReload, boolean ignoreCacheAge, boolean openAfterLoad) {
        allCategories.clear();
        visibleCategories.clear();
        categoriesByExcludedLocation.clear();
        AppDatabase database = AppDatabase.getInstance();
        String menuId = AppCache.getInstance().getApplication().getId();
        boolean isDefaultDesign = AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign().equalsIgnoreCase("default");
        // Order-type menus apply on a refresh, or when a non-default home design has changed, and
        // only if AppCache reports such menus.
        boolean useOrderTypeMenus = (refresh || (!isDefaultDesign && designChanged)) && AppCache.getInstance().hasOrderTypeMenus();
        // The cached menu is reused for up to five minutes.
        if (!useOrderTypeMenus && !forceReload && database.menuCategoryEntityDao().hasCategories(menuId)
                && (ignoreCacheAge || new Date().getTime() - AppCache.getInstance().prefs.getLong("MenuCached", 0L) < 300000L)) {
            // A missing MenuCached timestamp reads as 0, so its age always exceeds the window and
            // only ignoreCacheAge lets the cache through.
            Executors.newSingleThreadExecutor().execute(new MenuCategoryLoader(this, database, menuId, openAfterLoad));
        } else {
            // All seven menu tables are cleared for this application id before the reload starts.
            database.menuItemDbDao().deleteByApplicationId(menuId);
            database.modifierGroupDao().deleteByApplicationId(menuId);
            database.modifierItemDao().deleteByApplicationId(menuId);
            database.ingredientDao().deleteByApplicationId(menuId);
            database.allergenDao().deleteByApplicationId(menuId);
            database.menuCategoryEntityDao().deleteByApplicationId(menuId);
            database.menuItemEntityDao().deleteByApplicationId(menuId);
            loadMenuFromDatabase(refresh, null, null);
        }
    }

    /**
     * Asks the store-status endpoint about the order store at the current time and shows it as
     * open or closed. The time is formatted as "yyyy-MM-dd HH:mm" in GMT with the English locale,
     * so the digits are ASCII whatever the app language. With no order store, on a request error,
     * or on a parse error, the view gets false with an empty label.
     */
    @Override
    public final void checkStoreStatus() {
        if (AppCache.getInstance().getOrderStore() != null) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            new StoreApi().fetchStoreStatus(AppCache.getInstance().getOrderStore().getId(), format.format(new Date()), new ApiCallback() {
                @Override
                public final void onError(Object error) {
                    AppUtils.logError(error);
                    view.showStoreStatus(false, "");
                }

                @Override
                public final void onSuccess(Object response) {
                    try {
                        JSONObject json = ((JSONObject) response).getJSONObject("data");
                        OrderType orderType = AppCache.getInstance().getOrderType();
                        Store store = Store.parseStore(json);
                        // Delivery orders need the store open for delivery, other orders need it
                        // open for pickup.
                        if (orderType == OrderType.DELIVERY && store.getAttributes().getOpenDeliver()
                                || orderType != OrderType.DELIVERY && store.getAttributes().getOpenPickup()) {
                            view.showStoreStatus(true, InputValidator.formatStoreStatus(store));
                        } else {
                            // A store that answers but is closed for the current order type gets
                            // the translated "closed" label.
                            view.showStoreStatus(false, AppCache.getInstance().getTranslationOrDefault("closed", "Closed"));
                        }
                    } catch (JSONException error) {
                        error.printStackTrace();
                        onError(error);
                    }
                }
            });
        } else {
            view.showStoreStatus(false, "");
        }
    }

    /**
     * Fetches the menu's popular items and replaces popularItems. filterPopularItems then rebuilds
     * the store-allowed subset. The view gets the raw list without a store id, or the filtered one
     * with it. Errors are only logged.
     */
    @Override
    public final void loadPopularItems() {
        MenuApi menuApi = MenuApi.getInstance();
        String menuId = AppCache.getInstance().getMenuId();
        ApiCallback callback = new ApiCallback() {
            @Override
            public final void onSuccess(Object response) {
                try {
                    JSONArray dataArray = new JSONObject(response.toString()).getJSONArray("data");
                    popularItems.clear();
                    popularItems = AppUtils.getGson().fromJson(dataArray.toString(), new MenuItemRequestToken().getType());
                    filterPopularItems();
                    view.showPopularItems(AppCache.getStoreId() == null ? popularItems : filteredPopularItems);
                } catch (JSONException error) {
                    error.printStackTrace();
                }
            }

            @Override
            public final void onError(Object error) {
                AppUtils.logError(error);
            }
        };
        menuApi.enqueue(((MenuService) menuApi.service).getPopularItems(HeaderFactory.instance.getJsonHeaders(), menuId), callback);
    }

    /**
     * Adds selectedItem to the cart only when every visible modifier group meets its minimum and
     * hasUnmetMinimums finds no combo shortfall. Groups whose visibility config is "hidden" are
     * skipped, so a required group hidden by a rule never blocks the add. The first failing group
     * is reported with its name and minimum, and the check stops there. Notes are copied onto the
     * item just before addToCart.
     */
    @Override
    public final void validateAndAddToCart() {
        ArrayList<ModifierGroup> visibleGroups = new ArrayList<>();
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null
                    && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            visibleGroups.add(group);
        }
        boolean hasError = false;
        for (ModifierGroup group : visibleGroups) {
            int selectedCount = 0;
            for (ModifierItem item : group.getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    selectedCount = q0_2.c(item, selectedCount);
                }
            }
            if (selectedCount < group.getAttributes().getMinimum()) {
                view.showInfo(AppCache.getInstance().getTranslationOrDefault("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)")
                        .replace("(x)", String.valueOf(group.getAttributes().getMinimum()))
                        .replace("(y)", group.getAttributes().getName()));
                hasError = true;
                break;
            }
        }
        if (!hasError && !hasUnmetMinimums()) {
            selectedItem.getAttributes().setNotes(notes);
            addToCart();
        }
    }

    @Override
    public final void loadAddress() {
        Address orderAddress = AppCache.getInstance().getOrderAddress();
        if (PreferencesStore.getInstance().hasCustomer() && orderAddress != null) {
            CustomerApi customerApi = CustomerApi.getInstance();
            String token = android.support.v4.media.c_2.g();
            String addressId = orderAddress.getId();
            ApiCallback callback = new ApiCallback() {
                @Override
                public final void onError(Object error) {
                    AppUtils.logError(error);
                    view.showAddress(orderAddress.getAttributes().getLine1());
                }

                @Override
                public final void onSuccess(Object response) {
                    Object error;
                    if (response instanceof JSONObject) {
                        try {
                            Address newAddress = Address.parseAddress(((JSONObject) response).getJSONObject("data"));
                            AppCache.getInstance().setOrderAddress(newAddress);
                            view.showAddress(orderAddress.getAttributes().getLine1());
                            return;
                        } catch (JSONException exception) {
                            error = exception;
                            exception.printStackTrace();
                        }
                    } else {
                        error = "";
                    }
                    onError(error);
                }
            };
            customerApi.enqueue(((CustomerService) customerApi.service).getAddress(HeaderFactory.instance.getJsonHeaders(), token, addressId), callback);
        } else if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
            view.showAddress(AppCache.getInstance().getOrderDeliveryAddress());
        }
    }

    /**
     * Folds the group's selected items into a count through q0_2.c; bindModifierGroup shows this
     * value as the counter's first number.
     */
    @Override
    public final int getSelectedModifierCount(ModifierGroup group) {
        int count = 0;
        for (ModifierItem item : group.getModifierItems()) {
            if (item.getAttributes().isSelected()) {
                count = q0_2.c(item, count);
            }
        }
        return count;
    }

    /**
     * Removes the item from favorites only when add is false and the cached favorite ids contain
     * it. Every other call adds it, including a removal request for an item not in the cache. Both
     * success paths reload favorites from page 1, update the cached id set and the icon, and show
     * a message. The add path also tracks analytics and logs an AddToFavorites event with no
     * price. Errors show the parsed server message, with a translated fallback.
     */
    @Override
    public final void toggleFavorite(boolean add) {
        if (!add && AppCache.getInstance().getFavorites().contains(selectedItem.getId())) {
            CustomerApi customerApi = CustomerApi.getInstance();
            String token = android.support.v4.media.c_2.g();
            String itemId = selectedItem.getId();
            ApiCallback callback = new ApiCallback() {
                @Override
                public final void onError(Object error) {
                    AppUtils.logError(error);
                    view.showInfo(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("error_remove_from_favorites"), null));
                }

                @Override
                public final void onSuccess(Object response) {
                    // loadFavorites runs asynchronously, so the id set is updated here before its
                    // pages return, and those pages then add to it again.
                    loadFavorites(true, 1);
                    Set<String> favoriteIds = AppCache.getInstance().getFavorites();
                    favoriteIds.remove(selectedItem.getId());
                    AppCache.getInstance().setFavorites(favoriteIds);
                    view.updateFavoriteIcon(selectedItem);
                    view.showInfo(AppCache.getInstance().getTranslation("item_removed_from_favorites"));
                }
            };
            customerApi.enqueue(((CustomerService) customerApi.service).deleteFavorite(HeaderFactory.instance.getJsonHeaders(), token, itemId), callback);
        } else {
            CustomerApi customerApi = CustomerApi.getInstance();
            String token = android.support.v4.media.c_2.g();
            JsonObject body = AddFavoriteItemBody.getCdn(LanguageManager.getInstance().getSavedLocaleTag(), selectedItem);
            ApiCallback callback = new ApiCallback() {
                @Override
                public final void onError(Object error) {
                    AppUtils.logError(error);
                    view.showInfo(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("error_add_to_favorites"), null));
                }

                @Override
                public final void onSuccess(Object response) {
                    if (FeatureFlags.isAnalyticsEnabled()) {
                        AnalyticsTracker client = AnalyticsHolder.tracker;
                        if (client != null && !client.hasOptedOut()) {
                            client.track("favorite_item", null);
                        }
                    }
                    loadFavorites(true, 1);
                    Set<String> favoriteIds = AppCache.getInstance().getFavorites();
                    favoriteIds.add(selectedItem.getId());
                    AppCache.getInstance().setFavorites(favoriteIds);
                    HashMap<String, String> eventAttrs = new HashMap<>();
                    eventAttrs.put("Item ID", selectedItem.getId());
                    eventAttrs.put("Item Name", selectedItem.getAttributes().getName());
                    view.logEvent("AddToFavorites", eventAttrs, null, 0.0);
                    view.onFavoriteAdded(selectedItem);
                    view.updateFavoriteIcon(selectedItem);
                    view.showInfo(AppCache.getInstance().getTranslation("item_added_to_favorites"));
                }
            };
            customerApi.enqueue(((CustomerService) customerApi.service).addFavorite(HeaderFactory.instance.getJsonHeaders(), token, body), callback);
        }
    }

    /**
     * Creates every list and map empty, so counts are zero before any load. categoriesLoading
     * starts as true, and the selection starts with new, empty MenuCategory and MenuItem objects.
     * The BaseView is cast to MenuView, so any other view fails with ClassCastException.
     * setPresenter runs last, after all fields are initialized, so the view can call back into the
     * presenter at once.
     */
    public MenuItemPresenter(BaseView baseView) {
        new ArrayList<>();
        new ArrayList<>();
        searchResults = new ArrayList<>();
        categoriesLoading = true;
        sortedCategories = new ArrayList<>();
        loadedCategoryCount = 0;
        selectedCategory = new MenuCategory();
        selectedItem = new MenuItem();
        fetchedItem = new MenuItem();
        itemImage = null;
        popularItems = new ArrayList<>();
        recentItems = new ArrayList<>();
        campaigns = new ArrayList<>();
        filteredFavorites = new ArrayList<>();
        filteredPopularItems = new ArrayList<>();
        filteredRecentItems = new ArrayList<>();
        fetchedFavorites = new ArrayList<>();
        locationId = null;
        notes = "";
        comboId = "";
        favorites = new ArrayList<>();
        new ArrayList<>();
        comboIndex = 0;
        preserveComboSelections = false;
        comboSelections = new HashMap<>();
        retryCount = 0;
        hasLocation = false;
        visibleCategories = new ArrayList<>();
        categoriesByExcludedLocation = new HashMap<>();
        view = (MenuView) baseView;
        view.setPresenter(this);
    }

    public static LinkedList<MenuItem> fetchCategoryItems(MenuItemPresenter presenter, MenuCategory category, AppDatabase database) {
        // The category's stored items are returned. The per-item path runs only after an
        // exception or with the placeholder API key.
        LinkedList<MenuItem> items = new LinkedList<>();
        if (!AppConfig.getAppKey().equalsIgnoreCase("YOUR_API_KEY")) {
            try {
                items.addAll(MenuItemEntity.Companion.toDomain(database.menuItemEntityDao().findByCategory(
                        AppCache.getInstance().getApplication().getId(), category.getId())));
                return items;
            } catch (Exception ignored) {
            }
        }
        // loadItemsForCategory takes ids from menuItemDbDao and JSON from the view's cache,
        // skipping ids without cached JSON.
        items = presenter.loadItemsForCategory(category, database);
        return items;
    }

    @Override
    public final void clearSearchResults() {
        searchResults.clear();
    }

    /**
     * Reports the flag set by preselectSingleStore; it stays false until that method stores a
     * branch.
     */
    @Override
    public final boolean hasPreselectedStore() {
        return hasLocation;
    }

    /**
     * Puts the given item at itemIndex in a component of the current combo entry and moves the
     * recorded choice to it. The previously recorded index, or 0 when none is recorded, is cleared
     * if it is still inside the component's item list. The view gets both the old and the new
     * index to redraw.
     */
    @Override
    public final void selectComponentItem(ComponentModifierItem item, int componentIndex, int itemIndex) {
        selectedItem.combo.get(comboIndex).components.get(componentIndex).items.set(itemIndex, item);
        String id = selectedItem.combo.get(comboIndex).components.get(componentIndex).id;
        boolean containsKey = comboSelections.containsKey(id);
        int previousSelection = 0;
        if (containsKey) {
            previousSelection = comboSelections.get(id);
            // The bounds check covers an index recorded when the item list was longer.
            if (previousSelection < selectedItem.combo.get(comboIndex).components.get(componentIndex).items.size()) {
                selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(previousSelection).selected = false;
            }
        }
        comboSelections.put(id, itemIndex);
        view.showComponents(componentIndex, selectedItem.combo.get(comboIndex).components.get(componentIndex).items, previousSelection, itemIndex);
    }

    /**
     * Returns visibleCategories after filterCategories rebuilds it from allCategories, so the
     * result changes on the next filter call.
     */
    @Override
    public final List<MenuCategory> getCategories() {
        return filterCategories(allCategories);
    }

    /**
     * With a store id, this rebuilds filteredRecentItems on every call, with one database lookup
     * per recent item.
     */
    @Override
    public final int getRecentCount() {
        return (AppCache.getStoreId() != null ? filterRecentItems() : recentItems).size();
    }

    /**
     * Converts the favorite with MenuHelper only to read its id, then passes the favorite's
     * category id and that id to view.showNamedValue.
     */
    @Override
    public final void openFavorite(Favorite favorite) {
        MenuItem item = MenuHelper.favoriteToMenuItem(favorite);
        view.showNamedValue(favorite.getCategoryId(), item.getId());
    }

    @Override
    public final int getFavoriteCount() {
        return (AppCache.getStoreId() != null ? filterFavorites() : favorites).size();
    }

    /**
     * Finds the item's category among the filtered categories. A non-zero numeric category id is
     * compared with category ids as text, so 12 matches a category with id "12". With id 0, every
     * category's items are scanned for the item id. Returns null when nothing matches.
     */
    @Override
    public final MenuCategory findCategoryOf(MenuItem item) {
        List<MenuCategory> categories = filterCategories(allCategories);
        int categoryId = item.getAttributes().getCategoryId();
        if (categoryId != 0) {
            for (MenuCategory category : categories) {
                if (String.valueOf(categoryId).equals(category.getId())) {
                    return category;
                }
            }
        } else {
            for (MenuCategory category : categories) {
                for (MenuItem menuItem : category.getMenuItems()) {
                    if (menuItem.getId().equals(item.getId())) {
                        return category;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int getModifierGroupCount() {
        return selectedItem.getModifierGroups().size();
    }

    @Override
    public final void selectCategoryAt(int index, MenuCategory category) {
        view.showCategoryAt(index, category);
    }

    /**
     * Returns the visible category at position when visibleCategories is non-empty and long
     * enough. Otherwise it filters allCategories and clamps the position to the last entry: with
     * three categories, position 5 returns the third. It returns null when there are no
     * categories.
     */
    @Override
    public final MenuCategory getCategoryAt(int position) {
        MenuCategory category;
        if (visibleCategories.isEmpty() || position >= visibleCategories.size()) {
            if (allCategories.isEmpty()) {
                return null;
            }
            List<MenuCategory> categories = filterCategories(allCategories);
            int size = categories.size();
            if (size == 0) {
                return null;
            }
            if (size > position) {
                category = categories.get(position);
            } else {
                category = categories.get(size - 1);
            }
        } else {
            category = visibleCategories.get(position);
        }
        return category;
    }

    /**
     * Sets the quantity of one modifier, found by id, inside a combo component item of the current
     * combo entry. The modifier is marked selected exactly when the quantity is not zero, so
     * quantity 0 deselects it. Only the first match changes, and the view redraws that component's
     * items.
     */
    @Override
    public final void setComboModifierQuantity(ModifierItem item, int componentIndex, int itemIndex, int groupIndex, int quantity) {
        List<ModifierItem> items = selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(item.getId())) {
                selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems().get(i).getAttributes().setQuantity(quantity);
                selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems().get(i).getAttributes().setSelected(quantity != 0);
                break;
            }
        }
        view.showComponents(componentIndex, selectedItem.combo.get(comboIndex).components.get(componentIndex).items, itemIndex);
    }

    /**
     * Replaces campaigns with the campaigns in the response. When an included array is present,
     * promotions are matched to campaigns by promotion id. A campaign then survives only if it has
     * a promotion with attributes, and that promotion is either not of type delivery or the order
     * type is delivery. Without included, the list is shown unfiltered and without promotions.
     */
    @Override
    public final void loadCampaigns() {
        OrderApi.getInstance().fetchCampaigns(new ApiCallback() {
            @Override
            public final void onSuccess(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    campaigns.clear();
                    campaigns = AppUtils.getGson().fromJson(json.getJSONArray("data").toString(), new CampaignListToken().getType());
                    if (json.has("included")) {
                        ArrayList<Promotion> promotions = AppUtils.getGson()
                                .fromJson(json.getJSONArray("included").toString(), new PromotionListToken().getType());
                        HashMap<String, Promotion> promotionsById = new HashMap<>();
                        for (Promotion promotion : promotions) {
                            promotionsById.put(promotion.getId(), promotion);
                        }
                        for (Campaign campaign : campaigns) {
                            campaign.setPromotion(promotionsById.get(campaign.getAttributes().getPromotionId()));
                        }
                        ArrayList<Campaign> availableCampaigns = new ArrayList<>();
                        // An exception while filtering is printed, and the list keeps the
                        // campaigns accepted before it.
                        try {
                            for (Campaign campaign : campaigns) {
                                if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes() != null
                                        && (!campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")
                                        || AppCache.getInstance().getOrderType() == OrderType.DELIVERY)) {
                                    availableCampaigns.add(campaign);
                                }
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                        campaigns.clear();
                        campaigns.addAll(availableCampaigns);
                    }
                    view.showCampaigns(campaigns);
                } catch (JSONException error) {
                    error.printStackTrace();
                    AppUtils.logError("");
                }
            }

            @Override
            public final void onError(Object error) {
                AppUtils.logError(error);
            }
        });
    }

    /**
     * With a store id, rebuilds filteredFavorites from favorites. It keeps only favorites whose
     * stored item JSON exists, parses, and does not exclude that store, so favorites without
     * stored JSON are dropped. Without a store id, the list is returned as it was last built.
     */
    public final ArrayList<Favorite> filterFavorites() {
        if (AppCache.getStoreId() != null) {
            filteredFavorites.clear();
            String storeId = AppCache.getStoreId() != null ? AppCache.getStoreId() : "";
            AppDatabase database = AppDatabase.getInstance();
            for (Favorite favorite : favorites) {
                String json = getItemJson(database, favorite.getAttributes().getItemId());
                if (json != null && !json.isEmpty()) {
                    try {
                        fetchedItem = AppUtils.getGson().fromJson(json, MenuItem.class);
                        if (!fetchedItem.getExcludedLocations().contains(storeId)) {
                            filteredFavorites.add(favorite);
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                }
            }
        }
        return filteredFavorites;
    }

    @Override
    public final int getSearchResultCount() {
        return searchResults.size();
    }

    /**
     * Rebuilds the shared visibleCategories from the given categories, removes those excluded at
     * the store AppCache reports, and sorts the result with CategoryDisplayOrderComparator. The
     * returned list is the field itself, so sorting or clearing it elsewhere changes what
     * bindCategory and getCategoryCount see.
     */
    public final List<MenuCategory> filterCategories(List<MenuCategory> categories) {
        visibleCategories.clear();
        if (AppCache.getStoreId() != null && !categoriesByExcludedLocation.isEmpty()
                && categoriesByExcludedLocation.containsKey(AppCache.getStoreId())) {
            ArrayList<MenuCategory> availableCategories = new ArrayList<>(categories);
            // The excluded set holds the same category objects that processCategories put into
            // allCategories, so removeAll finds them by equals.
            availableCategories.removeAll(categoriesByExcludedLocation.get(AppCache.getStoreId()));
            visibleCategories.addAll(availableCategories);
        } else {
            visibleCategories.addAll(categories);
        }
        Collections.sort(visibleCategories, new CategoryDisplayOrderComparator());
        return visibleCategories;
    }

    /**
     * Opens selectedItem, first recovering its category when none is selected. The AppCache
     * category map is searched first. Each value pairs a category with a set of item ids, and the
     * last pair that contains the item wins. Items that need no customization and are not combos
     * go to loadItem with addDirectly true, which adds them to the cart when their defaults meet
     * every minimum. Other items are opened for customization after a second search through
     * allCategories, and the category passed to the view can still be null.
     */
    @Override
    public final void openSelectedItem() {
        if (selectedCategory == null) {
            for (String key : AppCache.getInstance().getMenuCategories().keySet()) {
                if (AppCache.getInstance().getMenuCategories().get(key) != null
                        && ((Set) ((Pair) AppCache.getInstance().getMenuCategories().get(key)).second).contains(selectedItem.getId())) {
                    selectedCategory = (MenuCategory) ((Pair) AppCache.getInstance().getMenuCategories().get(key)).first;
                }
            }
        }
        if (!selectedItem.isMustBeCustomized()) {
            MenuItem item = selectedItem;
            if (!item.isCombo) {
                loadItem(true, item.getId());
                return;
            }
        }
        if (selectedCategory == null) {
            for (MenuCategory category : allCategories) {
                for (MenuItem item : category.getMenuItems()) {
                    if (item.getId().equals(selectedItem.getId())) {
                        selectedCategory = category;
                        break;
                    }
                }
                if (selectedCategory != null) {
                    break;
                }
            }
        }
        view.openMenuItem(selectedCategory, selectedItem);
    }

    /**
     * Same filtering as filterFavorites, applied to popularItems: items without stored JSON, or
     * excluded at the store, are left out.
     */
    public final ArrayList<MenuItem> filterPopularItems() {
        if (AppCache.getStoreId() != null) {
            filteredPopularItems.clear();
            String storeId = AppCache.getStoreId() != null ? AppCache.getStoreId() : "";
            AppDatabase database = AppDatabase.getInstance();
            for (MenuItem item : popularItems) {
                String json = getItemJson(database, item.getId());
                if (json != null && !json.isEmpty()) {
                    try {
                        fetchedItem = new Gson().fromJson(json, MenuItem.class);
                        if (!fetchedItem.getExcludedLocations().contains(storeId)) {
                            filteredPopularItems.add(item);
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                }
            }
        }
        return filteredPopularItems;
    }

    /**
     * With a null category, the size of searchResults is returned.
     */
    @Override
    public final int getMenuItemCount(MenuCategory category) {
        if (category != null) {
            return category.getMenuItems().size();
        }
        return searchResults.size();
    }

    /**
     * Same filtering as filterFavorites, applied to recentItems.
     */
    public final ArrayList<MenuItem> filterRecentItems() {
        if (AppCache.getStoreId() != null) {
            filteredRecentItems.clear();
            String storeId = AppCache.getStoreId() != null ? AppCache.getStoreId() : "";
            AppDatabase database = AppDatabase.getInstance();
            for (MenuItem item : recentItems) {
                String json = getItemJson(database, item.getId());
                if (json != null && !json.isEmpty()) {
                    try {
                        fetchedItem = AppUtils.getGson().fromJson(json, MenuItem.class);
                        if (!fetchedItem.getExcludedLocations().contains(storeId)) {
                            filteredRecentItems.add(item);
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                }
            }
        }
        return filteredRecentItems;
    }

    /**
     * Loads the full item on a new single-thread executor and replaces selectedItem with it.
     * Allergens, ingredients, sizes and modifier groups are resolved from the local database,
     * defaults are selected, and initial visibility is computed. Every view call in this task
     * happens on that worker thread. showItemDetail runs before the groups are attached, so the
     * view receives the same object that is filled in afterwards. With addDirectly, the item goes
     * to addToCart when every minimum is met, and is opened for customization otherwise. Missing
     * JSON shows the item-no-longer-available message.
     */
    @Override
    public final void loadItem(boolean addDirectly, String itemId) {
        Executor executor = Executors.newSingleThreadExecutor();
        AppDatabase database = AppDatabase.getInstance();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                String json = getItemJson(database, itemId);
                if (json != null && !json.isEmpty()) {
                    String appId = AppCache.getInstance().getApplication().getId();
                    MenuItem loadedItem = AppUtils.getGson().fromJson(json, MenuItem.class);
                    MenuHelper.parseMenuItemCustomField(loadedItem);
                    selectedItem = loadedItem;
                    // Without a category, setCategoryId stores a category that carries only the
                    // stored category id.
                    if (selectedCategory == null) {
                        MenuItemEntity entity = database.menuItemEntityDao().findOne(appId, itemId);
                        setCategoryId(entity.getMenuCategoryId());
                    }
                    if (selectedItem.isCombo) {
                        view.showComboLoading();
                    }
                    view.showItemDetail(selectedItem);
                    LinkedList allergens = new LinkedList<>();
                    for (AllergenDb db : database.allergenDao()
                            .findByIds(appId,
                            selectedItem.getAllergensIds().toArray(new String[selectedItem.getAllergensIds().size()]))) {
                        allergens.add(AllergenCdn.convert(AppUtils.getGson().fromJson(db.data, AllergenCdn.class), LanguageManager.getInstance().getSavedLocaleTag()));
                    }
                    Collections.sort(allergens, new AllergenAttributesOrderComparator());
                    selectedItem.setAllergens(allergens);
                    LinkedList<Ingredient> ingredients = new LinkedList<>();
                    HashMap<String, Ingredient> ingredientsById = new HashMap<>();
                    for (Ingredient ingredient : selectedItem.getIngredientIds()) {
                        ingredientsById.put(ingredient.getIngredientId(), ingredient);
                    }
                    for (IngredientDb db : database.ingredientDao().findByIds(appId, ingredientsById.keySet().toArray(new String[ingredientsById.size()]))) {
                        IngredientCdn ingredientCdn = AppUtils.getGson().fromJson(db.data, IngredientCdn.class);
                        Ingredient ingredient = IngredientCdn.convert(ingredientCdn, LanguageManager.getInstance().getSavedLocaleTag());
                        // Each converted ingredient takes the id of the item's own ingredient
                        // reference, looked up by the database record's id, instead of keeping the
                        // record's id.
                        ingredient.setId(ingredientsById.get(ingredientCdn.getId()).getId());
                        ingredients.add(ingredient);
                    }
                    Collections.sort(ingredients, new IngredientAttributesOrderComparator());
                    selectedItem.setIngredients(ingredients);
                    ModifierGroup sizes = new ModifierGroup();
                    LinkedList<ModifierGroup> modifierGroups = new LinkedList<>();
                    HashMap<String, ModifierGroup> groupsById = new HashMap<>();
                    new HashMap<>();
                    for (ModifierGroup groupRef : selectedItem.getModifierGroupIds()) {
                        groupsById.put(groupRef.getId(), groupRef);
                    }
                    // Only the groups that the item references are read, by their ids.
                    for (ModifierGroupDb groupDb : database.modifierGroupDao().findByIds(appId, groupsById.keySet().toArray(new String[groupsById.size()]))) {
                        ModifierGroupCdn groupCdn = AppUtils.getGson().fromJson(groupDb.data, ModifierGroupCdn.class);
                        MenuHelper.parseModifierGroupCustomField(groupCdn);
                        LinkedList<ModifierItem> modifierItems = new LinkedList<>();
                        ArrayList<ModifierItem> modifiers = groupsById.get(groupCdn.getId()).getModifiers();
                        ArrayList<String> includedIds = new ArrayList<>();
                        ArrayList<Integer> excludeModifiers = groupsById.get(groupCdn.getId()).getExcludeModifiers();
                        HashSet<String> excludedIds = new HashSet<>();
                        // The exclusion set combines the reference's excludeModifiers, written as
                        // text, with the ids StoreModifierFilter yields for the order store.
                        // blockingGet runs that Rx chain on this worker thread.
                        for (Integer excludedId : excludeModifiers) {
                            excludedIds.add(String.valueOf(excludedId));
                        }
                        Store store = AppCache.getInstance().getOrderStore();
                        Observable groupFlow = Observable.fromArray(new ModifierGroup[]{groupsById.get(groupCdn.getId())});
                        StoreModifierFilter storeFilter = new StoreModifierFilter(store);
                        Observable storeExclusions = groupFlow.map(storeFilter).flatMapIterable(FlattenList.INSTANCE);
                        ToStringMapper toStringMapper = ToStringMapper.INSTANCE;
                        excludedIds.addAll((List) storeExclusions.map(toStringMapper).toList().blockingGet());
                        HashMap<String, Integer> positions = new HashMap<>();
                        // Remaining modifiers keep their position in the reference list, and that
                        // position becomes their display order below. Example: modifiers a, b, c
                        // with b excluded give a → 0 and c → 2.
                        for (ModifierItem modifier : modifiers) {
                            if (!excludedIds.contains(modifier.getId())) {
                                includedIds.add(modifier.getId());
                                positions.put(modifier.getId(), modifiers.indexOf(modifier));
                            }
                        }
                        // Only the included ids are requested, so excluded modifiers never reach
                        // the group.
                        for (ModifierItemDb itemDb : database.modifierItemDao().findByApplicationAndIds(appId, includedIds.toArray(new String[includedIds.size()]))) {
                            ModifierItem modifierItem = ModifierItemCdn.convert(AppUtils.getGson()
                                    .fromJson(itemDb.data, ModifierItemCdn.class), LanguageManager.getInstance().getSavedLocaleTag());
                            // Modifier items with a minimum of 1 start selected.
                            modifierItem.getAttributes().setSelected(modifierItem.getAttributes().getMinimum() == 1);
                            if (positions.containsKey(modifierItem.getId()) && positions.get(modifierItem.getId()) != null) {
                                modifierItem.getAttributes().setDisplayOrder(positions.get(modifierItem.getId()));
                            }
                            boolean excludedAtStore;
                            if (store != null) {
                                Observable locationFlow = Observable.fromIterable(modifierItem.getAttributes().getExcludedLocations());
                                StoreLocationMatcher locationMatcher = new StoreLocationMatcher(store, 1);
                                // An item is dropped when StoreLocationMatcher accepts any of its
                                // excluded locations for the order store; with no order store,
                                // nothing is dropped here.
                                excludedAtStore = (Boolean) locationFlow.any(locationMatcher).blockingGet();
                            } else {
                                excludedAtStore = false;
                            }
                            if (!excludedAtStore) {
                                modifierItems.add(modifierItem);
                            }
                        }
                        Collections.sort(modifierItems, new ModifierItemAttributesOrderComparator());
                        ModifierGroup group = ModifierGroupCdn.convert(groupCdn, LanguageManager.getInstance().getSavedLocaleTag());
                        ModifierGroup groupRef = groupsById.get(group.getId());
                        // The item's group reference overrides the group record's minimum,
                        // maximum, display order, free count, default modifiers and visibility
                        // config, so one group can behave differently per item.
                        if (groupRef != null) {
                            group.getAttributes().setMinimum(groupRef.getMin());
                            group.getAttributes().setMaximum(groupRef.getMax());
                            group.getAttributes().setDisplayOrder(groupRef.getDisplayOrder());
                            group.getAttributes().setFreeModifiersCount(groupRef.getFreeModifiersCount());
                            group.setDefaultModifiers(new ArrayList<>(groupRef.getDefaultModifiers()));
                            group.getAttributes().setVisibilityConfig(groupRef.getVisibilityConfig());
                        }
                        group.setModifierItems(modifierItems);
                        // A group of the sizes type becomes the item's sizes; if several exist,
                        // the last one read wins.
                        if (groupDb.type == ModifierGroupType.SIZES.getValue()) {
                            sizes = group;
                        } else {
                            modifierGroups.add(group);
                        }
                    }
                    selectedItem.setSizes(sizes);
                    // Groups are sorted by their overridden display order before empty ones are
                    // removed.
                    Collections.sort(modifierGroups, new ModifierGroupAttributesOrderComparator());
                    selectedItem.setModifierGroups(modifierGroups);
                    LinkedList<ModifierGroup> nonEmptyGroups = new LinkedList<>();
                    for (ModifierGroup group : selectedItem.getModifierGroups()) {
                        if (group.getModifierItems().size() > 0) {
                            nonEmptyGroups.add(group);
                        }
                    }
                    // When ModifierHelper reports a non-zero count, the entry that
                    // androidx.activity.f.b gives for index 0 is marked selected.
                    if (ModifierHelper.getModifierCount(selectedItem) > 0) {
                        ((ModifierItem) androidx.activity.f.b(selectedItem, 0)).getAttributes().setSelected(true);
                    }
                    selectedItem.setModifierGroups(nonEmptyGroups);
                    // Defaults apply only to groups with a positive minimum. Listed default
                    // modifiers are selected in list order up to the maximum, so defaults {a, c}
                    // with maximum 1 select only a. Without defaults, a minimum of 1 selects the
                    // first item.
                    for (ModifierGroup group : selectedItem.getModifierGroups()) {
                        Set<String> defaultModifiers = group.getDefaultModifiers();
                        if (group.getModifierItems().size() > 0 && group.getAttributes().getMinimum() > 0) {
                            if (defaultModifiers.size() > 0) {
                                int selectedCount = 0;
                                for (int i = 0; i < group.getModifierItems().size(); i++) {
                                    ModifierItem modifierItem = group.getModifierItems().get(i);
                                    if (selectedCount < group.getAttributes().getMaximum()
                                            && defaultModifiers.contains(modifierItem.getId())) {
                                        group.getModifierItems().get(i).getAttributes().setSelected(true);
                                        selectedCount++;
                                    }
                                }
                                continue;
                            }
                            if (group.getAttributes().getMinimum() == 1) {
                                group.getModifierItems().get(0).getAttributes().setSelected(true);
                            }
                        }
                    }
                    // Initial visibility applies the first-rule checks of updateVisibilityRules to
                    // the freshly loaded item, so hidden groups are known before binding and
                    // validation.
                    VisibilityConfig sizesVisibility = selectedItem.getSizes().getAttributes().getVisibilityConfig();
                    if (sizesVisibility != null) {
                        List<VisibilityConfigRule> rules = sizesVisibility.getRules();
                        if (rules != null && rules.size() > 0) {
                            VisibilityConfigRule rule = rules.get(0);
                            if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                for (ModifierGroup group : selectedItem.getModifierGroups()) {
                                    if (!selectedItem.getSizes().getId().equals(group.getId())
                                            && rule.getTargetId().equals(group.getId()) && rule.getTargetIs() != null
                                            && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int count = 0;
                                        for (ModifierItem modifierItem : group.getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected()) {
                                                count++;
                                            }
                                        }
                                        VisibilityConfig config = selectedItem.getSizes().getAttributes().getVisibilityConfig();
                                        if (count > 0) {
                                            config.setInitialValue("");
                                            continue;
                                        }
                                        config.setInitialValue("hidden");
                                    }
                                }
                            }
                        }
                    }
                    for (ModifierGroup group : selectedItem.getModifierGroups()) {
                        VisibilityConfig visibility = group.getAttributes().getVisibilityConfig();
                        if (visibility == null) {
                            continue;
                        }
                        List<VisibilityConfigRule> rules = visibility.getRules();
                        if (rules == null || rules.size() <= 0) {
                            continue;
                        }
                        VisibilityConfigRule rule = rules.get(0);
                        if (rule.getTargetType() == null) {
                            continue;
                        }
                        if (!rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            if (!rule.getTargetType().equalsIgnoreCase("modifier")) {
                                continue;
                            }
                            HashSet<String> selectedIds = new HashSet<>();
                            Iterator sizeIterator = ModifierHelper.getModifierIterator(selectedItem);
                            while (sizeIterator.hasNext()) {
                                ModifierItem modifierItem = (ModifierItem) sizeIterator.next();
                                if (modifierItem.getAttributes().isSelected()) {
                                    selectedIds.add(modifierItem.getId());
                                    break;
                                }
                            }
                            for (ModifierGroup otherGroup : selectedItem.getModifierGroups()) {
                                if (!group.getId().equals(otherGroup.getId())) {
                                    for (ModifierItem modifierItem : otherGroup.getModifierItems()) {
                                        if (modifierItem.getAttributes().isSelected()) {
                                            selectedIds.add(modifierItem.getId());
                                        }
                                    }
                                }
                            }
                            if (rule.getTargetId() != null && selectedIds.contains(rule.getTargetId())) {
                                if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                    group.getAttributes().getVisibilityConfig().setInitialValue("");
                                    continue;
                                }
                            } else if (rule.getTargetId() == null || rule.getTargetId().isEmpty()) {
                                continue;
                            }
                        } else {
                            if (!group.getId().equals(selectedItem.getSizes().getId())
                                    && rule.getTargetId().equals(selectedItem.getSizes().getId())
                                    && rule.getTargetIs() != null
                                    && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                Iterator sizeIterator = ModifierHelper.getModifierIterator(selectedItem);
                                int count = 0;
                                while (sizeIterator.hasNext()) {
                                    if (((ModifierItem) sizeIterator.next()).getAttributes().isSelected()) {
                                        count++;
                                    }
                                }
                                VisibilityConfig config = group.getAttributes().getVisibilityConfig();
                                if (count > 0) {
                                    config.setInitialValue("");
                                } else {
                                    config.setInitialValue("hidden");
                                }
                            }
                            ModifierGroup targetGroup = null;
                            for (ModifierGroup otherGroup : selectedItem.getModifierGroups()) {
                                if (!group.getId().equals(otherGroup.getId()) && rule.getTargetId().equals(otherGroup.getId())) {
                                    targetGroup = otherGroup;
                                    break;
                                }
                            }
                            if (targetGroup == null) {
                                continue;
                            }
                            if (rule.getTargetIs() == null || !rule.getTargetIs().equalsIgnoreCase("selected")) {
                                continue;
                            }
                            int count = 0;
                            for (ModifierItem modifierItem : targetGroup.getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    count++;
                                }
                            }
                            if (count > 0) {
                                group.getAttributes().getVisibilityConfig().setInitialValue("");
                                continue;
                            }
                        }
                        group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                    }
                    // A direct add first validates the visible groups and the combo minimums. On a
                    // failure, that check's message is shown and the item opens for customization
                    // instead.
                    if (addDirectly) {
                        ArrayList<ModifierGroup> visibleGroups = new ArrayList<>();
                        for (ModifierGroup group : selectedItem.getModifierGroups()) {
                            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null
                                    && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                                continue;
                            }
                            visibleGroups.add(group);
                        }
                        boolean hasError = false;
                        for (ModifierGroup group : visibleGroups) {
                            int selectedCount = 0;
                            for (ModifierItem modifierItem : group.getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    selectedCount = q0_2.c(modifierItem, selectedCount);
                                }
                            }
                            if (selectedCount < group.getAttributes().getMinimum()) {
                                view.showInfo(AppCache.getInstance()
                                        .getTranslationOrDefault("modifier_minimum_limit",
                                        "Minimum number of extras (x) not reached for (y)")
                                        .replace("(x)", String.valueOf(group.getAttributes().getMinimum()))
                                        .replace("(y)", group.getAttributes().getName()));
                                hasError = true;
                                break;
                            }
                        }
                        if (!hasError && !hasUnmetMinimums()) {
                            addToCart();
                            return;
                        }
                        view.openMenuItem(selectedCategory, selectedItem);
                        return;
                    }
                    MenuItem item = selectedItem;
                    // Combo items with entries reset comboSelections and hand off to
                    // ComboModifierLoader on another thread. Other items have their JSON stored in
                    // the view before they are shown in their category.
                    if (item.isCombo && !item.combo.isEmpty()) {
                        comboSelections.clear();
                        Executors.newSingleThreadExecutor().execute(new ComboModifierLoader(MenuItemPresenter.this));
                    } else {
                        view.storeMenuItemJson(new Gson().toJson(selectedItem));
                        view.showItemInCategory(selectedCategory, selectedItem);
                    }
                } else {
                    view.showError(AppCache.getInstance().getTranslation("item_no_longer_available"));
                }
            }
        });
    }

    /**
     * Builds a category's items from the view's cached JSON, using the ids that menuItemDbDao
     * lists for the category. Ids without cached JSON are skipped.
     */
    public final LinkedList<MenuItem> loadItemsForCategory(MenuCategory category, AppDatabase database) {
        LinkedList<MenuItem> items = new LinkedList<>();
        for (String itemId : database.menuItemDbDao().findIdsByCategory(category.getId())) {
            String json = view.getCachedItemJson(itemId);
            if (json != null && !json.isEmpty()) {
                items.add(AppUtils.getGson().fromJson(json, MenuItem.class));
            }
        }
        return items;
    }

    /**
     * When refresh is set and the cart is not empty, reprices every cart item on a new thread from
     * the stored menu. It copies the item's price list and its price, store-specific when an order
     * store is set. It also updates its sizes and group modifiers by id. Items with no stored JSON
     * keep their old prices. The cart list is written back whole, and the badge count is
     * refreshed.
     */
    @Override
    public final void refreshCartPrices(boolean refresh) {
        if (AppCache.getInstance().getCartItemCount() != 0 && refresh) {
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    ArrayList<MenuItem> cartItems = new ArrayList<>();
                    for (MenuItem item : AppCache.getInstance().getCartMenuItems()) {
                        AppDatabase database = AppDatabase.getInstance();
                        String json = getItemJson(database, item.getId());
                        if (json != null && !json.isEmpty()) {
                            MenuItem latestItem = AppUtils.getGson().fromJson(json, MenuItem.class);
                            MenuHelper.parseMenuItemCustomField(latestItem);
                            item.setPrices(latestItem.getPrices());
                            item.setPrice(AppCache.getInstance().getOrderStore() != null ? latestItem.getPrice(AppCache.getStoreId()) : latestItem.getPrice());
                            if (!latestItem.getModifierGroupIds().isEmpty()) {
                                String appId = AppCache.getInstance().getApplication().getId();
                                HashMap<String, ModifierGroup> groupsById = new HashMap<>();
                                for (ModifierGroup group : latestItem.getModifierGroupIds()) {
                                    groupsById.put(group.getId(), group);
                                }
                                // Prices are collected, keyed by modifier id, from every modifier
                                // listed by the group records the stored item references. A
                                // modifier that appears in several groups keeps the last price
                                // read.
                                HashMap<String, Double> pricesById = new HashMap<>();
                                for (ModifierGroupDb groupDb : database.modifierGroupDao()
                                        .findByIds(appId, groupsById.keySet().toArray(new String[groupsById.size()]))) {
                                    ModifierGroupCdn groupCdn = AppUtils.getGson().fromJson(groupDb.data, ModifierGroupCdn.class);
                                    MenuHelper.parseModifierGroupCustomField(groupCdn);
                                    for (ModifierItemDb itemDb : database.modifierItemDao()
                                            .findByApplicationAndIds(appId,
                                            groupCdn.getAttributes().getModifiers()
                                            .toArray(new String[groupCdn.getAttributes().getModifiers().size()]))) {
                                        ModifierItem modifierItem = ModifierItemCdn.convert(AppUtils.getGson()
                                                .fromJson(itemDb.data, ModifierItemCdn.class), LanguageManager.getInstance().getSavedLocaleTag());
                                        pricesById.put(modifierItem.getId(), modifierItem.getPrice());
                                    }
                                }
                                Iterator sizeIterator = ModifierHelper.getModifierIterator(item);
                                while (sizeIterator.hasNext()) {
                                    ModifierItem size = (ModifierItem) sizeIterator.next();
                                    if (pricesById.containsKey(size.getId())) {
                                        size.setPrice(pricesById.get(size.getId()));
                                    }
                                }
                                for (ModifierGroup group : item.getModifierGroups()) {
                                    for (ModifierItem modifierItem : group.getModifierItems()) {
                                        if (pricesById.containsKey(modifierItem.getId())) {
                                            modifierItem.setPrice(pricesById.get(modifierItem.getId()));
                                        }
                                    }
                                }
                            }
                        }
                        cartItems.add(item);
                    }
                    AppCache.getInstance().setCartMenuItems(cartItems);
                    view.refreshCartBadgeCount();
                }
            });
        }
    }

    @Override
    public final void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Keeps the image view for addToCart's showItemImage. It then loads selectedCategory and
     * selectedItem from the database by the item's id, on the calling thread. Next, the view shows
     * the added-to-cart feedback with the given price and quantity, and openSelectedItem takes
     * over. If the item or its category is not stored, the previous value of that field is kept.
     */
    @Override
    public final void quickAdd(ImageView image, MenuItem item, double price, int quantity) {
        itemImage = image;
        AppDatabase database = AppDatabase.getInstance();
        String appId = AppCache.getInstance().getApplication().getId();
        MenuItemEntity entity = database.menuItemEntityDao().findOne(appId, item.getId());
        if (entity != null) {
            MenuCategoryEntity categoryEntity = database.menuCategoryEntityDao().findOne(appId, entity.getMenuCategoryId());
            if (categoryEntity != null) {
                selectedCategory = MenuCategoryEntity.Companion.toDomain(categoryEntity);
            }
            MenuItemDb itemDb = database.menuItemDbDao().findItem(appId, item.getId());
            if (itemDb != null) {
                selectedItem = AppUtils.getGson().fromJson(itemDb.data, MenuItem.class);
            }
        }
        MenuCategory category = selectedCategory;
        if (category != null) {
            MenuItem currentItem = selectedItem;
            if (currentItem != null) {
                view.showAddedToCart(currentItem, category, price, quantity);
                openSelectedItem();
            }
        }
    }

    /**
     * While retryCount is three or less, a MenuLoadTask runs on a new thread with the given ids.
     * After that, the stored menu is processed directly when categories exist, and the no-menu
     * message is shown otherwise. Example: retryCount 4 with stored categories goes to
     * loadCategoriesWithItems on the calling thread.
     */
    public final void loadMenuFromDatabase(boolean refresh, String categoryId, String itemId) {
        AppDatabase database = AppDatabase.getInstance();
        if (retryCount <= 3) {
            Executors.newSingleThreadExecutor().execute(new MenuLoadTask(this, refresh, database, categoryId, itemId));
        } else if (!database.menuCategoryEntityDao().hasCategories(AppCache.getInstance().getApplication().getId())) {
            view.showError(AppCache.getInstance().getTranslationOrDefault("no_menu_found", "No menu found"));
        } else {
            loadCategoriesWithItems(database, categoryId, itemId);
        }
    }

    @Override
    public final int getCampaignCount() {
        return campaigns.size();
    }

    // Falls back to the view's cached item JSON when the database has no entry.
    public final String getItemJson(AppDatabase database, String itemId) {
        // The database is skipped when the app key is "YOUR_API_KEY", and any exception also falls
        // back to the view's cache. The result can therefore be null or empty, and callers check
        // both.
        String json;
        try {
            if (!AppConfig.getAppKey().equalsIgnoreCase("YOUR_API_KEY")) {
                String appId = AppCache.getInstance().getApplication().getId();
                MenuItemDb itemDb = database.menuItemDbDao().findItem(appId, itemId);
                if (itemDb != null) {
                    return itemDb.data;
                }
            }
            json = view.getCachedItemJson(itemId);
        } catch (Exception error) {
            json = view.getCachedItemJson(itemId);
        }
        return json;
    }

    /**
     * Binds from visibleCategories while it has entries, and otherwise from a freshly filtered
     * allCategories, matching getCategoryCount.
     */
    @Override
    public final void bindCategory(int position, MenuCategoryViewHolder holder, boolean selected) {
        holder.bind((!visibleCategories.isEmpty() ? visibleCategories : filterCategories(allCategories)).get(position), selected);
    }

    /**
     * Positions past the end of the list are ignored.
     */
    @Override
    public final void openCampaign(int position) {
        if (position < campaigns.size()) {
            view.showCampaign(campaigns.get(position));
        }
    }

    @Override
    public final ArrayList<MenuItem> getPopularItems() {
        if (AppCache.getStoreId() != null) {
            return filterPopularItems();
        }
        return popularItems;
    }

    /**
     * Clears the category state on the calling thread and parses the response in
     * MenuResponseParser on a new thread. The parser is told whether an order store was set when
     * this call was made.
     */
    public final void processMenuResponse(JSONObject response) {
        boolean hasStore = AppCache.getInstance().getOrderStore() != null;
        Executor executor = Executors.newSingleThreadExecutor();
        allCategories.clear();
        visibleCategories.clear();
        categoriesByExcludedLocation.clear();
        AppDatabase database = AppDatabase.getInstance();
        executor.execute(new MenuResponseParser(this, response, database, hasStore));
    }

    @Override
    public final void setSelectedItem(MenuItem item) {
        selectedItem = item;
    }

    /**
     * Binds a favorite row with its stored item's out-of-stock locations, list price and price,
     * priced at the order store when AppCache has a store id. The favorite comes from
     * filteredFavorites when a store id is set and that list is non-empty and not shorter than
     * position; position 1 on a one-entry list maps to index 0. Otherwise it comes from favorites.
     * The row is left unbound when the item has no stored JSON or any step inside the try fails.
     */
    @Override
    public final void bindFavorite(int position, MenuFavoriteViewHolder holder) {
        ArrayList<String> outOfStockLocations = new ArrayList<>();
        AppDatabase database = AppDatabase.getInstance();
        Favorite favorite;
        if (AppCache.getStoreId() != null && !filteredFavorites.isEmpty() && filteredFavorites.size() >= position) {
            if (filteredFavorites.size() == 1 && position == 1) {
                favorite = filteredFavorites.get(0);
            } else {
                favorite = filteredFavorites.get(position);
            }
        } else {
            favorite = favorites.get(position);
        }
        String json = getItemJson(database, favorite.getAttributes().getItemId());
        if (json != null && !json.isEmpty()) {
            try {
                fetchedItem = new Gson().fromJson(json, MenuItem.class);
                outOfStockLocations.addAll(fetchedItem.getOutOfStockLocations());
                Favorite shownFavorite;
                double listPrice;
                double price;
                if (AppCache.getStoreId() == null) {
                    shownFavorite = favorites.get(position);
                    listPrice = fetchedItem.getListPrice();
                    price = fetchedItem.getPrice(null);
                } else {
                    locationId = AppCache.getInstance().getOrderStore().getId();
                    shownFavorite = filteredFavorites.get(position);
                    listPrice = fetchedItem.getListPrice();
                    price = fetchedItem.getPrice(locationId);
                }
                holder.bind(shownFavorite, outOfStockLocations, listPrice, price);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Wraps every stored category, with its stored items, into a MenuCategoryItem, then passes the
     * list to processCategories on the calling thread.
     */
    public final void loadCategoriesWithItems(AppDatabase database, String categoryId, String itemId) {
        String appId = AppCache.getInstance().getApplication().getId();
        ArrayList<MenuCategoryItem> categoryItems = new ArrayList<>();
        for (MenuCategoryEntity entity : database.menuCategoryEntityDao().findAll(appId)) {
            MenuCategoryItem item = new MenuCategoryItem();
            item.getAttributes().setMenuCategory(MenuCategoryEntity.Companion.toDomain(entity));
            item.getAttributes().setMenuItems(MenuItemEntity.Companion.toDomain(database.menuItemEntityDao().findByCategory(appId, entity.getId())));
            categoryItems.add(item);
        }
        processCategories(categoryId, itemId, categoryItems);
    }

    /**
     * Selects the first filtered category that lists the item; selectedCategory is unchanged when
     * none does.
     */
    @Override
    public final void selectCategoryOf(MenuItem item) {
        boolean found = false;
        for (MenuCategory category : filterCategories(allCategories)) {
            if (found) {
                break;
            }
            for (MenuItem menuItem : category.getMenuItems()) {
                if (menuItem.getId().equals(item.getId())) {
                    selectedCategory = category;
                    found = true;
                    break;
                }
            }
        }
    }

    /**
     * Sums unit price times quantity over the cart items, pricing each with group index -1 so no
     * badge changes. Each getItemPrice call also sends that item's total to view.setTotalPrice.
     * Example: units of 5.0 at quantity 2 and 3.0 at quantity 1 give 13.0.
     */
    @Override
    public final double getCartTotal() {
        double total = 0.0;
        for (MenuItem item : AppCache.getInstance().getCartMenuItems()) {
            total += getItemPrice(item, -1) * item.getAttributes().getQuantity();
        }
        return total;
    }

    @Override
    public final ArrayList<MenuItem> getRecentItems() {
        if (AppCache.getStoreId() != null) {
            return filterRecentItems();
        }
        return recentItems;
    }

    /**
     * A null group counts the items of all of selectedItem's groups together.
     */
    @Override
    public final int getModifierItemCount(ModifierGroup group) {
        if (group != null) {
            return group.getModifierItems().size();
        }
        int count = 0;
        for (ModifierGroup modifierGroup : selectedItem.getModifierGroups()) {
            count += modifierGroup.getModifierItems().size();
        }
        return count;
    }

    /**
     * Stores the inverse of isEnabled as the ingredient's selected flag, then reprices;
     * getItemPrice adds the price of every ingredient whose flag is set.
     */
    @Override
    public final void setIngredientEnabled(boolean isEnabled, Ingredient ingredient) {
        ingredient.getAttributes().setSelected(!isEnabled);
        getItemPrice(selectedItem, -1);
    }

    @Override
    public final void setCurrentItem(MenuItem item) {
        selectedItem = item;
    }

    /**
     * Binds a recent item the way bindFavorite binds a favorite, except that the filtered list is
     * used whenever it is non-empty, without comparing its size to position.
     */
    @Override
    public final void bindRecent(int position, MenuRecentViewHolder holder) {
        ArrayList<String> outOfStockLocations = new ArrayList<>();
        AppDatabase database = AppDatabase.getInstance();
        MenuItem menuItem;
        if (AppCache.getStoreId() != null && filteredRecentItems.size() != 0) {
            if (filteredRecentItems.size() == 1 && position == 1) {
                menuItem = filteredRecentItems.get(0);
            } else {
                menuItem = filteredRecentItems.get(position);
            }
        } else {
            menuItem = recentItems.get(position);
        }
        String json = getItemJson(database, menuItem.getId());
        if (json != null && !json.isEmpty()) {
            try {
                fetchedItem = AppUtils.getGson().fromJson(json, MenuItem.class);
                outOfStockLocations.addAll(fetchedItem.getOutOfStockLocations());
                MenuItem shownItem;
                double listPrice;
                double price;
                if (AppCache.getStoreId() == null) {
                    shownItem = recentItems.get(position);
                    listPrice = fetchedItem.getListPrice();
                    price = fetchedItem.getPrice(null);
                } else {
                    locationId = AppCache.getInstance().getOrderStore().getId();
                    shownItem = filteredRecentItems.get(position);
                    listPrice = fetchedItem.getListPrice();
                    price = fetchedItem.getPrice(locationId);
                }
                holder.bind(shownItem, outOfStockLocations, listPrice, price);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public final void selectCategory(MenuCategory category) {
        selectedCategory = category;
    }

    @Override
    public final MenuItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public final int getPopularCount() {
        return (AppCache.getStoreId() != null ? filterPopularItems() : popularItems).size();
    }

    @Override
    public final MenuCategory getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Raises the item quantity by one with no upper bound, or lowers it by one but never below 1:
     * 2 becomes 1 and 1 stays 1. The view gets the new count, and the price is recomputed.
     */
    @Override
    public final void changeQuantity(boolean increase) {
        MenuItemAttributes attributes;
        if (!increase && selectedItem.getAttributes().getQuantity() != 1) {
            attributes = selectedItem.getAttributes();
            attributes.setQuantity(selectedItem.getAttributes().getQuantity() - 1);
        } else if (increase) {
            attributes = selectedItem.getAttributes();
            attributes.setQuantity(selectedItem.getAttributes().getQuantity() + 1);
        }
        view.showCartCount(selectedItem.getAttributes().getQuantity());
        getItemPrice(selectedItem, -1);
    }

    /**
     * Same selection and pricing rules as bindFavorite, applied to popular items and bound through
     * bindMenuItem.
     */
    @Override
    public final void bindPopular(int position, MenuPopularViewHolder holder) {
        ArrayList<String> outOfStockLocations = new ArrayList<>();
        AppDatabase database = AppDatabase.getInstance();
        MenuItem menuItem;
        if (AppCache.getStoreId() != null && !filteredPopularItems.isEmpty() && filteredPopularItems.size() >= position) {
            if (filteredPopularItems.size() == 1 && position == 1) {
                menuItem = filteredPopularItems.get(0);
            } else {
                menuItem = filteredPopularItems.get(position);
            }
        } else {
            menuItem = popularItems.get(position);
        }
        String json = getItemJson(database, menuItem.getId());
        if (json != null && !json.isEmpty()) {
            try {
                fetchedItem = AppUtils.getGson().fromJson(json, MenuItem.class);
                outOfStockLocations.addAll(fetchedItem.getOutOfStockLocations());
                MenuItem shownItem;
                double listPrice;
                double price;
                if (AppCache.getStoreId() == null) {
                    shownItem = popularItems.get(position);
                    listPrice = fetchedItem.getListPrice();
                    price = fetchedItem.getPrice(null);
                } else {
                    locationId = AppCache.getInstance().getOrderStore().getId();
                    shownItem = filteredPopularItems.get(position);
                    listPrice = fetchedItem.getListPrice();
                    price = fetchedItem.getPrice(locationId);
                }
                holder.bindMenuItem(shownItem, outOfStockLocations, listPrice, price);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * With no category given, the first filtered category that lists the item is used; the view
     * can still receive null.
     */
    @Override
    public final void openItem(MenuCategory category, MenuItem item) {
        if (category == null) {
            for (MenuCategory candidate : filterCategories(allCategories)) {
                for (MenuItem menuItem : candidate.getMenuItems()) {
                    if (menuItem.getId().equals(item.getId())) {
                        category = candidate;
                        break;
                    }
                }
                if (category != null) {
                    break;
                }
            }
        }
        view.openMenuItem(category, item);
    }

    @Override
    public final List<Campaign> getCampaigns() {
        return campaigns;
    }

    /**
     * Treats index as zero-based: with maximum 3, indexes 0 to 2 are allowed and 3 is beyond; with
     * maximum 0, even index 0 is beyond.
     */
    @Override
    public final boolean isBeyondMaximum(ModifierGroup group, int index) {
        return group.getAttributes().getMaximum() - 1 < index;
    }

    /**
     * Requires allCategories to be non-empty, since an empty list throws
     * IndexOutOfBoundsException. Its first entry follows the HashSet order left by
     * processCategories.
     */
    @Override
    public final void showFirstCategory() {
        view.showCategory(allCategories.get(0));
    }

    @Override
    public final void setComboIndex(int index) {
        comboIndex = index;
    }

    /**
     * A missing or empty description is made INVISIBLE, so the row keeps its height.
     */
    @Override
    public final void bindCoupon(int position, MenuCouponViewHolder holder) {
        Campaign campaign = campaigns.get(position);
        holder.container.setOnClickListener(new CouponClickListener(holder));
        holder.name.setText(campaign.getAttributes().getName());
        if (campaign.getAttributes().getDescription() == null || campaign.getAttributes().getDescription().isEmpty()) {
            holder.desc.setVisibility(View.INVISIBLE);
        } else {
            holder.desc.setText(campaign.getAttributes().getDescription());
            holder.desc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final String getComboId() {
        return comboId;
    }

    @Override
    public final void setPreserveComboSelections(boolean preserve) {
        preserveComboSelections = preserve;
    }

    /**
     * Looks up an item's stored category on a new thread. view.showNamedValue is called only when
     * the category id is found and non-empty; otherwise nothing is shown.
     */
    @Override
    public final void openItemCategory(String itemId) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                String appId = AppCache.getInstance().getApplication().getId();
                MenuItemEntity entity = AppDatabase.getInstance().menuItemEntityDao().findOne(appId, itemId);
                if (entity != null) {
                    String categoryId = entity.getMenuCategoryId();
                    if (categoryId != null && !categoryId.isEmpty()) {
                        view.showNamedValue(categoryId, itemId);
                    }
                }
            }
        });
    }

    /**
     * View setup runs in this order: views, then fonts, then translations.
     */
    @Override
    public final void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public final ArrayList<Favorite> getFavorites() {
        if (AppCache.getStoreId() != null) {
            return filterFavorites();
        }
        return favorites;
    }

    /**
     * A null category means the row belongs to the search results.
     */
    @Override
    public final void bindMenuItem(MenuCategory category, int position, MenuItemViewHolder holder) {
        MenuItem menuItem;
        if (category != null) {
            menuItem = category.getMenuItems().get(position);
        } else {
            menuItem = searchResults.get(position);
        }
        holder.showItemInCategory(category, menuItem);
    }

    /**
     * Counts visibleCategories when it has entries; otherwise filtering allCategories fills it
     * first.
     */
    @Override
    public final int getCategoryCount() {
        return (!visibleCategories.isEmpty() ? visibleCategories : filterCategories(allCategories)).size();
    }

    /**
     * Stores a category that carries only the id, so selectedCategory is non-null but has no name
     * or items.
     */
    @Override
    public final void setCategoryId(String categoryId) {
        MenuCategory category = new MenuCategory();
        category.setId(categoryId);
        selectedCategory = category;
    }

    /**
     * Sorts the filtered categories by rank, which reorders visibleCategories itself. It then
     * selects the first category whose id matches, ignoring case, and tells the view its index in
     * that order.
     */
    @Override
    public final void selectCategoryById(String categoryId) {
        List<MenuCategory> categories = filterCategories(allCategories);
        Collections.sort(categories, new MenuCategoryRankComparator());
        for (MenuCategory category : categories) {
            if (category.getId().equalsIgnoreCase(categoryId)) {
                selectedCategory = category;
                view.showCategoryAt(categories.indexOf(category), category);
                break;
            }
        }
    }

    @Override
    public final void setComboId(String comboId) {
        this.comboId = comboId;
    }

    /**
     * Builds a fully resolved item from the database on the calling thread and returns it without
     * touching selectedItem. It returns null when there is no stored JSON or any step throws. It
     * differs from loadItem in several ways. Each group's items come from the group record's
     * modifier list. Exclusion uses only the reference's excludeModifiers, with no store-based
     * filtering. Ingredient ids and display positions are not replaced. The first size is selected
     * straight from the sizes group.
     */
    @Override
    public final MenuItem buildMenuItem(String itemId) {
        AppDatabase database = AppDatabase.getInstance();
        String json = getItemJson(database, itemId);
        if (json != null && !json.isEmpty()) {
            try {
                String appId = AppCache.getInstance().getApplication().getId();
                MenuItem item = AppUtils.getGson().fromJson(json, MenuItem.class);
                MenuHelper.parseMenuItemCustomField(item);
                LinkedList allergens = new LinkedList<>();
                for (AllergenDb db : database.allergenDao()
                        .findByIds(appId, item.getAllergensIds().toArray(new String[item.getAllergensIds().size()]))) {
                    allergens.add(AllergenCdn.convert(AppUtils.getGson().fromJson(db.data, AllergenCdn.class), LanguageManager.getInstance().getSavedLocaleTag()));
                }
                Collections.sort(allergens, new AllergenSortComparator());
                item.setAllergens(allergens);
                LinkedList<Ingredient> ingredients = new LinkedList<>();
                ArrayList<String> ingredientIds = new ArrayList<>();
                for (Ingredient ingredient : item.getIngredientIds()) {
                    ingredientIds.add(ingredient.getIngredientId());
                }
                for (IngredientDb db : database.ingredientDao().findByIds(appId, ingredientIds.toArray(new String[ingredientIds.size()]))) {
                    ingredients.add(IngredientCdn.convert(AppUtils.getGson().fromJson(db.data, IngredientCdn.class), LanguageManager.getInstance().getSavedLocaleTag()));
                }
                Collections.sort(ingredients, new IngredientOrderComparator());
                item.setIngredients(ingredients);
                ModifierGroup sizes = new ModifierGroup();
                LinkedList<ModifierGroup> modifierGroups = new LinkedList<>();
                HashMap<String, ModifierGroup> groupMap = new HashMap<>();
                for (ModifierGroup groupRef : item.getModifierGroupIds()) {
                    groupMap.put(groupRef.getId(), groupRef);
                }
                for (ModifierGroupDb groupDb : database.modifierGroupDao().findByIds(appId, groupMap.keySet().toArray(new String[groupMap.size()]))) {
                    ModifierGroupCdn groupCdn = AppUtils.getGson().fromJson(groupDb.data, ModifierGroupCdn.class);
                    MenuHelper.parseModifierGroupCustomField(groupCdn);
                    LinkedList<ModifierItem> items = new LinkedList<>();
                    // Modifier items are taken from the group record's own modifier list, not from
                    // the item's group reference.
                    for (ModifierItemDb itemDb : database.modifierItemDao()
                            .findByApplicationAndIds(appId,
                            groupCdn.getAttributes().getModifiers()
                            .toArray(new String[groupCdn.getAttributes().getModifiers().size()]))) {
                        ModifierItem modifierItem = ModifierItemCdn.convert(AppUtils.getGson().fromJson(itemDb.data, ModifierItemCdn.class),
                                LanguageManager.getInstance().getSavedLocaleTag());
                        modifierItem.getAttributes().setSelected(modifierItem.getAttributes().getMinimum() == 1);
                        items.add(modifierItem);
                    }
                    Collections.sort(items, new ModifierItemOrderComparator());
                    ModifierGroup group = ModifierGroupCdn.convert(groupCdn, LanguageManager.getInstance().getSavedLocaleTag());
                    ModifierGroup groupRef = groupMap.get(group.getId());
                    if (groupRef != null) {
                        group.getAttributes().setMinimum(groupRef.getMin());
                        group.getAttributes().setMaximum(groupRef.getMax());
                        group.getAttributes().setDisplayOrder(groupRef.getDisplayOrder());
                        group.getAttributes().setFreeModifiersCount(groupRef.getFreeModifiersCount());
                        group.setDefaultModifiers(new ArrayList<>(groupRef.getDefaultModifiers()));
                        group.getAttributes().setVisibilityConfig(groupRef.getVisibilityConfig());
                        group.setExcludeModifiers(new ArrayList<>(groupRef.getExcludeModifiers()));
                    }
                    // An item is excluded when its id equals, ignoring case, one of the integer
                    // ids in excludeModifiers written as text: 15 removes an item with id "15".
                    int size = items.size();
                    ArrayList<ModifierItem> filteredItems = new ArrayList<>();
                    for (int j = 0; j < size; j++) {
                        boolean excluded = false;
                        for (int k = 0; k < group.getExcludeModifiers().size(); k++) {
                            if (items.get(j).getId().equalsIgnoreCase(String.valueOf(group.getExcludeModifiers().get(k)))) {
                                excluded = true;
                                break;
                            }
                        }
                        if (!excluded) {
                            filteredItems.add(items.get(j));
                        }
                    }
                    group.setModifierItems(filteredItems);
                    if (groupDb.type == ModifierGroupType.SIZES.getValue()) {
                        sizes = group;
                    } else {
                        modifierGroups.add(group);
                    }
                }
                item.setSizes(sizes);
                Collections.sort(modifierGroups, new ModifierGroupOrderComparator());
                item.setModifierGroups(modifierGroups);
                LinkedList<ModifierGroup> filteredGroups = new LinkedList<>();
                for (ModifierGroup group : item.getModifierGroups()) {
                    if (group.getModifierItems().size() > 0) {
                        filteredGroups.add(group);
                    }
                }
                // The second sort decides the final order, and because Collections.sort is stable,
                // ties keep the order from ModifierGroupOrderComparator.
                Collections.sort(filteredGroups, new ModifierGroupSortComparator());
                // The first item of the sizes group is selected whenever that group has any items.
                if (item.getSizes().getModifierItems().size() > 0) {
                    item.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);
                }
                item.setModifierGroups(filteredGroups);
                for (ModifierGroup group : item.getModifierGroups()) {
                    Set<String> defaultModifiers = group.getDefaultModifiers();
                    if (group.getModifierItems().size() > 0 && group.getAttributes().getMinimum() > 0) {
                        if (defaultModifiers.size() > 0) {
                            int selectedCount = 0;
                            for (int j = 0; j < group.getModifierItems().size(); j++) {
                                ModifierItem modItem = group.getModifierItems().get(j);
                                if (selectedCount < group.getAttributes().getMaximum() && defaultModifiers.contains(modItem.getId())) {
                                    group.getModifierItems().get(j).getAttributes().setSelected(true);
                                    selectedCount++;
                                }
                            }
                            continue;
                        }
                        if (group.getAttributes().getMinimum() == 1) {
                            group.getModifierItems().get(0).getAttributes().setSelected(true);
                        }
                    }
                }
                // Initial visibility uses the same first-rule checks as loadItem, reading sizes
                // directly from item.getSizes().
                VisibilityConfig sizesVisibility = item.getSizes().getAttributes().getVisibilityConfig();
                if (sizesVisibility != null) {
                    List<VisibilityConfigRule> rules = sizesVisibility.getRules();
                    if (rules != null && rules.size() > 0) {
                        VisibilityConfigRule rule = rules.get(0);
                        if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            for (ModifierGroup group : item.getModifierGroups()) {
                                if (!item.getSizes().getId().equals(group.getId())
                                        && rule.getTargetId().equals(group.getId()) && rule.getTargetIs() != null
                                        && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                    int count = 0;
                                    for (ModifierItem modItem : group.getModifierItems()) {
                                        if (modItem.getAttributes().isSelected()) {
                                            count++;
                                        }
                                    }
                                    if (count > 0) {
                                        item.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                        continue;
                                    }
                                    item.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                }
                            }
                        }
                    }
                }
                for (ModifierGroup group : item.getModifierGroups()) {
                    VisibilityConfig visibility = group.getAttributes().getVisibilityConfig();
                    if (visibility == null) {
                        continue;
                    }
                    List<VisibilityConfigRule> rules = visibility.getRules();
                    if (rules == null || rules.size() <= 0) {
                        continue;
                    }
                    VisibilityConfigRule rule = rules.get(0);
                    if (rule.getTargetType() == null) {
                        continue;
                    }
                    if (!rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                        if (!rule.getTargetType().equalsIgnoreCase("modifier")) {
                            continue;
                        }
                        HashSet<String> selectedIds = new HashSet<>();
                        for (ModifierItem modItem : item.getSizes().getModifierItems()) {
                            if (modItem.getAttributes().isSelected()) {
                                selectedIds.add(modItem.getId());
                                break;
                            }
                        }
                        for (ModifierGroup otherGroup : item.getModifierGroups()) {
                            if (!group.getId().equals(otherGroup.getId())) {
                                for (ModifierItem modItem : otherGroup.getModifierItems()) {
                                    if (modItem.getAttributes().isSelected()) {
                                        selectedIds.add(modItem.getId());
                                    }
                                }
                            }
                        }
                        if (rule.getTargetId() != null && selectedIds.contains(rule.getTargetId())) {
                            if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                group.getAttributes().getVisibilityConfig().setInitialValue("");
                                continue;
                            }
                        } else if (rule.getTargetId().isEmpty()) {
                            continue;
                        }
                    } else {
                        if (!group.getId().equals(item.getSizes().getId())
                                && rule.getTargetId().equals(item.getSizes().getId())
                                && rule.getTargetIs() != null
                                && rule.getTargetIs().equalsIgnoreCase("selected")) {
                            int count = 0;
                            for (ModifierItem modItem : item.getSizes().getModifierItems()) {
                                if (modItem.getAttributes().isSelected()) {
                                    count++;
                                }
                            }
                            if (count > 0) {
                                group.getAttributes().getVisibilityConfig().setInitialValue("");
                            } else {
                                group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                            }
                        }
                        ModifierGroup targetGroup = null;
                        for (ModifierGroup otherGroup : item.getModifierGroups()) {
                            if (!group.getId().equals(otherGroup.getId()) && rule.getTargetId().equals(otherGroup.getId())) {
                                targetGroup = otherGroup;
                                break;
                            }
                        }
                        if (targetGroup == null) {
                            continue;
                        }
                        if (rule.getTargetIs() == null || !rule.getTargetIs().equalsIgnoreCase("selected")) {
                            continue;
                        }
                        int count = 0;
                        for (ModifierItem modItem : targetGroup.getModifierItems()) {
                            if (modItem.getAttributes().isSelected()) {
                                count++;
                            }
                        }
                        if (count > 0) {
                            group.getAttributes().getVisibilityConfig().setInitialValue("");
                            continue;
                        }
                    }
                    group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                }
                return item;
            } catch (Exception error) {
                error.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public final int getIngredientCount() {
        return selectedItem.getIngredients().size();
    }

    /**
     * Selects or clears one modifier inside a combo component item of the current combo entry.
     * Selecting in a group with maximum 1 makes it the only selection, at quantity 1, and sets
     * every other item to quantity 0 and unselected. Otherwise the matching item is either set to
     * quantity 1 and selected, or only unselected, keeping its quantity. Errors are printed, and
     * the view still redraws the component.
     */
    @Override
    public final void setComboModifierSelected(ModifierGroup group, ModifierItem item, int componentIndex, int itemIndex, int groupIndex, boolean selected) {
        try {
            List<ModifierItem> items = selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems();
            if (!selected || group.getAttributes().getMaximum() != 1) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId().equals(item.getId())) {
                        if (selected) {
                            selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems().get(i).getAttributes().setQuantity(1);
                            selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems().get(i).getAttributes().setSelected(true);
                            break;
                        }
                        selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems().get(i).getAttributes().setSelected(false);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId().equals(item.getId())) {
                        selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems().get(i).getAttributes().setQuantity(1);
                        selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems().get(i).getAttributes().setSelected(true);
                    } else {
                        selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems().get(i).getAttributes().setQuantity(0);
                        selectedItem.combo.get(comboIndex).components.get(componentIndex).items.get(itemIndex).modifierGroups.get(groupIndex).getModifierItems().get(i).getAttributes().setSelected(false);
                    }
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        view.showComponents(componentIndex, selectedItem.combo.get(comboIndex).components.get(componentIndex).items, itemIndex);
    }

    /**
     * Edit-mode flag held for the view through setEditing and isEditing.
     */
    public boolean editing;

    @Override
    public final void setEditing(boolean editing) {
        this.editing = editing;
    }

    @Override
    public final boolean isEditing() {
        return editing;
    }

    /**
     * Returns the id of the first selected size, or null when none is selected.
     */
    @Override
    public final String getSelectedSizeId() {
        Iterator<ModifierItem> sizeIterator = ModifierHelper.getModifierIterator(selectedItem);
        while (sizeIterator.hasNext()) {
            ModifierItem size = sizeIterator.next();
            if (size.getAttributes().isSelected()) {
                return size.getId();
            }
        }
        return null;
    }

    /**
     * Selects the size with the given id the way selectSize does, but without recomputing
     * visibility, notifying the view or repricing. Returns selectedItem.
     */
    @Override
    public final MenuItem getMenuItemForSize(String sizeId) {
        Iterator<ModifierItem> sizeIterator = ModifierHelper.getModifierIterator(selectedItem);
        while (sizeIterator.hasNext()) {
            ModifierItem size = sizeIterator.next();
            size.getAttributes().setSelected(size.getId().equals(sizeId));
        }
        return selectedItem;
    }
}
