/*
 * Stores only the receiver it is given; this class neither converts nor checks it.
 */
package callbacks;

import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;

/**
 * The ratings sheet's way back to the main screen that opened it; the receiver is that
 * MainActivity, whose presenter sends the ratings.
 */
public final class MainActivityCallback implements RatingsBottomSheetDialogFragment.RatingsCallback {
    public final Object receiver;

    public MainActivityCallback(Object receiver) {
        this.receiver = receiver;
    }
}
