/*
 * Builds a Transition on each create call, inflated from the platform's built-in move transition
 * resource with the context given at construction.
 */
package transitions;

import android.content.Context;
import android.transition.Transition;
import android.transition.TransitionInflater;

/**
 * The transition of a coupon's card into its own screen: the platform's move transition.
 */
public final class SharedElementTransition {
    public final Context context;

    public SharedElementTransition(Context context) {
        this.context = context;
    }

    public Transition create() {
        // Inflation makes a new object per call, so a caller can change one returned transition
        // without affecting the next.
        return TransitionInflater.from(context).inflateTransition(android.R.transition.move);
    }
}
