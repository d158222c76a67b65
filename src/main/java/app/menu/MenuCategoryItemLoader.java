/*
 * Rebuilds the menu from local storage on a worker thread. For the current application it reads
 * every stored category, turns it into the domain type, gathers the domain items stored under that
 * category's id, wraps the pair in a MenuCategoryItem and finally passes the whole list, with the
 * cache key and source id, to the presenter's processCategories.
 */
package app.menu;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.AppCache;

import java.util.ArrayList;

public final class MenuCategoryItemLoader implements Runnable {
    public final MenuItemPresenter presenter;
    public final AppDatabase database;
    public final String cacheKey;
    public final String sourceId;

    public MenuCategoryItemLoader(MenuItemPresenter menuItemPresenter, AppDatabase appDatabase, String str, String str2) {
        this.presenter = menuItemPresenter;
        this.database = appDatabase;
        this.cacheKey = str;
        this.sourceId = str2;
    }

    public final void run() {
        MenuItemPresenter menuItemPresenter = this.presenter;
        AppDatabase appDatabase = this.database;
        String str = this.cacheKey;
        String str2 = this.sourceId;
        // Only rows stored under the current application's id are read.
        String id = AppCache.getInstance().getApplication().getId();
        ArrayList<MenuCategoryItem> arrayList = new ArrayList<>();
        for (MenuCategoryEntity domain : appDatabase.menuCategoryEntityDao().findAll(id)) {
            MenuCategory domain2 = MenuCategoryEntity.toDomain(domain);
            ArrayList<MenuItem> arrayList2 = new ArrayList<>();
            // Items are looked up per category id, so a category with no stored items still
            // appears, with an empty item list.
            for (MenuItemEntity domain3 : appDatabase.menuItemEntityDao().findByCategory(id, domain2.getId())) {
                arrayList2.add(MenuItemEntity.toDomain(domain3));
            }
            MenuCategoryItem menuCategoryItem = new MenuCategoryItem();
            menuCategoryItem.getAttributes().setMenuCategory(domain2);
            menuCategoryItem.getAttributes().setMenuItems(arrayList2);
            arrayList.add(menuCategoryItem);
        }
        // Called once, on this worker thread, with the full list; an empty table gives an empty
        // list.
        menuItemPresenter.processCategories(str, str2, arrayList);
    }
}
