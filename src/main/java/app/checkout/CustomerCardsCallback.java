/*
 * Handles the saved-cards response that onCheckout requests: it parses the data array into
 * CustomerCard objects with CustomerCardListType and stores them in AppCache, re-serialised as a
 * JSON string. A malformed body is only printed and errors are ignored, so in both cases the cache
 * keeps its previous cards.
 */
package app.checkout;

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

            List<CustomerCard> customerCards = AppUtils.getGson().fromJson(jsonObject.getJSONArray("data").toString(), new CustomerCardListType().getType());
            String cards_json = new Gson().toJson(customerCards);
            AppCache.getInstance().setCustomerCards(cards_json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object response) {

    }
}
