/*
 * Checks PlacesPresenterImpl with a Robolectric Geocoder, whose results are set on its shadow
 * before each lookup. A fresh AppCache is installed first, because the confirmed order type and
 * delivery fields are read back from it. The empty result comes first, so the test can show that a
 * confirm after a failed lookup leaves the order type NONE. A one-address result is then looked up
 * and confirmed, and the cache holds it as a delivery.
 */
package placepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppCache;

/**
 * The place picker with the Android Geocoder: a point on the map gets its address line, and the
 * confirmed one is the order's delivery location; a point the geocoder knows nothing of shows an
 * error and confirms nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesPresenterImplTest {

    /**
     * Keeps only the last address and the last error shown; each stays null until a call sets it.
     */
    static final class Screen implements PlacesView {
        String shown;
        String error;

        public void showLocation(LatLng latLng, String address) { shown = address; }
        public void showError(String message) { error = message; }
    }

    @Test
    public void aGeocodedPointIsConfirmedAsTheDeliveryLocationAndAnUnknownOneIsNot() {
        AppCache.instance = new AppCache(RuntimeEnvironment.getApplication());
        Screen screen = new Screen();
        PlacesPresenterImpl presenter = new PlacesPresenterImpl(screen);
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication(), Locale.ENGLISH);
        // The geocoder is set on the presenter, so the results set on its shadow are the ones the
        // lookups see.
        presenter.setGeocoder(geocoder);

        // An empty result list stands for a point with no known address, and it must reach
        // showError.
        shadowOf(geocoder).setFromLocation(Collections.emptyList());
        presenter.reverseGeocode(new LatLng(0, 0));
        assertNotNull(screen.error);
        // A confirm with null arguments after the failed lookup must leave the order type NONE.
        presenter.confirmLocation(null, null, null);
        assertEquals(OrderType.NONE, AppCache.getInstance().getOrderType());

        Address olaya = new Address(Locale.ENGLISH);
        olaya.setAddressLine(0, "Olaya Street, Riyadh");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(olaya));
        presenter.reverseGeocode(new LatLng(24.6905, 46.685));
        assertEquals("Olaya Street, Riyadh", screen.shown);

        // Confirms the address from the last lookup. The cached latitude is the string 24.6905,
        // the same value passed to reverseGeocode.
        presenter.confirmLocation("966500000001", "Home", null);
        assertEquals(OrderType.DELIVERY, AppCache.getInstance().getOrderType());
        assertEquals("Olaya Street, Riyadh", AppCache.getInstance().getOrderDeliveryAddress());
        assertEquals("24.6905", AppCache.getInstance().getOrderDeliveryLatitude());
    }
}
