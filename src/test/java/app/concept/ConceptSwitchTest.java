package app.concept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.callback.SdkConfig;
import app.core.AppCache;
import app.core.PreferencesStore;
import backend.BackendServer;

import com.lahza.app.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestKeyStore;

/**
 * The brand switch: the brands the app ships with, the current one marked, another one fetched
 * from the stand-in and made the app's concept.
 */
@RunWith(RobolectricTestRunner.class)
public class ConceptSwitchTest {

    private static BackendServer server;

    /** The brand list screen as the presenter sees it. */
    static final class Screen implements ConceptListView {
        final CountDownLatch answered = new CountDownLatch(1);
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
            answered.countDown();
        }

        @Override
        public void closeScreen() {
            closed = true;
            answered.countDown();
        }

        void await() throws InterruptedException {
            assertTrue("no answer", answered.await(20, TimeUnit.SECONDS));
        }
    }

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        TestKeyStore.install();
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), server.url(), "solo-app");
        PreferencesStore.instance = new PreferencesStore(RuntimeEnvironment.getApplication());
        AppCache.instance = new AppCache(RuntimeEnvironment.getApplication());
        AppCache.getInstance().setConceptKey("demo-kitchen");
    }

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
        assertEquals(0, screen.position);

        presenter.highlightConcept(1);
        assertTrue(screen.selectable);
        presenter.selectConcept(1);
        screen.await();

        assertTrue(screen.selected);
        assertTrue(screen.closed);
        assertEquals("demo-bakery", AppCache.getInstance().getConceptKey());
        assertEquals("Demo Bakery", AppCache.getInstance().getConcept().getLabel());
    }

    @Test
    public void aBrandTheServerRefusesLeavesTheConceptAsItWas() throws Exception {
        Screen screen = new Screen();
        ConceptListPresenterImpl presenter = new ConceptListPresenterImpl(screen);
        presenter.setConcepts(new JSONObject("{\"data\":[{\"id\":\"9\",\"attributes\":{\"key\":\"closed-brand\",\"label\":\"Closed\",\"logo\":\"header\"}}]}"));
        assertEquals(-1, screen.position);

        presenter.highlightConcept(0);
        presenter.selectConcept(0);
        screen.await();

        assertFalse(screen.closed);
        assertEquals("demo-kitchen", AppCache.getInstance().getConceptKey());
    }
}
