/*
 * Handles the response that returns the menu item tied to a coupon campaign. The first returned
 * item becomes a promo cart line with the caller's quantity and price, and a MenuItemAddTask
 * stores it on a background thread. An empty data array or unparsable JSON goes to onError, which
 * reloads the cart and shows a coupon error message.
 */
package app.campaign;

import app.api.callback.ApiCallback;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CouponItemCallback implements ApiCallback {

    public final CartPresenterImpl presenter;
    /**
     * Requested count; values of 0 or below are stored as 1.
     */
    public final int quantity;
    /**
     * Replaces whatever price the server returned for the item.
     */
    public final double price;
    public final MenuItemAttributes attributes;
    public final Campaign campaign;

    public CouponItemCallback(
            CartPresenterImpl presenter,
            int quantity,
            double price,
            MenuItemAttributes attributes,
            Campaign campaign) {

        this.presenter = presenter;
        this.quantity = quantity;
        this.price = price;
        this.attributes = attributes;
        this.campaign = campaign;
    }

    @Override
    public final void onError(Object response) {
        AppUtils.logError(response);
        presenter.reloadCart();
        // Only a JSONObject response is parsed as-is. Strings and exceptions are replaced by an
        // empty JSONObject, with the translated coupon_default_error text passed alongside.
        presenter.view.showError(
                ApiErrorParser.parse(
                        response instanceof JSONObject ? (JSONObject) response : new JSONObject(),
                        "",
                        AppCache.getInstance().getTranslationOrDefault("coupon_default_error",
                                "Sorry but the coupon code you have entered is invalid. It may have already expired or the coupon is erroneous.")));
    }

    @Override
    public final void onSuccess(Object response) {
        try {
            JSONObject responseObject = new JSONObject(response.toString());
            JSONArray data = responseObject.getJSONArray("data");
            if (data.length() > 0) {
                // Only the first element is used; any further items in data are ignored.
                JSONObject menuItemObject = data.getJSONObject(0);
                MenuItem menuItem = AppUtils.getGson().fromJson(menuItemObject.toString(), MenuItem.class);

                menuItem.setPromo(true);
                // For example, quantity 3 is kept, while 0 or -2 become 1.
                if (quantity > 0) {
                    menuItem.getAttributes().setQuantity(quantity);
                } else {
                    menuItem.getAttributes().setQuantity(1);
                }

                menuItem.getAttributes().setPrice(price);

                // the promo item is stored off the main thread
                Executor executor = Executors.newSingleThreadExecutor();
                // A new single-thread executor is created for each response, and the insert runs
                // asynchronously, so onSuccess returns before the item is stored.
                AppDatabase database = AppDatabase.getInstance();
                executor.execute(new MenuItemAddTask(presenter, database, menuItem, attributes, campaign));
            } else {
                onError("");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The exception itself is passed on; since it is not a JSONObject, the default coupon
            // message is used.
            onError(e);
        }
    }
}
