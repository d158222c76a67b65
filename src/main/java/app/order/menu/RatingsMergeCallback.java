/*
 * Second step of loading an order's ratings. It copies the scores of the order's latest feedback
 * onto the shared pendingList, matching entries by name, then shows the list. An error or a
 * malformed body shows the list as it was loaded, without merged scores.
 */
package app.order.menu;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;

import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RatingsMergeCallback implements ApiCallback {

    public final OrderSelectionPresenter controller;

    @Override
    public final void onSuccess(final Object obj) {
        try {
            final JSONObject response = new JSONObject(obj.toString());
            final JSONArray data = response.optJSONArray("data");
            final JSONArray included = response.optJSONArray("included");
            final ArrayList list = new ArrayList();
            if (data != null) {
                list.addAll((Collection) AppUtils.getGson().fromJson(data.toString(), new FeedbackListToken().getType()));
            }

            if (list.size() > 0) {
                // Only the latest feedback is applied to the pending ratings
                final OrderFeedback orderFeedback = (OrderFeedback) list.get(list.size() - 1);
                if (included != null) {
                    for (int i = 0; i < included.length(); ++i) {
                        final Rating rating = (Rating) AppUtils.getGson().fromJson(included.getJSONObject(i).toString(), new RatingToken().getType());
                        // Example: pending entries named "Food" and "Service", and an included
                        // rating with topic "food", score 4 and an id listed in that feedback.
                        // Food gets 4 and Service keeps its own value. Included ratings not listed
                        // in the feedback are ignored.
                        if (orderFeedback.getRatingIds().contains(rating.getId())) {
                            for (final Rating rating2 : this.controller.pendingList) {
                                // The topic is compared with the pending entry's name, ignoring
                                // case, and only the first matching entry is updated.
                                if (rating.getAttributes().getTopic().equalsIgnoreCase(rating2.getAttributes().getName())) {
                                    rating2.getAttributes().setRating(rating.getAttributes().getRating());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            final OrderSelectionPresenter controller = this.controller;
            // The list is also shown unchanged when there is no feedback or nothing is included.
            controller.view.showRatings(controller.orderDetails.getOrderStatus(), this.controller.pendingList);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            this.onError(jSONException.getMessage());
        }
    }

    @Override
    public final void onError(final Object obj) {
        // Unlike the first step, this does not clear pendingList, so the ratings loaded before are
        // still shown.
        AppUtils.logError(obj);
        final OrderSelectionPresenter controller = this.controller;
        controller.view.showRatings(controller.orderDetails.getOrderStatus(), this.controller.pendingList);
    }

    public RatingsMergeCallback(final OrderSelectionPresenter controller) {
        this.controller = controller;
    }
}
