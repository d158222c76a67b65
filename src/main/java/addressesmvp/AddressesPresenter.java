/*
 * Contract between the delivery address screen and its presenter. It covers place search and
 * fetching a result by position, the device location and its geocoded line, and saving, updating
 * and confirming an address. It also covers reading the saved addresses one group at a time.
 */
package addressesmvp;

import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ixravel.solosdk.api.models.objects.Address;

import app.base.BasePresenter;
import app.location.LocationUpdatesCallback;

/**
 * Operations of the delivery address screen.
 */
public interface AddressesPresenter extends BasePresenter {

    void loadAddresses(boolean refresh);

    void searchPlaces(PlacesClient placesClient, String query);

    /**
     * position indexes the results of the last searchPlaces call.
     */
    void fetchSearchedPlace(PlacesClient placesClient, int position);

    int getSearchedPlaceCount();

    AutocompletePrediction getSearchedPlace(int position);

    void requestLocation(LocationUpdatesCallback callback);

    LatLng getLocation();

    String getAddressFromLatLng(Geocoder geocoder, LatLng latLng);

    void saveAddress(Place place, Geocoder geocoder, String lat, String lng);

    void saveAddressFromLocation(Place place, android.location.Address address, String type, String label, String instructions);

    void updateAddress(Address address);

    void confirmAddress(Address address);

    /**
     * Home is checked before work, and neither flag true means the other group.
     */
    int getAddressCount(boolean home, boolean work);

    Address getHomeAddress(int position);

    Address getWorkAddress(int position);

    Address getOtherAddress(int position);
}
