/*
 * Runnable that does nothing when blocked or when it holds no intent. Otherwise it starts the
 * stored intent with transition options built from the splash activity and then finishes that
 * activity, so back navigation does not return to the splash screen.
 */
package app.splash;

import android.content.Intent;
import android.os.Bundle;

import com.ixravel.splash.SplashActivity;

import app.transition.ActivityTransitions;

public final class DelayedNavigation implements Runnable {

    public final SplashActivity activity;
    public final boolean blocked;
    public final Intent intent;

    public DelayedNavigation(SplashActivity activity, boolean blocked, Intent intent) {
        this.activity = activity;
        this.blocked = blocked;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (!blocked && intent != null) {
            if (!activity.navigatedHome) {
            }
            Bundle options = ActivityTransitions.from(activity).toBundle();
            activity.startActivity(intent, options);
            activity.finish();
        }
    }
}
