/*
 * Hosts the dialog in a bare AppCompatActivity that implements its callback, so whatever Apply
 * passes back lands in Host.applied. The type helper sets the text and then advances the paused
 * looper's clock, so the delayed check has run before each assertion. The Loyalty built from JSON
 * has a balance of 250, which decides all three cases: 0 fails, 300 exceeds 250, and 100 passes.
 */
package com.ixravel.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PreferencesStore;
import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.Loyalty;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * The redemption dialog's points field as app/loyalty/redeem checks it once typing pauses: no
 * points and more than the balance are refused with Apply kept off; a valid amount enables Apply,
 * which hands the points to the loyalty screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemLoyaltyDialogTest {

    public static class Host extends AppCompatActivity implements RedeemLoyaltyDialog.RedeemOnAction {
        /**
         * -1 means Apply has not been pressed yet; every amount tried here is 0 or more, so the
         * marker cannot be mistaken for an applied value.
         */
        int applied = -1;

        @Override
        public void onPointsApplied(int points) {
            applied = points;
        }

        @Override
        public void cancel() {
        }
    }

    private static void type(RedeemLoyaltyDialog dialog, String text) {
        dialog.getBinding().pointsInSar.setText(text);
        // idleFor moves the looper's clock forward by 600 ms and runs what became due; a plain
        // idle() would not fire a task that was posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void pointsAreCheckedBeforeTheyAreApplied() throws Exception {
        StandInSession.start();
        StandInSession.loadConcept();
        Loyalty loyalty = AppUtils.getGson().fromJson(
                "{\"attributes\":{\"current-balance\":250,\"current-balance-amount\":2.5,\"point-conversion\":\"100\"}}", Loyalty.class);
        // The same Loyalty is stored in preferences and handed to the dialog, so either source
        // gives a balance of 250.
        PreferencesStore.getInstance().setLoyalty(loyalty);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RedeemLoyaltyDialog dialog = new RedeemLoyaltyDialog(loyalty);
        dialog.show(host.getSupportFragmentManager(), "redeem");
        // Idling once after show() creates the dialog's view, so getBinding() has fields to type
        // into.
        shadowOf(Looper.getMainLooper()).idle();

        type(dialog, "0");
        assertEquals(View.VISIBLE, dialog.getBinding().tvErrorPointsInSar.getVisibility());
        assertEquals("You have entered 0 points please enter the points to be used", dialog.getBinding().tvErrorPointsInSar.getText().toString());
        assertFalse(dialog.getBinding().btnApply.isEnabled());

        type(dialog, "300");
        assertEquals("You have insufficient points", dialog.getBinding().tvErrorPointsInSar.getText().toString());
        assertFalse(dialog.getBinding().btnApply.isEnabled());

        type(dialog, "100");
        assertEquals(View.GONE, dialog.getBinding().tvErrorPointsInSar.getVisibility());
        assertTrue(dialog.getBinding().btnApply.isEnabled());
        dialog.getBinding().btnApply.performClick();
        // The typed 100 is passed through unchanged to onPointsApplied.
        assertEquals(100, host.applied);
    }
}
