/*
 * ApiCallback that parses the response's "data" object into an Employee and stores it as the
 * presenter's driver, replacing any earlier value.
 */
package app.orders;

import app.api.callback.ApiCallback;
import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.Employee;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the driver's own record: the order's driver is kept as the record describes it.
 */
public final class LoyaltyTransactionsLoader implements ApiCallback {
    public final OrderDetailPresenter presenter;

    public LoyaltyTransactionsLoader(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            // A response without a data object throws JSONException; the stack trace is printed
            // and driver keeps its previous value.
            presenter.driver = Employee.parse(new JSONObject(response.toString()).getJSONObject("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
    }
}
