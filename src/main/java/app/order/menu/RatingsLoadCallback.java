/*
 * First step of loading an order's ratings. It fills the presenter's shared pendingList from the
 * response, then asks for the order's feedback with ratings included and hands that reply to
 * RatingsMergeCallback. On the success path, the view gets the ratings only after that second
 * call, from the merge callback.
 */
package app.order.menu;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;

import app.api.client.BaseApi.ResponseObserver;

import app.api.service.IncludedRatingsApi;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RatingsLoadCallback implements ApiCallback {

    public final OrderSelectionPresenter controller;

    @Override
    public final void onError(final Object obj) {
        AppUtils.logError(obj);
        // Clearing first means the view gets an empty list, not stale ratings from an earlier
        // order.
        this.controller.pendingList.clear();
        final OrderSelectionPresenter controller = this.controller;
        controller.view.showRatings(controller.orderDetails.getOrderStatus(), this.controller.pendingList);
    }

    @Override
    public final void onSuccess(final Object obj) {
        this.controller.pendingList.clear();

        try {
            final JSONArray data = new JSONObject(obj.toString()).optJSONArray("data");
            // A body without a data array leaves the list empty but still fetches feedback.
            if (data != null) {
                this.controller.pendingList.addAll((Collection) AppUtils.getGson().fromJson(data.toString(), new RatingListToken().getType()));
            }

            final OrderSelectionPresenter controller = this.controller;
            final IncludedRatingsApi api = ApiClient.instance.createService(IncludedRatingsApi.class);
            final Map headers = HeaderFactory.instance.getJsonHeaders();
            final String id = controller.orderDetails.getId();
            final RatingsMergeCallback callback = new RatingsMergeCallback(controller);
            // The merge callback updates the same pendingList entries in place, so this list must
            // not be replaced while that request is running.
            api.getOrderFeedback(headers, id, "ratings").subscribe(new ResponseObserver(callback));
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            // A malformed body ends here, so the view gets the empty list.
            this.onError(jSONException.getMessage());
        }
    }

    public RatingsLoadCallback(final OrderSelectionPresenter controller) {
        this.controller = controller;
    }
}
