/*
 * Decides whether the menu comes from local storage or the network. A recently cached menu, when
 * no forced refresh applies, is rebuilt by MenuCategoryItemLoader on a new single-thread executor;
 * otherwise the retry count rises and the request goes out, with MenuFetchCallback handling the
 * reply.
 */
package app.menu;

import app.core.AppCache;
import app.core.MenuHelper;
import app.api.CustomerApi;

import com.ixravel.database.AppDatabase;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Executors;

public final class MenuLoadTask implements Runnable {
    public final MenuItemPresenter presenter;
    public final boolean forceRefresh;
    public final AppDatabase database;
    public final String cacheKey;
    public final String sourceId;

    public MenuLoadTask(MenuItemPresenter menuItemPresenter, boolean z, AppDatabase appDatabase, String str, String str2) {
        this.presenter = menuItemPresenter;
        this.forceRefresh = z;
        this.database = appDatabase;
        this.cacheKey = str;
        this.sourceId = str2;
    }

    public void run() {
        String id = AppCache.getInstance().getApplication().getId();
        // A stored menu younger than five minutes is used instead of fetching it again
        if (!(this.forceRefresh && AppCache.getInstance().hasOrderTypeMenus()) && this.database.menuCategoryEntityDao().hasCategories(id) && new Date().getTime() - AppCache.getInstance().prefs.getLong("MenuCached", 0) < 300000L) {
            MenuItemPresenter menuItemPresenter = this.presenter;
            String str = this.cacheKey;
            String str2 = this.sourceId;
            Objects.requireNonNull(menuItemPresenter);
            // The loader gets the database from AppDatabase.getInstance() rather than this task's
            // field.
            Executors.newSingleThreadExecutor().execute(new MenuCategoryItemLoader(menuItemPresenter, AppDatabase.getInstance(), str, str2));
            return;
        }
        // Counts network attempts; MenuFetchCallback.onSuccess sets it back to 0.
        this.presenter.retryCount++;
        CustomerApi.getInstance().get(MenuHelper.getOrderTypeMenuUrl(), new MenuFetchCallback(this, id));
    }
}
