// Stand-in for com.google.android.play.core.review.ReviewInfo of Play's in-app review library:
// the permission to show one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
