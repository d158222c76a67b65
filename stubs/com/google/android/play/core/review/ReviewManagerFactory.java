// Stand-in for com.google.android.play.core.review.ReviewManagerFactory of Play's in-app review
// library.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        // The context is ignored here.
        return new ReviewManager();
    }
}
