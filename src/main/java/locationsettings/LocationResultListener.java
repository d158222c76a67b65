/*
 * The success callback of a location-settings check: it ignores the response and calls the address
 * screen's requestCurrentLocation. Only the success case is handled here; a failed check never
 * reaches this class.
 */
package locationsettings;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ixravel.addresses.views.AddressesActivity;

/**
 * The device's location settings allow a fix: the address screen asks for the current location.
 */
public final class LocationResultListener implements OnSuccessListener<LocationSettingsResponse> {

    public final AddressesActivity activity;

    public LocationResultListener(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        activity.requestCurrentLocation();
    }
}
