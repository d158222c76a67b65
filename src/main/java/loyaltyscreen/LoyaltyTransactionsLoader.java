/*
 * Loads the loyalty screen's data from the API and pushes each result to the LoyaltyView.
 * Constructing it registers it with the view, and start sets the view up. getLoyalty,
 * fetchLoyaltyData and redeemPoints each make one asynchronous request for the stored customer and
 * answer through the view. A parse failure takes the same path as a failed request. The tier list
 * is shared state: getLoyalty refills it, and showProgress and getTiers read it.
 */
package loyaltyscreen;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.ApiService;
import app.api.service.LoyaltyService;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Presenter of the loyalty screen. The balance comes with the merchant's tiers (the next tier's
 * start point is the target of the progress bar); the latest transactions are the first page of
 * the points history; a redemption at the till returns the code and QR data the cashier scans.
 */
public final class LoyaltyTransactionsLoader implements LoyaltyPresenter {
    public final LoyaltyView view;
    /**
     * Filled only by a successful getLoyalty and empty until then. getTiers returns this list
     * itself, not a copy.
     */
    public final ArrayList<Tier> tiers = new ArrayList<>();

    public LoyaltyTransactionsLoader(LoyaltyView view) {
        this.view = view;
        // The view learns its presenter here, so creating this object is enough to connect the
        // two.
        view.setPresenter(this);
    }

    /**
     * Logs the error, then passes it to ApiErrorParser.parse with the translation of
     * an_error_occurred as the default text.
     */
    private String errorMessage(Object error) {
        AppUtils.logError(error);
        return ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public List<Tier> getTiers() {
        return tiers;
    }

    @Override
    public void getLoyalty() {
        // The customer is read once, before the request. The same object then supplies the name
        // and the QR data when the answer arrives.
        final Customer customer = PreferencesStore.getInstance().getCustomer();
        ApiClient.instance.createService(ApiService.class)
                .getLoyalty(HeaderFactory.instance.getJsonHeaders(), customer.getId())
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject reply = new JSONObject(data.toString());
                            // The loyalty record is the reply's data object. A reply without it
                            // throws JSONException and goes to onError.
                            JSONObject resource = reply.getJSONObject("data");
                            Loyalty loyalty = AppUtils.getGson().fromJson(resource.toString(), Loyalty.class);
                            // Cleared before the tiers are read, so a reply without a tiers array
                            // leaves the list empty rather than holding the previous tiers.
                            tiers.clear();
                            JSONArray tierArray = resource.getJSONObject("attributes").optJSONArray("tiers");
                            if (tierArray != null) {
                                List<Tier> list = AppUtils.getGson().fromJson(tierArray.toString(), new TypeToken<List<Tier>>() {}.getType());
                                tiers.addAll(list);
                            }
                            // Saved to the preferences store before anything is shown.
                            PreferencesStore.getInstance().setLoyalty(loyalty);
                            // First and last name are joined with a space. trim drops that space
                            // when one part is an empty string.
                            String name = customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName();
                            view.showLoyalty(loyalty, name.trim());
                            // Must run after the tiers are refilled, because it searches them for
                            // the next tier.
                            showProgress(loyalty);
                            // The QR payload is a JSON object holding the customer's id under
                            // "customer", serialized to text.
                            JsonObject qr = new JsonObject();
                            qr.addProperty("customer", customer.getId());
                            view.showQrCode(qr.toString());
                        } catch (Exception e) {
                            // Any parse failure, or an exception thrown by the view calls, is
                            // handled like a failed request: it is logged and shown as an error
                            // message.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        view.showError(errorMessage(error));
                    }
                }));
    }

    /** The progress to the first tier that starts above the balance (none: the top tier). */
    private void showProgress(Loyalty loyalty) {
        // The cast drops any fraction, so a balance of 149.9 counts as 149.
        int points = (int) loyalty.getAttributes().getCurrentBalance();
        Tier next = null;
        for (Tier tier : tiers) {
            // Keeps the lowest start point strictly above the balance, whatever order the tiers
            // arrive in. A tier starting exactly at the balance counts as reached. Example: with
            // tiers at 0, 500 and 1000 and a balance of 620, the 1000 tier is picked.
            if (tier.getStartPoint() > points && (next == null || tier.getStartPoint() < next.getStartPoint())) {
                next = tier;
            }
        }
        if (next == null) {
            // With no higher tier, the last tier in list order is shown, or null when there are no
            // tiers. Remaining is 0 and the required amount is the balance itself: 1200 points
            // give (last tier, 1200, 0, 1200).
            view.showTierProgress(tiers.isEmpty() ? null : tiers.get(tiers.size() - 1), points, 0, points);
        } else {
            // Remaining is the start point minus the balance: 620 points toward the 1000 tier give
            // (1000 tier, 620, 380, 1000).
            view.showTierProgress(next, points, next.getStartPoint() - points, next.getStartPoint());
        }
    }

    @Override
    public void fetchLoyaltyData() {
        String customerId = PreferencesStore.getInstance().getCustomer().getId();
        ApiClient.instance.createService(LoyaltyService.class)
                .getLoyaltyTransactions(HeaderFactory.instance.getJsonHeaders(), customerId, "1")
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            // The reply's data array is parsed into transactions in the order the
                            // server sends them.
                            JSONArray array = new JSONObject(data.toString()).getJSONArray("data");
                            ArrayList<LoyaltyTransaction> list = AppUtils.getGson().fromJson(array.toString(),
                                    new TypeToken<ArrayList<LoyaltyTransaction>>() {}.getType());
                            // true marks a loaded list, which may be empty.
                            view.showTransactions(true, list);
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        // Failures are logged but not shown as a message. The view receives false
                        // with an empty list instead.
                        AppUtils.logError(error);
                        view.showTransactions(false, new ArrayList<>());
                    }
                }));
    }

    @Override
    public void redeemPoints(int points) {
        JsonObject body = new JsonObject();
        // The request body is {"points": n}; 500 points give {"points":500}.
        body.addProperty("points", points);
        String customerId = PreferencesStore.getInstance().getCustomer().getId();
        ApiClient.instance.createService(LoyaltyService.class)
                .redeemLoyaltyPoints(HeaderFactory.instance.getJsonHeaders(), customerId, body)
                .enqueue(new BaseApi.ResponseObserver(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            // Only the attributes of the reply's data object are parsed into the
                            // redemption.
                            JSONObject attributes = new JSONObject(data.toString()).getJSONObject("data").getJSONObject("attributes");
                            view.showRedemption(AppUtils.getGson().fromJson(attributes.toString(), LoyaltyPointsPosRedemption.class));
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        view.showError(errorMessage(error));
                    }
                }));
    }
}
