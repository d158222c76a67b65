/*
 * Handles the response of the loyalty transactions request. On success it parses the JSON "data"
 * array into transactions, keeps only those with a details amount, passes them to the holder as a
 * result emitter and tells the owner's activity that the page loaded. On failure it logs the error
 * and either forwards a Throwable to the holder or, for a JSON error body, shows the server's
 * detail message through the activity. The holder is cast to OrderContract.ResultEmitter at every
 * use, so it must implement that interface.
 */
package app.loyalty.redeem;

import app.api.callback.ApiCallback;
import app.async.TransactionsCallbackHolder;
import app.contracts.OrderContract;
import app.core.AppCache;
import app.errors.AppUtils;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransactionDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoyaltyTransactionsCallback implements ApiCallback {
    public final LoyaltyTransactionsLoader owner;

    public final TransactionsCallbackHolder callback;

    public LoyaltyTransactionsCallback(LoyaltyTransactionsLoader loyaltyTransactionsLoader, TransactionsCallbackHolder holder) {
        this.owner = loyaltyTransactionsLoader;
        this.callback = holder;
    }

    @Override
    public void onError(Object obj) {
        AppUtils.logError(obj);

        // Parse failures from onSuccess arrive here as a JSONException and are forwarded
        // unchanged.
        if(obj instanceof JSONException) {
            ((OrderContract.ResultEmitter) callback).onError((Throwable)obj);
        } else if(obj instanceof JSONObject) {
            try {
                Object errorResponseObject = ((JSONObject) obj).get("error");
                // Translated generic message, kept when "error" is neither an object nor an array.
                String errorDetail = AppCache.getInstance().getTranslation("an_error_occurred");

                if (errorResponseObject instanceof JSONObject) {
                    JSONObject errorObject = (JSONObject) errorResponseObject;
                    errorDetail = errorObject.getString("detail");
                } else if (errorResponseObject instanceof JSONArray) {
                    JSONArray errorArray = (JSONArray) errorResponseObject;
                    // Only the first entry's detail is shown; an empty array throws and ends in
                    // the catch below.
                    errorDetail = errorArray.getJSONObject(0).getString("detail");
                }

                owner.activity.onLoyaltyError(errorDetail);

            } catch (JSONException ex) {
                ex.printStackTrace();
                ((OrderContract.ResultEmitter) callback).onError((Throwable) ex);
            }
        } else {
            ((OrderContract.ResultEmitter) callback).onError(new Throwable("API Error"));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            JSONObject rootObject = new JSONObject(obj.toString());
            final JSONArray data = rootObject.getJSONArray("data");

            ArrayList<LoyaltyTransaction> loyaltyTransactions = new ArrayList<>();

            for (int i = 0; i < data.length(); i++) {
                JSONObject loyaltyObj = data.getJSONObject(i);
                Object details = loyaltyObj.opt("details");

                // A missing, null or non-object details value is replaced by a details object
                // serialized from one whose amount is set to 0.0, so such entries get an amount
                // instead of being dropped by the filter below.
                boolean isEmptyString = !loyaltyObj.has("details") || loyaltyObj.isNull("details") || !(details instanceof JSONObject);

                if(isEmptyString) {
                    LoyaltyTransactionDetails aux = new LoyaltyTransactionDetails();
                    aux.setAmount(0.0d);

                    Gson detailsSerializer = new Gson();
                    String detailsReserialized = detailsSerializer.toJson(aux);

                    loyaltyObj.put("details", new JSONObject(detailsReserialized));
                }

                Gson gson = AppUtils.getGson();
                LoyaltyTransaction item = gson.fromJson(loyaltyObj.toString(), LoyaltyTransaction.class);

                loyaltyTransactions.add(item);
            }

            ArrayList<LoyaltyTransaction> onlyWithAmount = new ArrayList<>();

            for (LoyaltyTransaction o : loyaltyTransactions) {
                // Entries whose details or amount deserialized as null are dropped.
                if(o.getDetails() == null || o.getDetails().getAmount() == null) {
                    continue;
                }

                onlyWithAmount.add(o);
            }

            ((OrderContract.ResultEmitter) callback).onSuccess(onlyWithAmount);
            // The activity receives the owner's pageFlag and items fields, not the filtered list
            // built here.
            owner.activity.onTransactionsLoaded(owner.pageFlag, owner.items);

        } catch (JSONException e) {
            e.printStackTrace();
            onError(e);
        }
    }
}
