/*
 * ApiCallback for the driver ratings request. It parses the "data" array with Gson into Rating
 * objects and asks the presenter's view to show them beside the loaded order's status.
 */
package app.order.menu;

import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.ApiCallback;
import app.errors.AppUtils;

/**
 * The ratings of the tracked order's driver: they go to the view with the order's status, as the
 * order's own ratings do (RatingsLoadCallback); a failure is only logged.
 */
public final class DriverRatingsCallback implements ApiCallback {
    public final OrderSelectionPresenter controller;

    public DriverRatingsCallback(OrderSelectionPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONArray data = new JSONObject(response.toString()).optJSONArray("data");
            List<Rating> ratings = new ArrayList<>();
            // A missing data array leaves the list empty, and an empty list is still shown.
            if (data != null) {
                ratings = AppUtils.getGson().fromJson(data.toString(), new RatingListToken().getType());
            }
            // Without loaded order details there is no status to pair the ratings with, so nothing
            // is shown.
            if (controller.orderDetails != null) {
                controller.view.showRatings(controller.orderDetails.getOrderStatus(), ratings);
            }
        } catch (JSONException e) {
            // Malformed JSON goes to onError, where it is only logged.
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
    }
}
