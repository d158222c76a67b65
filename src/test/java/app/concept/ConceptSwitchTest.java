/*
 * Exercises ConceptListPresenterImpl with a recording Screen, starting each test from the
 * "demo-kitchen" concept. setConcepts reports which list position holds the current concept, or -1
 * when none does. highlightConcept marks a row as selectable. selectConcept fetches the chosen
 * brand from the backend and either makes it the app's concept and closes the screen, or reports
 * an error and leaves AppCache as it was. Screen.await polls until one of those two endings.
 */
package app.concept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.AppCache;

import com.lahza.app.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.StandInApp;

/**
 * The brand switch: the brands the app ships with, the current one marked, another one fetched
 * from the stand-in and made the app's concept.
 */
@RunWith(RobolectricTestRunner.class)
public class ConceptSwitchTest {

    /** The brand list screen as the presenter sees it. */
    static final class Screen implements ConceptListView {
        /**
         * Starts at -2, a value setConcepts never reports (it reports 0 or -1 here), so a matching
         * assertion proves the call happened.
         */
        int position = -2;
        boolean selectable;
        boolean selected;
        boolean closed;
        String error;

        @Override
        public void setSelectedPosition(int position, boolean isSelected) {
            this.position = position;
            this.selectable = isSelected;
        }

        @Override
        public void onConceptSelected() {
            selected = true;
        }

        @Override
        public void showError(String message) {
            error = message;
        }

        @Override
        public void closeScreen() {
            closed = true;
        }

        /**
         * Ends on either a close or an error, so the refused-brand test does not wait out a
         * timeout.
         */
        void await() throws InterruptedException {
            StandInApp.await(() -> closed || error != null);
        }
    }

    /**
     * Runs before each test: the backend is started and "demo-kitchen" is made the current concept
     * key.
     */
    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        StandInApp.start();
        AppCache.getInstance().setConceptKey("demo-kitchen");
    }

    /**
     * Reads the app's raw concepts resource as UTF-8 into a JSONObject. The try-with-resources
     * closes the stream.
     */
    private static JSONObject shippedBrands() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.concepts)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void anotherBrandBecomesTheAppsConcept() throws Exception {
        Screen screen = new Screen();
        ConceptListPresenterImpl presenter = new ConceptListPresenterImpl(screen);
        presenter.setConcepts(shippedBrands());
        // Position 0: the current key "demo-kitchen" is the first brand in the shipped list.
        assertEquals(0, screen.position);

        presenter.highlightConcept(1);
        assertTrue(screen.selectable);
        presenter.selectConcept(1);
        screen.await();

        assertTrue(screen.selected);
        assertTrue(screen.closed);
        // Both the key and the fetched concept's label must change, so AppCache holds the brand
        // that came back from the backend.
        assertEquals("demo-bakery", AppCache.getInstance().getConceptKey());
        assertEquals("Demo Bakery", AppCache.getInstance().getConcept().getLabel());
    }

    @Test
    public void aBrandTheServerRefusesLeavesTheConceptAsItWas() throws Exception {
        Screen screen = new Screen();
        ConceptListPresenterImpl presenter = new ConceptListPresenterImpl(screen);
        // A one-brand list whose key is not the current concept's key, so setConcepts reports -1.
        presenter.setConcepts(new JSONObject("{\"data\":[{\"id\":\"9\",\"attributes\":{\"key\":\"closed-brand\",\"label\":\"Closed\",\"logo\":\"header\"}}]}"));
        assertEquals(-1, screen.position);

        presenter.highlightConcept(0);
        presenter.selectConcept(0);
        screen.await();

        // The screen stays open and the cached key is still "demo-kitchen", so the failed fetch
        // changed nothing.
        assertFalse(screen.closed);
        assertEquals("demo-kitchen", AppCache.getInstance().getConceptKey());
    }
}
