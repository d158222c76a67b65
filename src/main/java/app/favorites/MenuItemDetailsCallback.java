/*
 * Callback of the request for one menu item's details when a favourite is added to the cart.
 * onSuccess parses the "data" object into a MenuItem with the shared Gson, then marks on it the
 * modifiers and ingredients saved with the favourite, matched by id. It sets the quantity to one,
 * adds the item to the cart, records it as the presenter's selected item and shows its detail. Any
 * failure on the way goes to onError, which logs it and shows a translated error message.
 */
package app.favorites;

import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import org.json.JSONObject;

import java.util.HashMap;

import app.api.callback.ApiCallback;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;

/**
 * The menu's current copy of a favourite's item: the favourite's modifiers and ingredients are
 * chosen on it again and it goes into the cart.
 */
public final class MenuItemDetailsCallback implements ApiCallback {
    public final FavoritesPresenterImpl presenter;
    /**
     * Keyed by ingredient id; only ingredients found in this map change their selection.
     */
    public final HashMap<String, Ingredient> ingredients;
    /**
     * Keyed by modifier id; a modifier ends up selected exactly when its id is a key here.
     */
    public final HashMap<String, ModifierItem> modifiers;

    @SuppressWarnings("unchecked")
    public MenuItemDetailsCallback(FavoritesPresenterImpl presenter, HashMap ingredients, HashMap modifiers) {
        this.presenter = presenter;
        this.ingredients = ingredients;
        this.modifiers = modifiers;
    }

    @Override
    public final void onSuccess(Object response) {
        try {
            JSONObject data = new JSONObject(response.toString()).getJSONObject("data");
            MenuItem item = AppUtils.getGson().fromJson(data.toString(), MenuItem.class);
            for (ModifierGroup group : item.getModifierGroups()) {
                for (ModifierItem modifier : group.getModifierItems()) {
                    ModifierItem chosen = modifiers.get(modifier.getId());
                    // Every modifier is set, so one that is not in the favourite is deselected
                    // even if the menu sent it as selected.
                    modifier.getAttributes().setSelected(chosen != null);
                    if (chosen != null) {
                        // The quantity is at least 1, so a saved modifier with quantity 0 is added
                        // once.
                        modifier.getAttributes().setQuantity(Math.max(1, chosen.getAttributes().getQuantity()));
                    }
                }
            }
            for (Ingredient ingredient : item.getIngredients()) {
                Ingredient chosen = ingredients.get(ingredient.getId());
                if (chosen != null) {
                    // Ingredients that were not saved with the favourite keep the menu's own
                    // selection.
                    ingredient.getAttributes().setSelected(chosen.getAttributes().isSelected());
                }
            }
            item.getAttributes().setQuantity(1);
            AppCache.getInstance().addToCart(item);
            presenter.selectedMenuItem = item;
            presenter.view.hideLoadingDialog();
            presenter.view.showItemDetail(item, presenter.itemImage);
        } catch (Exception e) {
            // Any exception, such as a missing "data" object or a null response, is reported the
            // same way as a failed request.
            onError(e);
        }
    }

    @Override
    public final void onError(Object error) {
        AppUtils.logError(error);
        presenter.view.showError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
    }
}
