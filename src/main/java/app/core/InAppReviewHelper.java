/*
 * Wraps one review manager, created per helper, for one activity. launch requests a review flow
 * asynchronously, and only the completion listener launches it over the stored activity. The
 * launch result is not observed, so a caller cannot tell whether the flow appeared.
 */
package app.core;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks the store for the in-app review flow and shows it over the activity.
 */
public final class InAppReviewHelper {
    private final Activity activity;
    private final ReviewManager reviewManager;

    public InAppReviewHelper(Activity activity) {
        this.activity = activity;
        this.reviewManager = ReviewManagerFactory.create(activity);
    }

    /**
     * When the store grants no flow, nothing is shown.
     */
    public void launch() {
        reviewManager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                ReviewInfo reviewInfo = request.getResult();
                reviewManager.launchReviewFlow(activity, reviewInfo);
            }
        });
    }
}
