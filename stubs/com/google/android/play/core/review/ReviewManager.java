// Stand-in for com.google.android.play.core.review.ReviewManager of Play's in-app review library.
// There is no store on this machine: a review flow is granted at once and its launch is only
// counted, so a test can see that the app asked for a review.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * This is a final class here; the real ReviewManager is an interface.
 */
public final class ReviewManager {
    static int launchedFlows;

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchedFlows++;
        return Tasks.forResult(null);
    }

    /**
     * How many review flows were launched in this process.
     */
    public static int getLaunchedFlows() {
        return launchedFlows;
    }
}
