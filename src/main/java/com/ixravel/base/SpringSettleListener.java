package com.ixravel.base;

import android.animation.Animator;
import android.view.View;

import p3.b_2;
import p3.d_2;
import p3.e_2;

import app.core.DimensionUtils;

/**
 * After the intro animation ends, springs the view to its captured start y plus offsetDp converted
 * to pixels.
 */
public final class SpringSettleListener implements Animator.AnimatorListener {

    public final GlobalLayoutSpringListener layoutListener;
    public final float startY;

    public SpringSettleListener(GlobalLayoutSpringListener layoutListener, float startY) {
        this.layoutListener = layoutListener;
        this.startY = startY;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        layoutListener.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        d_2 anim = new d_2(layoutListener.view, b_2.q);
        e_2 spring = new e_2();
        // Target is in pixels; for example a start of 100 px, an offset of 10 dp and density 2
        // give 120 px.
        spring.i = startY + DimensionUtils.dpToPx(layoutListener.activity, layoutListener.offsetDp);
        // Same spring values as SpringViewListener, so both overloads settle alike.
        spring.b(200f);
        spring.a(0.2f);
        anim.s = spring;
        anim.e();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
