/*
 * Turns a menu response into stored rows and presenter lists on a worker thread. The "included"
 * allergens, ingredients, modifier groups and modifiers are each stored as raw JSON under their
 * numeric id; every item under "data" becomes a MenuItemDb row; then the same "data", parsed by
 * Gson, yields category and item entities that are filtered by excluded apps, stored and, when
 * enabled and non-empty, added to the presenter's allCategories and visibleCategories. The
 * presenter's categoriesByExcludedLocation map is filled along the way, and the view finally
 * receives the visible list.
 */
package app.menu;

import app.core.AppCache;
import app.core.LanguageManager;
import app.core.MenuHelper;
import app.errors.AppConfig;
import app.errors.AppUtils;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.database.responses.MenuCategoryItemResponse;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MenuResponseParser implements Runnable {
    public final MenuItemPresenter presenter;
    public final JSONObject response;
    public final AppDatabase database;
    /**
     * When true, categories excluded at the current order store are kept out of visibleCategories
     * but still enter allCategories.
     */
    public final boolean filterByStore;

    public MenuResponseParser(MenuItemPresenter menuItemPresenter, JSONObject jSONObject, AppDatabase appDatabase, boolean z) {
        this.presenter = menuItemPresenter;
        this.response = jSONObject;
        this.database = appDatabase;
        this.filterByStore = z;
    }

    /**
     * Any JSONException stops parsing part way, leaving earlier inserts stored; the view is told
     * with an error instead of the menu.
     */
    public final void run() {
        MenuItemPresenter menuItemPresenter = this.presenter;
        JSONObject jSONObject = this.response;
        AppDatabase appDatabase = this.database;
        boolean filterByStore = this.filterByStore;
        try {
            // Every row stored below is stamped with this application id.
            String id = AppCache.getInstance().getApplication().getId();
            JSONArray jSONArray = jSONObject.getJSONArray("data");
            // The "data" array is read twice: here by Gson into response objects for categories
            // and item entities, and below as raw JSON for MenuItemDb rows. A missing "data" or
            // "included" key throws JSONException before anything is stored.
            List list = (List) AppUtils.getGson().fromJson(jSONArray.toString(), new MenuCategoryItemResponseListToken().getType());
            JSONObject jSONObject2 = jSONObject.getJSONObject("included");
            JSONArray jSONArray2 = new JSONArray();
            // A missing or null "allergens" key leaves an empty array, so the loop stores nothing;
            // the next three sections follow the same rule.
            if (jSONObject2.has("allergens") && !jSONObject2.isNull("allergens")) {
                jSONArray2 = jSONObject2.getJSONArray("allergens");
            }
            for (int i = 0; i < jSONArray2.length(); i++) {
                JSONObject jSONObject3 = jSONArray2.getJSONObject(i);
                // The id is read as a number and stored as its decimal text, so 42 becomes "42"; a
                // value that cannot be read as a long throws and ends the parse.
                String valueOf = String.valueOf(jSONObject3.getLong("id"));
                AllergenDb allergenDb = new AllergenDb();
                allergenDb.applicationId = id;
                allergenDb.itemAllergenId = valueOf;
                allergenDb.id = valueOf;
                // The whole allergen object is stored as JSON text, with the id string in both id
                // columns.
                allergenDb.data = jSONObject3.toString();
                appDatabase.allergenDao().insert(allergenDb);
            }
            JSONArray jSONArray3 = new JSONArray();
            if (jSONObject2.has("ingredients") && !jSONObject2.isNull("ingredients")) {
                jSONArray3 = jSONObject2.getJSONArray("ingredients");
            }
            for (int i2 = 0; i2 < jSONArray3.length(); i2++) {
                JSONObject jSONObject4 = jSONArray3.getJSONObject(i2);
                String valueOf2 = String.valueOf(jSONObject4.getLong("id"));
                IngredientDb ingredientDb = new IngredientDb();
                ingredientDb.applicationId = id;
                ingredientDb.itemIngredientId = valueOf2;
                ingredientDb.id = valueOf2;
                ingredientDb.data = jSONObject4.toString();
                appDatabase.ingredientDao().insert(ingredientDb);
            }
            JSONArray jSONArray4 = new JSONArray();
            if (jSONObject2.has("modifierGroups") && !jSONObject2.isNull("modifierGroups")) {
                jSONArray4 = jSONObject2.getJSONArray("modifierGroups");
            }
            for (int i3 = 0; i3 < jSONArray4.length(); i3++) {
                JSONObject jSONObject5 = jSONArray4.getJSONObject(i3);
                JSONObject jSONObject6 = jSONObject5.getJSONObject("attributes");
                // Code, type and label are each trimmed, lowercased and compared with "sizes"; any
                // match makes the group SIZES, else it stays OPTIONS. Example: a label of " Sizes
                // " becomes "sizes" and gives SIZES.
                String string = jSONObject6.getString("code");
                String str = "";
                if (string != null) {
                    str = jSONObject6.getString("code").trim().toLowerCase();
                }
                String str2 = str;
                String string2 = jSONObject6.getString("type");
                if (string2 != null) {
                    string2 = jSONObject6.getString("type").trim().toLowerCase();
                } else {
                    string2 = "";
                }
                String str3 = string2;
                String string3 = jSONObject6.getString("label");
                if (string3 != null) {
                    string3 = jSONObject6.getString("label").trim().toLowerCase();
                } else {
                    string3 = "";
                }
                ModifierGroupType modifierGroupType = ModifierGroupType.OPTIONS;
                if (str2.equals("sizes") || str3.equals("sizes") || string3.equals("sizes")) {
                    modifierGroupType = ModifierGroupType.SIZES;
                }
                ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                modifierGroupDb.id = String.valueOf(jSONObject5.getLong("id"));
                modifierGroupDb.itemGroupId = String.valueOf(jSONObject5.getLong("id"));
                modifierGroupDb.applicationId = id;
                // The group's kind is stored as the enum's value beside its raw JSON.
                modifierGroupDb.type = modifierGroupType.getValue();
                modifierGroupDb.data = jSONObject5.toString();
                appDatabase.modifierGroupDao().insert(modifierGroupDb);
            }
            JSONArray jSONArray5 = new JSONArray();
            if (jSONObject2.has("modifiers") && !jSONObject2.isNull("modifiers")) {
                jSONArray5 = jSONObject2.getJSONArray("modifiers");
            }
            for (int i4 = 0; i4 < jSONArray5.length(); i4++) {
                JSONObject jSONObject7 = jSONArray5.getJSONObject(i4);
                String valueOf3 = String.valueOf(jSONObject7.getLong("id"));
                ModifierItemDb modifierItemDb = new ModifierItemDb();
                modifierItemDb.applicationId = id;
                modifierItemDb.itemGroupModifierId = valueOf3;
                modifierItemDb.id = valueOf3;
                modifierItemDb.data = jSONObject7.toString();
                appDatabase.modifierItemDao().insert(modifierItemDb);
            }
            ArrayList arrayList = new ArrayList();
            // Items from every category are gathered into one list for a single bulk insert.
            for (int i5 = 0; i5 < jSONArray.length(); i5++) {
                JSONObject jSONObject8 = jSONArray.getJSONObject(i5);
                JSONObject jSONObject9 = jSONObject8.getJSONObject("attributes");
                JSONObject jSONObject10 = jSONObject9.getJSONObject("category");
                JSONArray jSONArray6 = jSONObject9.getJSONArray("items");
                for (int i6 = 0; i6 < jSONArray6.length(); i6++) {
                    JSONObject jSONObject11 = jSONArray6.getJSONObject(i6);
                    MenuItemDb menuItemDb = new MenuItemDb();
                    menuItemDb.id = String.valueOf(jSONObject11.getLong("id"));
                    menuItemDb.applicationId = id;
                    // The item name is taken in the saved locale; a name without that locale
                    // is stored as an empty string.
                    menuItemDb.name = jSONObject11.getJSONObject("name").optString(LanguageManager.getInstance().getSavedLocaleTag());
                    // Each item row is tied to the id of the category object enclosing it in the
                    // raw JSON.
                    menuItemDb.menuCategoryId = String.valueOf(jSONObject10.getLong("id"));
                    menuItemDb.data = jSONObject11.toString();
                    // Only under that literal app key, compared ignoring case, does the view also
                    // receive each item's id and raw JSON.
                    if (AppConfig.getAppKey().equalsIgnoreCase("APP_KEY_PLACEHOLDER")) {
                        menuItemPresenter.view.onMenuItemData(menuItemDb.id, menuItemDb.data);
                    }
                    arrayList.add(menuItemDb);
                }
            }
            try {
                // All MenuItemDb rows go in one call; an ArrayIndexOutOfBoundsException from it is
                // ignored and the category step still runs.
                appDatabase.menuItemDbDao().insert((MenuItemDb[]) arrayList.toArray(new MenuItemDb[arrayList.size()]));
            } catch (ArrayIndexOutOfBoundsException unused) {
            }
            for (MenuCategoryItemResponse menuCategoryItemResponse : (List<MenuCategoryItemResponse>) list) {
                MenuCategoryEntity menuCategory = menuCategoryItemResponse.getAttributes().getMenuCategory();
                // Set before the insert so the stored category carries the current application.
                menuCategory.setApplicationId(id);
                // A category whose excluded apps contain the current menu id is neither stored nor
                // shown, and its items are skipped with it.
                if (!MenuHelper.containsCurrentMenuId(menuCategory.getExcludedApps())) {
                    appDatabase.menuCategoryEntityDao().insert(menuCategory);
                    MenuCategory domain = MenuCategoryEntity.toDomain(menuCategory);
                    if (!domain.getExcludedLocations().isEmpty()) {
                        // Builds an index from location id to categories excluded there; a
                        // category listing locations "3" and "7" lands in both sets, and a
                        // location's first sighting creates its set.
                        for (String str4 : domain.getExcludedLocations()) {
                            if (menuItemPresenter.categoriesByExcludedLocation.containsKey(str4)) {
                                menuItemPresenter.categoriesByExcludedLocation.get(str4).add(domain);
                            } else {
                                HashSet<MenuCategory> hashSet = new HashSet<>();
                                hashSet.add(domain);
                                menuItemPresenter.categoriesByExcludedLocation.put(str4, hashSet);
                            }
                        }
                    }
                    List linkedList = new LinkedList();
                    for (MenuItemEntity menuItemEntity : menuCategoryItemResponse.getAttributes().getMenuItems()) {
                        menuItemEntity.setApplicationId(id);
                        // Each item takes its response's category id, whatever its own field held.
                        menuItemEntity.setMenuCategoryId(menuCategoryItemResponse.getAttributes().getMenuCategory().getId());
                        // Items excluded for the current menu are neither stored nor listed.
                        if (!MenuHelper.containsCurrentMenuId(menuItemEntity.getExcludedApps())) {
                            appDatabase.menuItemEntityDao().insert(menuItemEntity);
                            linkedList.add(MenuItemEntity.toDomain(menuItemEntity));
                        }
                    }
                    // Only an enabled category (value 1) with at least one kept item is listed;
                    // one whose items are all excluded is still stored but not shown.
                    if (domain.getEnabled() == 1 && linkedList.size() > 0) {
                        // Items are sorted ascending by display order before being attached.
                        Collections.sort(linkedList, new MenuItemOrderComparator());
                        domain.setMenuItems(linkedList);
                        menuItemPresenter.allCategories.add(domain);
                        // With filterByStore false every listed category is visible; with it true,
                        // a category whose excluded locations include the order store's id stays
                        // only in allCategories.
                        if (!filterByStore || !domain.getExcludedLocations().contains(AppCache.getInstance().getOrderStore().getId())) {
                            menuItemPresenter.visibleCategories.add(domain);
                        }
                    }
                    // Sorting after each category keeps visibleCategories ascending by display
                    // order; orders 3, 1, 2 end as 1, 2, 3.
                    Collections.sort(menuItemPresenter.visibleCategories, new MenuCategoryListComparator());
                }
            }
            // The cache time is set only after every category is handled; an earlier JSONException
            // leaves it unchanged.
            AppCache.getInstance().setMenuCached(new Date().getTime());
            // Passing through a HashSet drops duplicate categories by MenuCategory's equality and
            // leaves allCategories in the set's iteration order rather than display order.
            HashSet hashSet2 = new HashSet(menuItemPresenter.allCategories);
            menuItemPresenter.allCategories.clear();
            menuItemPresenter.allCategories.addAll(hashSet2);
            // Cart prices are refreshed before the list is shown.
            menuItemPresenter.refreshCartPrices(false);
            // The view gets only the visible categories.
            menuItemPresenter.view.showCategoryList(false, menuItemPresenter.visibleCategories);
        } catch (JSONException e) {
            e.printStackTrace();
            menuItemPresenter.view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
        }
    }
}
