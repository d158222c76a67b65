/*
 * Static helper with a private constructor. from builds ActivityOptionsCompat from the enter and
 * exit animations that TransitionAnimations picks, for use when starting an activity.
 */
package app.transition;

import android.app.Activity;

import androidx.core.app.ActivityOptionsCompat;

import app.core.TransitionAnimations;

/**
 * The slide transition between screens, in the direction of the app's language.
 */
public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    public static ActivityOptionsCompat from(Activity activity) {
        return ActivityOptionsCompat.makeCustomAnimation(activity, TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
    }
}
