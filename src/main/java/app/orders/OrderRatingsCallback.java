/*
 * Second step of loading ratings: takes the last of the order's feedback entries and, for each
 * included rating listed in that entry, copies its score onto the pending rating whose name
 * matches the rating's topic. The view then shows pendingStatuses, scored or not, whether the
 * response parses or fails.
 */
package app.orders;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;

import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderRatingsCallback implements ApiCallback {

    public final OrderDetailPresenter presenter;

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject json = new JSONObject(response.toString());
            JSONArray order_feedback = json.optJSONArray("data");
            JSONArray included = json.optJSONArray("included");
            List<OrderFeedback> orderFeedbackList = new ArrayList<>();
            if (order_feedback != null) {
                List<OrderFeedback> feedbackList = AppUtils.getGson().fromJson(order_feedback.toString(), new OrderFeedbackListTypeToken().getType());
                orderFeedbackList.addAll(feedbackList);
            }
            if (orderFeedbackList.size() > 0) {
                // Only the last feedback entry is used, and earlier entries are ignored.
                OrderFeedback feedback = orderFeedbackList.get(orderFeedbackList.size() - 1);
                if (included != null) {
                    for (int i = 0; i < included.length(); i++) {
                        Rating rating = AppUtils.getGson().fromJson(included.getJSONObject(i).toString(), new RatingTypeToken().getType());
                        // Included ratings not referenced by that feedback entry are skipped.
                        if (feedback.getRatingIds().contains(rating.getId())) {
                            // Copy the score onto the first pending rating with the same topic
                            for (Rating childRating : presenter.pendingStatuses) {
                                // Example: an included rating with topic "Speed" and score 4 sets
                                // 4 on a pending rating named "speed". Any later pending rating
                                // with that name keeps its value.
                                if (rating.getAttributes().getTopic().equalsIgnoreCase(childRating.getAttributes().getName())) {
                                    childRating.getAttributes().setRating(rating.getAttributes().getRating());
                                    break;
                                }
                            }
                        }
                    }


                }

            }
            presenter.view.showRatings(presenter.orderDetails.getOrderStatus(), presenter.pendingStatuses);
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e.getMessage());
        }


    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
        // Pending ratings are shown as gathered so far, with whatever scores were set before the
        // failure.
        presenter.view.showRatings(presenter.orderDetails.getOrderStatus(), presenter.pendingStatuses);
    }

    public OrderRatingsCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
