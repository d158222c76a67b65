/*
 * Handles the menu download that AddressSyncTask starts. On success it flags the cache to reload
 * the menu and records the last-modified header if one was sent. It then parses the body and runs
 * a MenuSyncTask on a new single-thread executor with the task's presenter and address. On failure
 * it logs the error and shows a translated toast.
 */
package app.order.menu;

import app.api.callback.ApiResultCallback;
import app.core.AppCache;
import app.errors.AppUtils;

import com.ixravel.database.AppDatabase;

import okhttp3.Headers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddressSyncCallback implements ApiResultCallback {
    public final AddressSyncTask owner;

    @Override
    public void onSuccess(Headers response, Object data) {
        try {
            // The reload flag is set before the body is parsed, so it stays set even when parsing
            // fails.
            AppCache.getInstance().setReloadDifferentMenu(true);

            if (response.names().contains("last-modified")) {
                AppCache.getInstance().setMenuCdnLastModified(response.get("last-modified"));
            }

            JSONObject json = new JSONObject(data.toString());
            Executor executor = Executors.newSingleThreadExecutor();
            AppDatabase database = AppDatabase.getInstance();
            executor.execute(new MenuSyncTask(owner.presenter, json, database, owner.address));
        } catch (JSONException e) {
            e.printStackTrace();
            onError("");
        }
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error.toString());
        owner.presenter.view.showToast(AppCache.getInstance().getTranslation("an_error_occurred"));
    }

    public AddressSyncCallback(AddressSyncTask owner) {
        this.owner = owner;
    }
}
