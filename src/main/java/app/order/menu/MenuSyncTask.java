/*
 * Writes one menu response to the local database under the current application id, then tells a
 * view it is done. The included allergens, ingredients, modifier groups and modifiers go in first
 * as raw-JSON rows keyed by id. Next, every item of every data entry becomes a MenuItemDb row.
 * Last, the Gson-parsed categories and their items are stored as entities, skipping those excluded
 * for the current menu, and each stored entity gets an image preload. The constructor used picks
 * the view: the order presenter's view gets the images and the address step, while the splash
 * route sends images to the splash activity and stops there.
 */
package app.order.menu;

import app.errors.AppConfig;
import app.errors.AppUtils;

import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.MenuHelper;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.database.responses.MenuCategoryItemResponse;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;

import app.image.ImageLoadCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the downloaded menu in the local database and preloads its images.
 */
public final class MenuSyncTask implements Runnable {

    /**
     * Null when built for the splash, so every view call in run checks it first.
     */
    public final OrderSelectionPresenter controller;
    /**
     * Must hold a data array and an included object. If either is missing, run throws before
     * anything is stored.
     */
    public final JSONObject json;
    public final AppDatabase database;
    /**
     * Null on the splash route. It is only passed to showAddressDetails on the presenter route.
     */
    public final Address address;

