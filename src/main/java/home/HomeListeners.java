/*
 * Holds listeners as static constants that keep no screen reference, so one instance serves every
 * view it is set on.
 */
package home;

import android.view.View;

/**
 * Click listeners that need nothing of the screen they sit on.
 */
public final class HomeListeners {

    private HomeListeners() {
    }

    /**
     * OPTIONS of the plan details: the plan has no options to choose in this version, so the tap
     * is taken and nothing opens.
     */
    public static final View.OnClickListener optionsClick = view -> {
    };
}
