package app.menu;

import android.util.Pair;

import app.core.AppCache;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// A Runnable to load menu categories from the database and filter them based on excluded locations  
public final class MenuCategoryLoader implements Runnable {

    public final MenuItemPresenter repository;

    public final AppDatabase database;

    // Key passed to the category and item queries
    public final String locationId;

    public final boolean forceRefresh;

    public MenuCategoryLoader(MenuItemPresenter menuItemPresenter, AppDatabase db, String locationId, boolean forceRefresh) {
        repository = menuItemPresenter;
        database = db;
        this.locationId = locationId;
        this.forceRefresh = forceRefresh;
    }


    @Override
    public final void run() {

        // A store is treated as selected, and this as a pickup order, whenever the cache holds an
        // order store.
        boolean isPickup = AppCache.getInstance().getOrderStore() != null;

        // fetch categories
        List<MenuCategoryEntity> menuCategoryEntityList = database.menuCategoryEntityDao().findAll(locationId);

        // mapping to domain
        for (MenuCategoryEntity entity : menuCategoryEntityList) {

            // Each entity is converted on its own, so each category object is separate even if the
            // query repeats a row.
            MenuCategory category = MenuCategoryEntity.Companion.toDomain(entity);

            // Builds the index from each excluded location id to the categories hidden there. This
            // runs for every category, enabled or not and with items or not.
            if (!category.getExcludedLocations().isEmpty()) {

                // for location category excluded keys
                for (String locationId : category.getExcludedLocations()) {
                    // In this loop locationId is the excluded location key, which shadows the
                    // field. The item query below uses the field again.
                    if (repository.categoriesByExcludedLocation.containsKey(locationId)) {
                        repository.categoriesByExcludedLocation.get(locationId).add(category);
                    } else {
                        HashSet<MenuCategory> liCategories = new HashSet<>();
                        liCategories.add(category);
                        repository.categoriesByExcludedLocation.put(locationId, liCategories);
                    }
                }
            }

            // only show enabled categories
            if (category.getEnabled() == 1) {

                // fetch items for this category
                List<MenuItemEntity> menuItemEntityList = database.menuItemEntityDao().findByCategory(locationId, category.getId());

                // Categories with no items are left out of both lists, so they are never shown or
                // cached.
                if (menuItemEntityList.size() > 0) {

                    category.setMenuItems(MenuItemEntity.Companion.toDomain(menuItemEntityList));

                    // Goes into allCategories before the store check, so allCategories also holds
                    // categories hidden for the selected store.
                    repository.allCategories.add(category);

                    // skip categories excluded for the selected store
                    if (isPickup && category.getExcludedLocations().contains(AppCache.getInstance().getOrderStore().getId())) {
                        // Skips only the visible list. The category stays in allCategories and in
                        // the excluded-location index.
                        continue;
                    }

                    // visible categories
                    repository.visibleCategories.add(category);
                }
            }
        }

        // sort visible categories based on displayOrder
        Collections.sort(repository.visibleCategories, new CategoryDisplayOrderComparator());

        // remove duplicates from all categories
        Set<MenuCategory> hs = new HashSet<>(repository.allCategories);
        // Dedup relies on MenuCategory equality, and the HashSet round trip drops any ordering in
        // allCategories.
        repository.allCategories.clear();
        repository.allCategories.addAll(hs);

        // The view gets the sorted list before the item-id cache below is built.
        repository.view.showCategoryList(false, repository.visibleCategories);

        // Only a concurrent change is caught here. Any other exception from fetching items leaves
        // this method before categoriesLoading is reset.
        try {
            HashMap<String, Pair<MenuCategory, Set<String>>> hashMap = new HashMap<>();

            for (MenuCategory category : repository.allCategories) {
                Set<String> itemIds = new HashSet<>();

                // fetch items for this category

                for (MenuItem menuItem : MenuItemPresenter.fetchCategoryItems(repository, category, database)) {
                    itemIds.add(menuItem.getId());
                }

                Pair<MenuCategory, Set<String>> categorySetPair = new Pair<>(category, itemIds);
                hashMap.put(category.getId(), categorySetPair);
            }

            // cache each category with its item ids
            AppCache.getInstance().setMenuCategories(hashMap);

        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }

        // Reset after a load so that a later load can run.
        repository.categoriesLoading = false;
    }
}
