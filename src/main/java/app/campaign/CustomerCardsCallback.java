/*
 * Handles the customer cards response. The "data" array is parsed into CustomerCard objects, and
 * the list is cached in AppCache as a JSON string written by a new plain Gson instance. Malformed
 * JSON is only printed, and request errors are ignored, so the cached cards are not replaced in
 * either case.
 */
package app.campaign;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.errors.AppUtils;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerCardsCallback implements ApiCallback {
    @Override
    public void onSuccess(Object response) {

        try {

            JSONObject jsonObject = new JSONObject(response.toString());

            final List<CustomerCard> customerCards
                    = AppUtils.getGson().fromJson(jsonObject.getJSONArray("data").toString(), new CustomerCardListToken().getType());

            AppCache.getInstance().setCustomerCards(new Gson().toJson(customerCards));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Object error) {

    }
}
