/*
 * Robolectric tests of two confirmation dialogs, SetDialogFragment and OrderDialogFragment: each
 * test builds a bare FragmentActivity, shows a dialog through its support fragment manager and
 * steps the paused main looper by hand. Line comments check the label the constructor flags
 * choose, the dialog closing after a delay, the dialog coming back after the activity is
 * recreated, and the dialog closing while the activity is stopped with its state saved.
 */
package com.ixravel.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.core.AppCache;

import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.subscription.premade.views.SetDialogFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The confirmation the plan screen shows once a meal's address, time or branch is set: it says
 * which, and closes by itself; so does the payment screen's order confirmation. Both come back
 * after a rotation and close while their screen is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class SetDialogFragmentTest {

    @Test
    public void saysWhatWasSetAndClosesItself() {
        // A new AppCache goes on the static instance before any activity is built, so the dialogs
        // never see cache state left by an earlier test.
        AppCache.instance = new AppCache(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The flags choose the label: (false, true) reads "ADDRESS SET" here, and (true, false)
        // reads "TIME SET" in the rotation test.
        SetDialogFragment dialog = new SetDialogFragment(false, true);
        dialog.show(activity.getSupportFragmentManager(), "SetDialogFragment");
        // show() only commits a fragment transaction; idling the looper runs it, so properLabel
        // exists before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ADDRESS SET", dialog.properLabel.getText().toString());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SetDialogFragment"));

        // Moving the looper clock 2250 ms runs the dialog's delayed close; without this step the
        // fragment would still be found under its tag.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2250, TimeUnit.MILLISECONDS);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SetDialogFragment"));
    }

    @Test
    public void bothConfirmationsComeBackWithTheirLabelAfterARotation() {
        AppCache.instance = new AppCache(RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new SetDialogFragment(true, false).show(controller.get().getSupportFragmentManager(), "SetDialogFragment");
        new OrderDialogFragment(true).show(controller.get().getSupportFragmentManager(), "OrderDialogFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // recreate() rebuilds the activity, and the fragment manager restores both dialogs as new
        // instances; the label checks after it prove each constructor flag outlived that.
        controller.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SetDialogFragment set = (SetDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SetDialogFragment");
        OrderDialogFragment order = (OrderDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
        assertEquals("TIME SET", set.properLabel.getText().toString());
        assertEquals("ORDER SCHEDULED", order.properLabel.getText().toString());
    }

    @Test
    public void bothConfirmationsCloseWhileTheirScreenIsStopped() {
        AppCache.instance = new AppCache(RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Both dialog types go through one tag; each pass must end with the fragment removed, or
        // the next pass would find the earlier dialog.
        for (DialogFragment dialog : new DialogFragment[]{new SetDialogFragment(false, false), new OrderDialogFragment(false)}) {
            dialog.show(controller.get().getSupportFragmentManager(), "Confirmation");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Saving state before stop() leaves the fragment manager with its state saved, so the
            // close that falls due while stopped cannot go through as a normal commit.
            controller.pause().saveInstanceState(new android.os.Bundle()).stop();

            Shadows.shadowOf(Looper.getMainLooper()).idleFor(2250, TimeUnit.MILLISECONDS);
            controller.start().resume();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("Confirmation"));
        }
    }
}
