/*
 * Checks that the app's state-list resources resolve: the pay button selector must give a colour
 * per state, and the app bar elevation animator must load.
 */
package com.lahza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateListResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the drawable's state and reads the colour of the item it now shows; the cast requires
     * each of the selector's items to be a ColorDrawable.
     */
    private int colorFor(Drawable selector, int... state) {
        selector.setState(state);
        return ((ColorDrawable) selector.getCurrent()).getColor();
    }

    @Test
    public void payButtonColourFollowsItsState() {
        Drawable selector = ContextCompat.getDrawable(context, R.drawable.btn_pay_selector);
        assertEquals(ContextCompat.getColor(context, R.color.vibrant_green),
                colorFor(selector, android.R.attr.state_enabled));
        // Enabled plus pressed must give the pressed green. A selector uses the first item that
        // matches, so the pressed item has to come before the plain enabled one.
        assertEquals(ContextCompat.getColor(context, R.color.vibrant_green_pressed),
                colorFor(selector, android.R.attr.state_enabled, android.R.attr.state_pressed));
        // With no state at all, not even enabled, the selector falls to its gray item.
        assertEquals(ContextCompat.getColor(context, R.color.gray), colorFor(selector));
    }

    @Test
    public void appBarElevationAnimatorInflates() {
        assertNotNull(AnimatorInflater.loadStateListAnimator(context, R.animator.appbar_elevation));
    }
}
