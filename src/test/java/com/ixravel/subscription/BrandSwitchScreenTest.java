package com.ixravel.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;

import com.lahza.app.R;
import com.ixravel.concepts.views.ConceptsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInApp;

/**
 * The brand switch screen: the current brand marked, another one chosen and confirmed becomes
 * the app's concept and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandSwitchScreenTest {

    @Test
    public void choosingAnotherBrandSwitchesTheApp() throws Exception {
        StandInApp.start();
        AppCache.getInstance().setConceptKey("demo-kitchen");
        ConceptsActivity screen = Robolectric.buildActivity(ConceptsActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.concepts_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(screen.confirm.isEnabled());

        StandInApp.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.concept_container).performClick();
        assertTrue(screen.confirm.isEnabled());
        screen.confirm.performClick();

        StandInApp.await(screen::isFinishing);
        assertEquals("demo-bakery", AppCache.getInstance().getConceptKey());
    }
}