    @Override
    public final void run() {
        try {
            // This id is stamped on every row and entity written below.
            final String s = AppCache.getInstance().getApplication().getId();
            final JSONArray jsonArray = this.json.getJSONArray("data");
            // The same data array is parsed a second time into typed categories, which are used
            // from the category loop onward. A Gson failure here also stops run before any insert.
            final List list = (List) AppUtils.getGson().fromJson(jsonArray.toString(), new MenuCategoryListToken().getType());
            final JSONObject included = this.json.getJSONObject("included");
            JSONArray jsonArray2 = new JSONArray();
            // A missing or JSON-null section becomes an empty array, so its loop is skipped. The
            // next three sections follow the same rule.
            if (included.has("allergens") && !included.isNull("allergens")) {
                jsonArray2 = included.getJSONArray("allergens");
            }

            for (int i = 0; i < jsonArray2.length(); ++i) {
                final JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
                // The id is read as a long and stored as a string in both id fields. A missing or
                // non-numeric id throws and ends the whole run in the catch.
                final String value = String.valueOf(jsonObject2.getLong("id"));
                final AllergenDb allergenDb = new AllergenDb();
                allergenDb.applicationId = s;
                allergenDb.itemAllergenId = value;
                allergenDb.id = value;
                // The full object is kept as JSON text in data, not split into columns.
                allergenDb.data = jsonObject2.toString();
                this.database.allergenDao().insert(allergenDb);
            }

            JSONArray jsonArray3 = new JSONArray();
            if (included.has("ingredients") && !included.isNull("ingredients")) {
                jsonArray3 = included.getJSONArray("ingredients");
            }

            for (int j = 0; j < jsonArray3.length(); ++j) {
                final JSONObject jsonObject3 = jsonArray3.getJSONObject(j);
                final String value2 = String.valueOf(jsonObject3.getLong("id"));
                final IngredientDb ingredientDb = new IngredientDb();
                ingredientDb.applicationId = s;
                ingredientDb.itemIngredientId = value2;
                ingredientDb.id = value2;
                ingredientDb.data = jsonObject3.toString();
                this.database.ingredientDao().insert(ingredientDb);
            }

            JSONArray jsonArray4 = new JSONArray();
            if (included.has("modifierGroups") && !included.isNull("modifierGroups")) {
                jsonArray4 = included.getJSONArray("modifierGroups");
            }

            for (int k = 0; k < jsonArray4.length(); ++k) {
                final JSONObject groupJson = jsonArray4.getJSONObject(k);
                final JSONObject groupAttributes = groupJson.getJSONObject("attributes");
                String lowerCase;
                // Trimming and lowercasing let values such as " Sizes" or "SIZES" match below.
                if (groupAttributes.getString("code") != null) {
                    lowerCase = groupAttributes.getString("code").trim().toLowerCase();
                } else {
                    lowerCase = "";
                }

                String lowerCase2;
                if (groupAttributes.getString("type") != null) {
                    lowerCase2 = groupAttributes.getString("type").trim().toLowerCase();
                } else {
                    lowerCase2 = "";
                }

                String lowerCase3;
                if (groupAttributes.getString("label") != null) {
                    lowerCase3 = groupAttributes.getString("label").trim().toLowerCase();
                } else {
                    lowerCase3 = "";
                }

                // A group counts as sizes when its code, type or label says so
                ModifierGroupType sizes = ModifierGroupType.OPTIONS;
                // Example: code "extras", type "list" and label "Sizes " lowercase to a label of
                // "sizes", so the group is stored as SIZES. Every other group is stored as
                // OPTIONS.
                if (lowerCase.equals("sizes") || lowerCase2.equals("sizes") || lowerCase3.equals("sizes")) {
                    sizes = ModifierGroupType.SIZES;
                }

                final ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                modifierGroupDb.id = String.valueOf(groupJson.getLong("id"));
                modifierGroupDb.itemGroupId = modifierGroupDb.id;
                modifierGroupDb.applicationId = s;
                modifierGroupDb.type = sizes.getValue();
                modifierGroupDb.data = groupJson.toString();
                this.database.modifierGroupDao().insert(modifierGroupDb);
            }

            JSONArray jsonArray5 = new JSONArray();
            if (included.has("modifiers") && !included.isNull("modifiers")) {
                jsonArray5 = included.getJSONArray("modifiers");
            }

            for (int l = 0; l < jsonArray5.length(); ++l) {
                final JSONObject jsonObject4 = jsonArray5.getJSONObject(l);
                final String value3 = String.valueOf(jsonObject4.getLong("id"));
                final ModifierItemDb modifierItemDb = new ModifierItemDb();
                modifierItemDb.applicationId = s;
                modifierItemDb.itemGroupModifierId = value3;
                modifierItemDb.id = value3;
                modifierItemDb.data = jsonObject4.toString();
                this.database.modifierItemDao().insert(modifierItemDb);
            }

            // Collects items from every data entry with no exclusion check. Items of an excluded
            // category still get MenuItemDb rows.
            final ArrayList list2 = new ArrayList();
            for (int m = 0; m < jsonArray.length(); ++m) {
                final JSONObject menuJson = jsonArray.getJSONObject(m);
                final JSONObject menuAttributes = menuJson.getJSONObject("attributes");
                final JSONObject jsonObject5 = menuAttributes.getJSONObject("category");
                // Each data entry must have both category and items, or run throws.
                final JSONArray jsonArray7 = menuAttributes.getJSONArray("items");
                for (int n = 0; n < jsonArray7.length(); ++n) {
                    final JSONObject itemJson = jsonArray7.getJSONObject(n);
                    final MenuItemDb menuItemDb = new MenuItemDb();
                    menuItemDb.id = String.valueOf(itemJson.getLong("id"));
                    menuItemDb.applicationId = s;
                    // The name is taken in the saved locale; an item that lacks that language key
                    // is stored with an empty name.
                    menuItemDb.name = itemJson.getJSONObject("name").optString(LanguageManager.getInstance().getSavedLocaleTag());
                    // Each item takes the id of its enclosing data entry's category.
                    menuItemDb.menuCategoryId = String.valueOf(jsonObject5.getLong("id"));
                    menuItemDb.data = itemJson.toString();
                    // Only for one fixed app key, and only on the presenter route, each item's id
                    // and JSON are shown in an error dialog, one dialog per item.
                    if (AppConfig.getAppKey().equalsIgnoreCase("7r1QZlsUbBBtP0fp")) {
                        if (this.controller != null) this.controller.view.showErrorDialog(menuItemDb.id, menuItemDb.data);
                    }
                    list2.add(menuItemDb);
                }
            }

            // If this bulk insert throws ArrayIndexOutOfBoundsException, it is ignored and the
            // category step still runs.
            try {
                // All items go in with one call. With no items, an empty array is passed.
                this.database.menuItemDbDao().insert((MenuItemDb[]) list2.toArray(new MenuItemDb[list2.size()]));
            } catch (ArrayIndexOutOfBoundsException ex) {
            }

            final Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                final MenuCategoryItemResponse menuCategoryItemResponse = (MenuCategoryItemResponse) iterator.next();
                final MenuCategoryEntity menuCategory = menuCategoryItemResponse.getAttributes().getMenuCategory();
                // The application id is set before the exclusion check, even on categories that
                // are then skipped.
                menuCategory.setApplicationId(s);
                // Skipping a category also skips its items, so none of them gets an entity row or
                // an image preload.
                if (MenuHelper.containsCurrentMenuId(menuCategory.getExcludedApps())) {
                    continue;
                }

                this.database.menuCategoryEntityDao().insert(menuCategory);
                final String image = menuCategoryItemResponse.getAttributes().getMenuCategory().getImage();
                String string;
                // A real image is used only if it is non-null, not the text "null" in any case,
                // non-empty and not containing default-image.png. For example, "NULL" or
                // ".../default-image.png" both fall back to the fixed default image address.
                if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty() && !image.toLowerCase().contains("default-image.png")) {
                    string = InputValidator.formatImageUrl(image);
                } else {
                    string = "https://cdn.menu-assets.example/system/default-image.png";
                }

                // The preload goes through the presenter's view or the splash activity, depending
                // on the constructor.
                this.preloadImage(string, ImageLoadCallback.forCategory());
                final Iterator<MenuItemEntity> iterator3 = menuCategoryItemResponse.getAttributes().getMenuItems().iterator();

                while (iterator3.hasNext()) {
                    final MenuItemEntity menuItemEntity = iterator3.next();
                    menuItemEntity.setApplicationId(s);
                    // The parent category's id replaces whatever category id the item came with.
                    menuItemEntity.setMenuCategoryId(menuCategoryItemResponse.getAttributes().getMenuCategory().getId());
                    // Exclusion is checked per item, so single items of a kept category can still
                    // be left out.
                    if (MenuHelper.containsCurrentMenuId(menuItemEntity.getExcludedApps())) {
                        continue;
                    }

                    this.database.menuItemEntityDao().insert(menuItemEntity);
                    final String image2 = menuItemEntity.getImage();
                    String string2;
                    // Same fallback rule as for the category image.
                    if (image2 != null && !image2.equalsIgnoreCase("null") && !image2.isEmpty() && !image2.toLowerCase().contains("default-image.png")) {
                        string2 = InputValidator.formatImageUrl(image2);
                    } else {
                        string2 = "https://cdn.menu-assets.example/system/default-image.png";
                    }

                    this.preloadImage(string2, ImageLoadCallback.forMenuItem());
                }
            }

