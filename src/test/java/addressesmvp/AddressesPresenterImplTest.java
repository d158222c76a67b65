/*
 * Robolectric tests that drive AddressesPresenterImpl through a recording AddressesView and a
 * shadowed Geocoder, which answers every reverse lookup with one fixed address. The signed-in case
 * makes three presenter calls in order: saveAddress hands the geocoded place back for naming,
 * saveAddressFromLocation saves it under a label, and loadAddresses lists it. The guest case needs
 * no waiting, since the presenter finishes on the first call.
 */
package addressesmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.StandInApp;

/**
 * The current location chosen on the delivery address screen: a signed-in customer names it and it
 * is saved to the account (then listed with its group); a guest's goes to the order as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressesPresenterImplTest {

    /**
     * Keeps only what the tests assert on; the other view callbacks are left empty.
     */
    static final class AddressesScreen implements AddressesView {
        android.location.Address toName;
        Address chosen;
        boolean finished;
        String toast;
        ArrayList<Address> work;

        @Override
        public void saveAddressFromPlace(Place place) {
        }

        @Override
        public void finishWithAddress(Address address) {
            chosen = address;
            finished = true;
        }

        @Override
        public void showToast(String message) {
            toast = message;
        }

        @Override
        public void showSearchedPlaces(ArrayList<AutocompletePrediction> predictions) {
        }

        @Override
        public void showCurrentLocationAddress(LatLng latLng) {
        }

        @Override
        public void addAddressFromPlace(Place place, Address address) {
        }

        @Override
        public void addAddressFromLocation(Place place, android.location.Address address) {
            // Holds the geocoded address that the presenter asks the customer to name; stays null
            // for a guest.
            toName = address;
        }

        @Override
        public void selectSearchedPlace(int position) {
        }

        @Override
        public void showSavedAddresses(ArrayList<Address> homeAddresses, ArrayList<Address> workAddresses, ArrayList<Address> otherAddresses) {
            // Only the work group is kept, because the test saves its location under the work
            // label.
            work = workAddresses;
        }

        @Override
        public void selectHomeAddress(int position) {
        }

        @Override
        public void selectWorkAddress(int position) {
        }

        @Override
        public void selectOtherAddress(int position) {
        }
    }

    private AddressesScreen screen;
    private AddressesPresenterImpl presenter;
    private Geocoder geocoder;

    @Before
    public void startTheApp() throws Exception {
        StandInApp.start();
        screen = new AddressesScreen();
        presenter = new AddressesPresenterImpl(screen);
        geocoder = new Geocoder(RuntimeEnvironment.getApplication(), Locale.US);
        android.location.Address found = new android.location.Address(Locale.US);
        found.setAddressLine(0, "Olaya Street, Riyadh");
        found.setLatitude(24.69);
        found.setLongitude(46.68);
        // setFromLocation makes the shadow return this one-element list whatever coordinates are
        // asked for.
        shadowOf(geocoder).setFromLocation(List.of(found));
    }

    @Test
    public void theCurrentLocationIsSavedToTheAccountUnderItsName() throws Exception {
        StandInApp.signInDemo();
        presenter.saveAddress(null, geocoder, "24.69", "46.68");
        assertNotNull(screen.toName);

        presenter.saveAddressFromLocation(null, screen.toName, "work", "", "Gate 2");
        // Waits for either outcome. A failed save ends the wait with a toast and then fails the
        // next assertion, instead of timing out.
        StandInApp.await(() -> screen.finished || screen.toast != null);
        assertNull(screen.toast);
        // The label comes from the name given to saveAddressFromLocation, and line1 comes from the
        // geocoder's first address line.
        assertEquals("work", screen.chosen.getAttributes().getLabel());
        assertEquals("Olaya Street, Riyadh", screen.chosen.getAttributes().getLine1());

        // After the save the list must hold the new address. It is found by its instructions, not
        // by position, because other work addresses may come first.
        presenter.loadAddresses(false);
        StandInApp.await(() -> screen.work != null);
        assertTrue(screen.work.stream().anyMatch(a -> "Gate 2".equals(a.getAttributes().getInstructions())));
    }

    @Test
    public void aGuestsLocationGoesToTheOrderUnsaved() {
        // With no sign-in, the address goes to finishWithAddress during this call, so the
        // assertions below run without waiting.
        presenter.saveAddress(null, geocoder, "24.69", "46.68");

        // A guest is never asked to name the place.
        assertNull(screen.toName);
        assertTrue(screen.finished);
        assertEquals("Olaya Street, Riyadh", screen.chosen.getAttributes().getLine1());
        assertEquals("24.69", screen.chosen.getAttributes().getLat());
    }
}
