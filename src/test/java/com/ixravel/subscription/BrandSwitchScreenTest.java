/*
 * Drives the brand switch end to end under Robolectric. StandInApp.start prepares the app, the
 * concept key is set, and MainActivity's drawer button starts ConceptsActivity for a result. That
 * intent is used to build a real ConceptsActivity, where a row is clicked and confirmed; the test
 * then waits for the screen to finish and the cached key to change. Feeding RESULT_OK back to the
 * first main screen must then produce a new MainActivity.instance.
 */
package com.ixravel.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;

import com.lahza.app.R;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInApp;

/**
 * The brand switch screen from the drawer: the current brand marked, another one chosen and
 * confirmed becomes the app's concept, the screen closes and the main screen starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandSwitchScreenTest {

    @Test
    public void choosingAnotherBrandSwitchesTheApp() throws Exception {
        StandInApp.start();
        // Setting demo-kitchen first makes the later change to demo-bakery observable in AppCache.
        AppCache.getInstance().setConceptKey("demo-kitchen");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.sideMenu.brandsButton.performClick();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        ConceptsActivity screen = Robolectric.buildActivity(ConceptsActivity.class, opened).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.concepts_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // With nothing chosen, confirm is disabled; clicking row 1 is what enables it.
        assertFalse(screen.confirm.isEnabled());

        // A row has a view holder only once the list has laid it out, so the test waits for
        // position 1 before clicking.
        StandInApp.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.concept_container).performClick();
        assertTrue(screen.confirm.isEnabled());
        screen.confirm.performClick();

        StandInApp.await(screen::isFinishing);
        assertEquals("demo-bakery", AppCache.getInstance().getConceptKey());

        // The main screen starts again in the brand.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        // The comparison is by reference: the old main must have been replaced by a new, non-null
        // instance.
        StandInApp.await(() -> MainActivity.instance != main && MainActivity.instance != null);
    }
}