            // This is reached only when every step above succeeded. After a failure the cache time
            // is left unchanged.
            AppCache.getInstance().setMenuCached(new Date().getTime());
            // Only on the presenter route. The splash route ends here with no address step.
            if (this.controller != null) this.controller.view.showAddressDetails(this.address);
        } catch (Exception exception) {
            exception.printStackTrace();
            // The splash route has no view guard here, so a failure there is only printed.
            if (this.controller != null) this.controller.view.showToast(AppCache.getInstance().getTranslation("an_error_occurred"));
        }
    }

    /**
     * The splash's menu refresh: the same storage, the images preloaded through the splash screen,
     * and no address step after it.
     */
    public final app.splash.SplashPresenter2 splash;

    /**
     * Splash route: controller and address are null, so preloads go through the splash view and no
     * address step or error toast follows.
     */
    public MenuSyncTask(final app.splash.SplashPresenter2 splash, final JSONObject json, final AppDatabase database) {
        this.controller = null;
        this.splash = splash;
        this.json = json;
        this.database = database;
        this.address = null;
    }

    /**
     * Sends the preload to the presenter's view when there is one. Otherwise splash.view is cast
     * to SplashActivity, and a ClassCastException from that cast is caught by run's catch.
     */
    private void preloadImage(String url, com.bumptech.glide.request.RequestOptions options) {
        if (this.controller != null) {
            this.controller.view.preloadImage(url, options);
        } else {
            ((com.ixravel.splash.SplashActivity) this.splash.view).preloadImage(url, options);
        }
    }

    /**
     * Presenter route: splash is null and every preload goes through this presenter's view.
     */
    public MenuSyncTask(final OrderSelectionPresenter controller, final JSONObject json, final AppDatabase database, final Address address) {
        this.splash = null;
        this.controller = controller;
        this.json = json;
        this.database = database;
        this.address = address;
    }
}
