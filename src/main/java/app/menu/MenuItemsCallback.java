package app.menu;

import app.core.AppCache;
import app.api.callback.ApiCallback;
import app.errors.AppUtils;

import android.util.Pair;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Handles the menu items response for one category  
public final class MenuItemsCallback implements ApiCallback {

    public final MenuItemPresenter repository;

    // Position of the category the items belong to  
    public final int categoryIndex;

    /**
     * position indexes sortedCategories as it stood when the request was made.
     */
    public MenuItemsCallback(MenuItemPresenter repository, int position) {
        this.repository = repository;
        categoryIndex = position;
    }

    @Override
    public final void onSuccess(Object responseObject) {

        try {

            // API response
            JSONObject object = new JSONObject(responseObject.toString());

            // Get the data array
            JSONArray dataArray = object.getJSONArray("data");

            // Convert the JSON array to a list of MenuItem objects
            LinkedList<MenuItem> currentItemList = AppUtils.getGson().fromJson(dataArray.toString(), new MenuItemListType().getType());

            // Copy the list when a store is selected
            if (AppCache.getInstance().getOrderStore() != null) {
                LinkedList<MenuItem> storeItemList = new LinkedList<>();
                for (MenuItem menuItem : currentItemList) {
                    storeItemList.add(menuItem);
                }
                currentItemList = storeItemList;
            }

            // A response whose position is beyond the current list is dropped and is not counted.
            if (categoryIndex < repository.sortedCategories.size()) {

                // Set the list of MenuItem objects to the MenuCategory object
                repository.sortedCategories.get(categoryIndex).setMenuItems(currentItemList);
                // Counts responses, not distinct positions, so a repeated response for one index
                // also moves the count toward the total.
                ++repository.loadedCategoryCount;
                // Only the response that brings the count up to the list size rebuilds the cache
                // and updates the view.
                if (repository.loadedCategoryCount == repository.sortedCategories.size()) {

                    // Keep only categories that have items
                    ArrayList<MenuCategory> tempCategories = new ArrayList<>();

                    for (MenuCategory category : repository.sortedCategories) {
                        if (category.getMenuItems().size() > 0) {
                            tempCategories.add(category);
                        }
                    }
                    // Replaces the list, so any response still pending refers to positions in the
                    // old, unfiltered list.
                    repository.sortedCategories = tempCategories;

                    // Create a map of categories and their menu item IDs
                    HashMap<String, Pair<MenuCategory, Set<String>>> hashMap = new HashMap<>();
                    for (MenuCategory catego : repository.sortedCategories) {
                        Set<String> itemIds = new HashSet<>();
                        for (MenuItem menuItem : catego.getMenuItems()) {
                            itemIds.add(menuItem.getId());
                        }

                        Pair<MenuCategory, Set<String>> categorySetPair = new Pair<>(catego, itemIds);
                        hashMap.put(catego.getId(), categorySetPair);
                    }


                    AppCache.getInstance().setMenuCategories(hashMap);

                    // Clear the existing list of categories
                    repository.allCategories.clear();

                    repository.allCategories.addAll(repository.sortedCategories);
                    // The view receives the filtered allCategories, not sortedCategories directly.
                    repository.view.showCategoryList(true, repository.filterCategories(repository.allCategories));
                    repository.categoriesLoading = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Reports the error  
    @Override
    public final void onError(Object t) {
        AppUtils.logError(t);
    }
}
