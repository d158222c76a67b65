/*
 * Handles the reply to the menu request MenuLoadTask sends. On success it keeps the last-modified
 * header, deletes every stored menu table for the application and hands the parsed body to the
 * presenter. On an error, or a success body that is not a JSON object, stored categories are shown
 * through loadCategoriesWithItems; with none stored it calls loadMenuFromDatabase, or shows the
 * error when the body is a JSONObject carrying an "error" key. All shared state comes through the
 * task's fields.
 */
package app.menu;

import app.api.callback.ApiResultCallback;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;
import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public final class MenuFetchCallback implements ApiResultCallback {
    /**
     * Supplies the presenter, database, cache key, source id and forceRefresh flag used on every
     * path.
     */
    public final MenuLoadTask task;
    /**
     * Application whose stored categories pick the fallback and whose rows are deleted on success.
     */
    public final String applicationId;

    public MenuFetchCallback(MenuLoadTask menuLoadTask, String str) {
        this.task = menuLoadTask;
        this.applicationId = str;
    }

    /**
     * Whenever stored categories exist the result is loadCategoriesWithItems; only the empty case
     * differs by body type.
     */
    @Override
    public final void onError(Object obj) {
        AppUtils.logError(obj.toString());
        if (obj instanceof JSONObject) {
            // Reading "error" throws JSONException when the key is absent, sending the body to the
            // catch instead of the error display.
            try {
                ((JSONObject) obj).get("error");
                // Only an "error" body with nothing stored reaches the view as an error, parsed
                // with a translated fallback message.
                if (!this.task.database.menuCategoryEntityDao().hasCategories(this.applicationId)) {
                    this.task.presenter.view.showError(ApiErrorParser.parse(obj, AppCache.getInstance().getTranslation("an_error_occurred"), null));
                    return;
                }
                MenuLoadTask menuLoadTask = this.task;
                menuLoadTask.presenter.loadCategoriesWithItems(menuLoadTask.database, menuLoadTask.cacheKey, menuLoadTask.sourceId);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                // Without an "error" key and with nothing stored, control falls past the block to
                // loadMenuFromDatabase below.
                if (this.task.database.menuCategoryEntityDao().hasCategories(this.applicationId)) {
                    MenuLoadTask menuLoadTask2 = this.task;
                    menuLoadTask2.presenter.loadCategoriesWithItems(menuLoadTask2.database, menuLoadTask2.cacheKey, menuLoadTask2.sourceId);
                    return;
                }
            }
        } else if (!this.task.database.menuCategoryEntityDao().hasCategories(this.applicationId)) {
            // A non-JSON error with nothing stored goes to loadMenuFromDatabase with the task's
            // forceRefresh.
            MenuLoadTask menuLoadTask3 = this.task;
            menuLoadTask3.presenter.loadMenuFromDatabase(menuLoadTask3.forceRefresh, menuLoadTask3.cacheKey, menuLoadTask3.sourceId);
            return;
        } else {
            MenuLoadTask menuLoadTask4 = this.task;
            menuLoadTask4.presenter.loadCategoriesWithItems(menuLoadTask4.database, menuLoadTask4.cacheKey, menuLoadTask4.sourceId);
            return;
        }
        MenuLoadTask menuLoadTask5 = this.task;
        menuLoadTask5.presenter.loadMenuFromDatabase(menuLoadTask5.forceRefresh, menuLoadTask5.cacheKey, menuLoadTask5.sourceId);
    }

    @Override
    public final void onSuccess(Headers httpResponse, Object obj) {
        String str;
        // A success resets the counter MenuLoadTask.run raises before each request.
        this.task.presenter.retryCount = 0;
        try {
            AppCache.getInstance().prefs.getString("MenuCdnLastModified", "");
            // Without a last-modified header an empty string is kept as the time.
            if (httpResponse.names().contains("last-modified")) {
                str = httpResponse.get("last-modified");
            } else {
                str = "";
            }
            this.task.database.menuCategoryEntityDao().hasCategories(this.applicationId);
            // Throws JSONException if the body is not a JSON object, before the time is kept and
            // the tables are cleared, so the stored menu stays for the catch below.
            JSONObject jSONObject = new JSONObject(obj.toString());
            AppCache.getInstance().setMenuCdnLastModified(str);
            // Every table is cleared before the new menu is stored.
            this.task.database.menuItemDbDao().deleteByApplicationId(this.applicationId);
            this.task.database.modifierGroupDao().deleteByApplicationId(this.applicationId);
            this.task.database.modifierItemDao().deleteByApplicationId(this.applicationId);
            this.task.database.ingredientDao().deleteByApplicationId(this.applicationId);
            this.task.database.allergenDao().deleteByApplicationId(this.applicationId);
            this.task.database.menuCategoryEntityDao().deleteByApplicationId(this.applicationId);
            this.task.database.menuItemEntityDao().deleteByApplicationId(this.applicationId);
            // Parsing and storing of the new menu start only after all seven deletes have run.
            this.task.presenter.processMenuResponse(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
            if (!this.task.database.menuCategoryEntityDao().hasCategories(this.applicationId)) {
                MenuLoadTask menuLoadTask = this.task;
                menuLoadTask.presenter.loadMenuFromDatabase(menuLoadTask.forceRefresh, menuLoadTask.cacheKey, menuLoadTask.sourceId);
                return;
            }
            MenuLoadTask menuLoadTask2 = this.task;
            menuLoadTask2.presenter.loadCategoriesWithItems(menuLoadTask2.database, menuLoadTask2.cacheKey, menuLoadTask2.sourceId);
        }
    }
}
