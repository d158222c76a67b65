/*
 * Runnable whose kind chooses one of two screen steps, with target cast to that step's screen.
 */
package androidx.activity;

import android.view.View;

import com.ixravel.main.NavigationActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

/**
 * A delayed step posted by the app's screens; kind picks what runs and what target is:
 * 10 the navigation screen's advance-order bubble hiding again after the cart opened it,
 * 13 the plan screen's bottom panel opening once its list has been redrawn.
 */
public final class i_2 implements Runnable {

    public final Object target;
    public final int kind;

    /**
     * target must be the screen class that kind expects, or the cast in run throws
     * ClassCastException.
     */
    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((NavigationActivity) target).binding.bubbleOrderLayout.setVisibility(View.GONE);
                return;
            case 13:
                ((PreMadeStep1Activity) target).showBottomPanel();
                return;
            default:
                // Any kind other than 10 or 13 throws on the thread that runs the step.
                throw new IllegalStateException("No step of kind " + kind);
        }
    }
}
