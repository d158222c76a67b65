/*
 * Rotation callback that does nothing at animation start. When the animation ends, it starts the
 * stored intent and disables the transition with overridePendingTransition(0, 0). It then finishes
 * the current activity, so the new screen replaces it.
 */
package app.ui.main;

import android.content.Intent;

import com.ixravel.main.MainActivity;

import animation.RotationAnimator;

public final class LaunchActivityCallback implements RotationAnimator.AnimationCallback {
    public final MainActivity activity;
    public final Intent intent;

    public LaunchActivityCallback(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAnimationStart() {

    }

    @Override
    public final void onAnimationEnd() {
        this.activity.startActivity(this.intent);
        this.activity.overridePendingTransition(0, 0);
        this.activity.finish();
    }
}
