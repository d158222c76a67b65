/*
 * Hides the main screen's advance-order bubble when posted. run touches only the activity's
 * bubbleOrderLayout, whatever value kind holds.
 */
package app.ui.main;

import android.view.View;

import com.ixravel.main.MainActivity;

/**
 * A delayed step of the main screen's toolbar; kind 0: the advance-order bubble, shown when the
 * cart opens, hides again.
 */
public final class ShowPromoRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ShowPromoRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.binding.bubbleOrderLayout.setVisibility(View.GONE);
    }
}
