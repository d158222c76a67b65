/*
 * Declares what the addresses presenter can ask of its screen. The screen lists place predictions,
 * shows the device location and shows saved addresses split into three lists. It builds or saves
 * addresses from Places results or geocoder results, marks one row chosen by its position, and
 * ends by handing back the chosen backend Address.
 */
package addressesmvp;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

import app.base.BaseView;

/**
 * The delivery address screen as its presenter drives it: searched places, the current location,
 * the saved home, work and other addresses, and the address finally chosen.
 */
public interface AddressesView extends BaseView<Object> {

    void saveAddressFromPlace(Place place);

    void finishWithAddress(Address address);

    void showToast(String message);

    /**
     * Predictions come in a mutable ArrayList, as the saved address lists do, rather than as a
     * List.
     */
    void showSearchedPlaces(ArrayList<AutocompletePrediction> predictions);

    void showCurrentLocationAddress(LatLng latLng);

    /**
     * Pairs a Places result with a backend Address, while addAddressFromLocation pairs one with
     * the platform's android.location.Address, so both sources share one place-plus-address shape.
     */
    void addAddressFromPlace(Place place, Address address);

    void addAddressFromLocation(Place place, android.location.Address address);

    void selectSearchedPlace(int position);

    void showSavedAddresses(ArrayList<Address> homeAddresses, ArrayList<Address> workAddresses, ArrayList<Address> otherAddresses);

    void selectHomeAddress(int position);

    void selectWorkAddress(int position);

    void selectOtherAddress(int position);
}
