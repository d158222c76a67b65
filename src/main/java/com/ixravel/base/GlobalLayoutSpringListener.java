/*
 * Runs a YoYo technique on a view at its first global layout, then springs the view to an offset
 * from its laid-out position. animateSpringView registers it; onGlobalLayout reads the view's Y
 * and passes itself and that Y to SpringSettleListener, which reads the activity, view and dp
 * offset back from these fields.
 */
package com.ixravel.base;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class GlobalLayoutSpringListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseActivity activity;
    public final View view;
    public final Techniques techniques;
    public final long duration;
    public final int offsetDp;

    public GlobalLayoutSpringListener(BaseActivity activity, View view, Techniques techniques, long duration, int offsetDp) {
        this.activity = activity;
        this.view = view;
        this.techniques = techniques;
        this.duration = duration;
        this.offsetDp = offsetDp;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver vto = view.getViewTreeObserver();
        // Removed before animating, so later layout passes do not restart the animation.
        vto.removeOnGlobalLayoutListener(this);

        float startY = view.getY();

        YoYo.with(techniques)
                .duration(duration)
                .repeat(0)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new SpringSettleListener(this, startY))
                .playOn(view);
    }
}
