/*
 * Checks SetDialogFragment by showing it in a bare FragmentActivity with a fresh AppCache and
 * stepping Robolectric's main looper by hand. The idle after show lets the fragment transaction
 * and view creation run. The clock is then advanced 2250 ms, after which the fragment must be gone
 * from the manager.
 */
package com.ixravel.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.core.AppCache;

import com.ixravel.subscription.premade.views.SetDialogFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The confirmation the plan screen shows once a meal's address, time or branch is set: it says
 * which, and closes by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SetDialogFragmentTest {

    @Test
    public void saysWhatWasSetAndClosesItself() {
        // AppCache.instance is assigned by hand here instead of through StandInApp.start.
        AppCache.instance = new AppCache(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The flags false, true give the label ADDRESS SET, as the first assert shows.
        SetDialogFragment dialog = new SetDialogFragment(false, true);
        dialog.show(activity.getSupportFragmentManager(), "SetDialogFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ADDRESS SET", dialog.properLabel.getText().toString());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SetDialogFragment"));

        // Looper time advances by 2250 ms, and the self-close is seen only as the fragment tag
        // disappearing from the manager.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2250, TimeUnit.MILLISECONDS);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SetDialogFragment"));
    }
}
