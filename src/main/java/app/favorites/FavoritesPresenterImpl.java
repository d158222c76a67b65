/*
 * Keeps the customer's favorites in memory and drives the favorites screen through its view.
 * getFavoritesPage loads every page in turn from the customer API before showing the list, and
 * removeFavourite deletes one remotely, then updates the cached favorites set in AppCache and the
 * local list. getItemCount and bindViewHolder read the full list or, while searchActive is set,
 * the list built by filterFavorites, so both see the same choice. bindViewHolder takes stock
 * locations and prices from each item's cached menu JSON, and loadItemDetails fetches one item
 * from the menu API after showing a loading dialog.
 */
package app.favorites;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.core.AppCache;
import app.core.MenuHelper;
import app.errors.AppConfig;
import app.errors.AppUtils;

import android.support.v4.media.c_2;
import android.widget.ImageView;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.favorites.FavoriteViewHolder;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.network.ApiClient;
import app.api.CustomerApi;
import app.api.MenuApi;
import app.api.service.ApiService;
import app.api.service.MenuService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavoritesPresenterImpl implements FavoritesPresenter
{
    public final FavoritesView view;
    /**
     * Accumulates across pages; only a page 1 response clears it.
     */
    public ArrayList<com.ixravel.solosdk.api.models.objects.Favorite> favorites;
    /**
     * Replaced by a new list on each filter call and read instead of favorites while searchActive
     * is true.
     */
    public ArrayList<com.ixravel.solosdk.api.models.objects.Favorite> filteredFavorites;
    /**
     * The last filter text, reapplied when an item is removed during a search.
     */
    public String searchQuery;
    /**
     * Overwritten by every row bound from cached JSON, so it holds the last bound item.
     */
    public MenuItem selectedMenuItem;
    public ImageView itemImage;
    /**
     * List price of the last bound row, reset to 0 when a row has no cached data.
     */
    public double itemPrice;
    /**
     * Changed only by setSearchActive; filterFavorites leaves it alone.
     */
    public boolean searchActive;
    /**
     * The order store id; kept from an earlier row when no order store is set.
     */
    public String selectedBranchId;

    public FavoritesPresenterImpl(final FavoritesView view) {
        this.favorites = new ArrayList<com.ixravel.solosdk.api.models.objects.Favorite>();
        this.filteredFavorites = new ArrayList<com.ixravel.solosdk.api.models.objects.Favorite>();
        this.selectedMenuItem = new MenuItem();
        this.searchQuery = "";
        new MenuItemDb();
        this.itemPrice = 0.0;
        this.selectedBranchId = null;
        (this.view = view).setPresenter(this);
    }
    
    @Override
    public void getFavoritesPage(final int page) {
        // Each successful page requests the next, so calling with 1 loads everything and shows the
        // list once at the end.
        CustomerApi.getInstance().fetchFavorites(c_2.g(), String.valueOf(page), new ApiCallback() {
            @Override
            public void onSuccess(final Object obj) {
                try {
                    final JSONObject jsonObject = new JSONObject(obj.toString());
                    final Pagination parse = Pagination.parse(jsonObject);
                    // Later pages append; starting from a page above 1 keeps the entries already
                    // held.
                    if (page == 1) {
                        FavoritesPresenterImpl.this.favorites.clear();
                    }
                    // A reply without a "data" array throws JSONException and goes to onError
                    // below.
                    final JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        FavoritesPresenterImpl.this.favorites.add(Favorite.parseFavorites(jsonObject2));
                    }
                    // Stops once the current page reaches the total, which also covers a
                    // total of zero pages.
                    if (page >= parse.getTotalPages()) {
                        FavoritesView favoritesView = FavoritesPresenterImpl.this.view;
                        favoritesView.showFavorites(favorites);
                    }
                    else {
                        // With 3 total pages the calls run for pages 1, 2 and 3, and only the
                        // third shows the list.
                        FavoritesPresenterImpl.this.getFavoritesPage(page + 1);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    // Here this is the anonymous callback, so a parse failure shows whatever was
                    // gathered so far.
                    this.onError(e);
                }
            }
            
            @Override
            public void onError(final Object o) {
                AppUtils.logError(o);
                final FavoritesView favoritesView = FavoritesPresenterImpl.this.view;
                // The view gets the list as it stands, which may hold only earlier pages or the
                // previous load.
                favoritesView.showFavorites(favorites);
            }
        });
    }
    
    @Override
    public ArrayList<Favorite> getFavorites() {
        return this.favorites;
    }
    
    @Override
    public void removeFavourite(final Favorite favourite) {
        final ApiClient apiClient = ApiClient.getInstance();
        final String customerId = c_2.g();
        final String itemId = favourite.getItemId();
        final ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(final Object o) {
                // The item id is dropped from AppCache's favorites set, which is then stored back.
                final Set<String> favorites = AppCache.getInstance().getFavorites();
                favorites.remove(favourite.getItemId());
                AppCache.getInstance().setFavorites(favorites);
                // ArrayList.remove drops the first entry equal to favourite and leaves the list as
                // is when none matches.
                FavoritesPresenterImpl.this.favorites.remove(favourite);
                // During a search the stored query is reapplied so the filtered list loses the
                // item too.
                if (FavoritesPresenterImpl.this.searchActive) {
                    FavoritesPresenterImpl.this.filterFavorites(FavoritesPresenterImpl.this.searchQuery);
                }
                else {
                    FavoritesView favoritesView = FavoritesPresenterImpl.this.view;
                    favoritesView.showFavorites(FavoritesPresenterImpl.this.favorites);
                }
                final FavoritesView favoritesView2 = FavoritesPresenterImpl.this.view;
                // The confirmation shows after either redisplay.
                favoritesView2.showMessage(AppCache.getInstance().getTranslation("item_removed_from_favorites"));
            }
            
            @Override
            public void onError(final Object o) {
                AppUtils.logError(o);
                // An "error" object or the first element of an "error" array supplies the "detail"
                // text; any other value keeps the translated default. For {"error":[{"detail":"Not
                // found"}]} the message is "Not found".
                if (o instanceof JSONObject) {
                    try {
                        final Object value = ((JSONObject)o).get("error");
                        String string = AppCache.getInstance().getTranslation("error_remove_from_favorites");
                        JSONObject jsonObject;
                        if (value instanceof JSONObject) {
                            jsonObject = (JSONObject)value;
                            string = jsonObject.getString("detail");
                        }
                        else if (value instanceof JSONArray) {
                            jsonObject = ((JSONArray)value).getJSONObject(0);
                            string = jsonObject.getString("detail");
                        }
                        final FavoritesView favoritesView = FavoritesPresenterImpl.this.view;
                        favoritesView.showMessage(string);
                        return;
                    }
                    catch (JSONException e) {
                        // A missing "error" or "detail" key lands here and falls through to the
                        // default message, as do replies that are not JSON objects.
                        e.printStackTrace();
                    }
                }
                final FavoritesView favoritesView2 = FavoritesPresenterImpl.this.view;
                favoritesView2.showMessage(AppCache.getInstance().getTranslation("error_remove_from_favorites"));
            }
        };
        // The delete call is built with the shared headers, customer id and item id, and the
        // callback above runs when it answers.
        apiClient.enqueue(((ApiService) apiClient.service).deleteFavorite(HeaderFactory.instance.getHeaders(), customerId, itemId), callback);
    }
    
    /**
     * Looks up the item in the local database for the current application and returns an empty
     * string when no row exists.
     */
    public String getMenuCategoryIdForItem(final String itemId) {
        final MenuItemEntity entity = AppDatabase.getInstance().menuItemEntityDao().findOne(AppCache.getInstance().getApplication().getId(), itemId);
        if (entity != null) {
            return entity.getMenuCategoryId();
        }
        return "";
    }
    /**
     * Ignores both outcomes, for requests whose result needs no handling.
     */
    public static final class EmptyCallback implements ApiCallback {
        @Override
        public void onSuccess(final Object o) {
        }
        
        @Override
        public void onError(final Object o) {
        }
    }
    public void syncPendingData() {
        final String mukafaaTransactionId = AppCache.getInstance().getMukafaaTransactionId();
        if (mukafaaTransactionId != null && !mukafaaTransactionId.isEmpty()) {
            // Local state is reset before the cancel request, and EmptyCallback ignores its
            // result, so a failed cancel is not retried from here.
            AppCache.getInstance().resetMukafaa();
            ApiClient.getInstance().cancelMukafaaTransaction(mukafaaTransactionId, new EmptyCallback());
        }
    }
    
    @Override
    public void start() {
        this.view.setupViews();
        this.view.setupFonts();
        this.view.setupTranslations();
    }

    @Override
    public void bindViewHolder(final int position, final FavoriteViewHolder favoriteViewHolder) {
        final ArrayList<String> list = new ArrayList<String>();
        final AppDatabase database = AppDatabase.getInstance();
        // The list choice matches getItemCount, so adapter positions index the same list.
        ArrayList<Favorite> filteredFavorite = this.favorites;
        if (this.searchActive) {
            filteredFavorite = this.filteredFavorites;
        }
        final String itemId = filteredFavorite.get(position).getAttributes().getItemId();
        String cachedItemJson;
        // For this one app key the item JSON comes from the view; every other key reads the
        // MenuItemDb row.
        if (AppConfig.getAppKey().equalsIgnoreCase("7r1QZlsUbBBtP0fp")) {
            cachedItemJson = this.view.getCachedItemJson(itemId);
        }
        else {
            final MenuItemDb db = database.menuItemDbDao().findItem(AppCache.getInstance().getApplication().getId(), itemId);
            if (db != null) {
                cachedItemJson = db.data;
            }
            else {
                // A missing row counts as no data and leads to the error path below.
                cachedItemJson = "";
            }
        }
        if (cachedItemJson != null && !cachedItemJson.isEmpty()) {
            try {
                // Any parse or lookup failure is printed and the row is left unbound.
                this.selectedMenuItem = AppUtils.getGson().fromJson(cachedItemJson, MenuItem.class);
                list.addAll(this.selectedMenuItem.getOutOfStockLocations());
                this.itemPrice = this.selectedMenuItem.getListPrice();
                // With no order store, selectedBranchId keeps its earlier value, null at first.
                if (AppCache.getInstance().getOrderStore() != null) {
                    this.selectedBranchId = AppCache.getInstance().getOrderStore().getId();
                }
                Favorite parseFavorite;
                double listPrice;
                double menuPrice;
                if (this.searchActive) {
                    parseFavorite = this.filteredFavorites.get(position);
                    listPrice = this.itemPrice;
                    menuPrice = this.selectedMenuItem.getPrice(this.selectedBranchId);
                }
                else {
                    parseFavorite = this.favorites.get(position);
                    listPrice = this.itemPrice;
                    menuPrice = this.selectedMenuItem.getPrice(this.selectedBranchId);
                }
                // Binds the favorite with its out-of-stock locations, list price and the price for
                // the selected branch.
                favoriteViewHolder.bind(parseFavorite, list, listPrice, menuPrice);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
        // Reached only when no cached JSON exists for the item.
        this.itemPrice = 0.0;
        final FavoritesView favoritesView = this.view;
        final String translation = AppCache.getInstance().getTranslation("item_no_longer_available");
        favoritesView.showError(translation);
    }
    
    @Override
    public int getItemCount() {
        ArrayList<Favorite> filteredFavorite = this.favorites;
        if (this.searchActive) {
            filteredFavorite = this.filteredFavorites;
        }
        return filteredFavorite.size();
    }
    
    @Override
    public void filterFavorites(final String s) {
        // A fresh list each call, so a list handed to the view earlier is not changed.
        this.filteredFavorites = new ArrayList<com.ixravel.solosdk.api.models.objects.Favorite>();
        this.searchQuery = s;
        final int size = this.favorites.size();
        // With empty text the new list stays empty and the view is not told.
        if (!s.isEmpty()) {
            for (int i = 0; i < size; ++i) {
                // Case-insensitive substring match on the name: "lat" matches "Iced Latte".
                final String lowerCase = this.favorites.get(i).getAttributes().getName().toLowerCase();
                final String lowerCase2 = s.toLowerCase();
                if (lowerCase.contains(lowerCase2)) {
                    this.filteredFavorites.add(this.favorites.get(i));
                }
            }
            this.view.showFilteredFavorites(this.filteredFavorites);
        }
    }
    
    @Override
    public void setSearchActive(final boolean searchActive) {
        this.searchActive = searchActive;
    }
    
    @Override
    public void loadItemDetails(final Favorite favorite, final ImageView itemImage) {
        this.itemImage = itemImage;
        // The dialog goes up before the request is sent.
        this.view.showLoadingDialog();
        final MenuItem favoriteToMenuItem = MenuHelper.favoriteToMenuItem(favorite);
        // Modifier items keyed by id; a repeated id keeps the last item.
        final HashMap modifierMap = new HashMap();
        final ArrayList<ModifierItem> modifierItems = favoriteToMenuItem.getModifierItems();
        for (int i = 0; i < modifierItems.size(); ++i) {
            modifierMap.put(modifierItems.get(i).getId(), modifierItems.get(i));
        }
        // Ingredients keyed by id the same way.
        final HashMap ingredientMap = new HashMap();
        final ArrayList<Ingredient> ingredients = favoriteToMenuItem.getIngredients();
        for (int j = 0; j < ingredients.size(); ++j) {
            ingredientMap.put(ingredients.get(j).getId(), ingredients.get(j));
        }
        final MenuApi menuApiClient = MenuApi.getInstance();
        final String menuId = AppCache.getInstance().getMenuId();
        final String itemId = String.valueOf(favoriteToMenuItem.getId());
        // The presenter and both maps go to the callback that handles the item response.
        final MenuItemDetailsCallback callback = new MenuItemDetailsCallback(this, ingredientMap, modifierMap);
        menuApiClient.enqueue(((MenuService) menuApiClient.service).getMenuItem(HeaderFactory.instance.getHeaders(), menuId, itemId), callback);
    }
}
