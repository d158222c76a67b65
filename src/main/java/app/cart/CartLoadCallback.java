/*
 * Keeps the cart id from a cart-load response in AppCache. Only a JSONObject response whose "data"
 * object has a non-empty "id" replaces the cached id. A missing or empty id, another response
 * type, or an error leaves the cached id unchanged, and an error is only logged.
 */
package app.cart;

import org.json.JSONObject;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.errors.AppUtils;

/**
 * The signed-in customer's cart on the backend, loaded after sign-in: its id is kept so the cart
 * can be replaced later. A customer without a cart (or a failed load) keeps the stored id.
 */
public final class CartLoadCallback implements ApiCallback {

    @Override
    public void onSuccess(Object response) {
        if (response instanceof JSONObject) {
            JSONObject data = ((JSONObject) response).optJSONObject("data");
            if (data != null && !data.optString("id").isEmpty()) {
                AppCache.getInstance().setCartId(data.optString("id"));
            }
        }
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
    }
}
