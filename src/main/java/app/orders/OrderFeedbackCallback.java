/*
 * First step of loading an order's ratings: the response's data entries become the presenter's
 * pendingStatuses. A second request then fetches the order's feedback with its ratings included
 * and hands it to OrderRatingsCallback, which fills in the scores and shows the list. Failures
 * clear the list and show it empty.
 */
package app.orders;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;

import com.ixravel.solosdk.api.models.objects.Rating;

import app.api.client.BaseApi;

import app.api.service.IncludedRatingsApi;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderFeedbackCallback implements ApiCallback {
    public final OrderDetailPresenter presenter;

    @Override
    public void onSuccess(Object response) {
        // Cleared first so that a repeated load never keeps ratings from an earlier response.
        presenter.pendingStatuses.clear();
        try {
            JSONObject json = new JSONObject(response.toString());
            JSONArray order_feedback = json.optJSONArray("data");
            if (order_feedback != null) {
                List<Rating> ratings = AppUtils.getGson().fromJson(order_feedback.toString(), new RatingListTypeToken().getType());
                presenter.pendingStatuses.addAll(ratings);
            }

            IncludedRatingsApi api = ApiClient.instance.createService(IncludedRatingsApi.class);
            String id = presenter.orderDetails.getId();
            OrderRatingsCallback callback = new OrderRatingsCallback(presenter);
            api.getOrderFeedback(HeaderFactory.instance.getJsonHeaders(), id, "ratings").subscribe(new BaseApi.ResponseObserver(callback));
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure goes through onError, so the view shows an empty rating list rather
            // than nothing.
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
        presenter.pendingStatuses.clear();
        presenter.view.showRatings(presenter.orderDetails.getOrderStatus(), presenter.pendingStatuses);
    }

    public OrderFeedbackCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
