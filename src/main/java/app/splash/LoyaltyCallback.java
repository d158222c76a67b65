/*
 * ApiCallback that parses the response's data object with Gson into a Customer and stores it in
 * PreferencesStore; the presenter is held but not used here.
 */
package app.splash;

import app.api.callback.ApiCallback;
import app.core.PreferencesStore;
import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONObject;

/**
 * The signed-in customer's record, fetched again on each start, replaces the stored one.
 */
public final class LoyaltyCallback implements ApiCallback {
    public final SplashPresenter2 presenter;

    public LoyaltyCallback(SplashPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        try {
            // A missing data object or bad JSON is logged, and the stored customer stays as it
            // was.
            JSONObject data = new JSONObject(response.toString()).getJSONObject("data");
            Customer customer = AppUtils.getGson().fromJson(data.toString(), Customer.class);
            PreferencesStore.getInstance().setCustomer(customer);
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }

    @Override
    public final void onError(Object error) {
        AppUtils.logError(error);
    }
}
