/*
 * Handles the included-ratings reply that loadRatings requests once an order has rating topics. An
 * empty data array clears the cached order-ratings flag and shows the presenter's current ratings
 * list on the view.
 */
package app.ui.main;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.errors.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RatingsCheckCallback implements ApiCallback {
    public final OrderRatingPresenter presenter;

    public RatingsCheckCallback(OrderRatingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object body) {
        try {
            JSONObject responseObject = new JSONObject(body.toString());
            JSONArray data = responseObject.optJSONArray("data");
            // A missing data array is ignored, as is a non-empty one, so neither changes the flag
            // or the view.
            if (data != null && data.length() == 0) {
                AppCache.getInstance().setOrderRatings(false);
                presenter.view.showPresenterRatings(presenter.ratings);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
    }
}
