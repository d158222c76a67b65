/*
 * Holds a dialog and dismisses it in onAnimationEnd, so a closing animation can finish before the
 * dialog goes. The start and repeat callbacks do nothing.
 */
package com.ixravel.subscription.subhome.views;

import android.content.DialogInterface;
import android.view.animation.Animation;

/**
 * Closes the dialog when its closing animation ends.
 */
public final class DismissAnimationListener implements Animation.AnimationListener {

    public final DialogInterface dialog;

    public DismissAnimationListener(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // An animation that repeats reaches this only after its last repetition.
        dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
