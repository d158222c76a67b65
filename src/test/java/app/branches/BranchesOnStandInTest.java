/*
 * Drives BranchesPresenterImpl through a recording Screen against the backend that StandInApp
 * starts. The first load uses the order location preset in AppCache. A hand-built location result
 * then goes into the presenter's coordinator and must reload the stores with id "13" first and
 * write the fix back into AppCache. Selecting position 0 must hand that same store to the screen.
 * The order matters: the presenter needs its coordinator before the location result can reach it.
 */
package app.branches;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.LocationUpdatesCallback;
import testing.StandInApp;

/**
 * The branch list on the stand-in's stores: the device's fix reloads them nearest first, and the
 * branch picked goes back to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchesOnStandInTest {

    /**
     * Records the last store list, picked store and error, so the test can assert on them after
     * polling; the other view calls are ignored.
     */
    static final class Screen implements BranchesView {
        ArrayList<Store> shown;
        Store returned;
        String error;

        /**
         * Keeps its own copy of the list, so later changes the presenter makes to its list cannot
         * alter what the assertions see.
         */
        public void showStores(ArrayList<Store> stores) { shown = new ArrayList<>(stores); }
        public void showError(String message) { error = message; }
        public void refreshStoreItem(boolean isSelected, int position) { }
        public void moveMapTo(LatLng latLng) { }
        public void returnStore(Store store) { returned = store; }
    }

    @Test
    public void theDevicesFixListsTheNearestBranchFirstAndThePickedOneGoesBack() throws Exception {
        StandInApp.start();
        // The order location the app keeps before any fix (its default when the permission is
        // missing).
        app.core.AppCache.getInstance().setOrderLatitude("24.7193534");
        app.core.AppCache.getInstance().setOrderLongitude("46.4861749");
        Screen screen = new Screen();
        BranchesPresenterImpl presenter = new BranchesPresenterImpl(screen);
        presenter.setCoordinator(new LocationUpdatesCallback(RuntimeEnvironment.getApplication()));
        presenter.loadFacilities(1);
        // Waits for either outcome, so a failed load ends the wait and shows up in the next
        // assertion instead of as a timeout.
        StandInApp.await(() -> screen.shown != null || screen.error != null);
        assertEquals(null, screen.error);
        assertEquals(3, screen.shown.size());

        // A fix in Jeddah, as the location library hands it to the callback.
        screen.shown = null;
        Location jeddah = new Location("fused");
        jeddah.setLatitude(21.5433);
        jeddah.setLongitude(39.1728);
        // Calls the callback the way the location library does, with a one-location result, so no
        // real provider is needed.
        presenter.coordinator.onLocationResult(LocationResult.create(Collections.singletonList(jeddah)));
        StandInApp.await(() -> screen.shown != null);
        assertEquals("13", screen.shown.get(0).getId());
        // The fix's latitude 21.5433 must come back from the cache as the string "21.5433",
        // replacing the preset "24.7193534".
        assertEquals("21.5433", app.core.AppCache.getInstance().getOrderLatitude());

        // Position 0 refers to the reordered list, so the store returned must be the nearest one,
        // id "13".
        presenter.selectStore(0);
        assertEquals("13", screen.returned.getId());
    }
}
