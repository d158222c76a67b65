package placepicker;

import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import app.base.BasePresenter;
import app.location.LocationUpdatesCallback;

/**
 * The place picker: finds the address of a point on the map (with the Android Geocoder) and keeps
 * the confirmed one as the order's delivery location.
 */
public interface PlacesPresenter extends BasePresenter {
    void setGeocoder(Geocoder geocoder);

    void startLocationUpdates(LocationUpdatesCallback callback);

    void reverseGeocode(LatLng latLng);

    /**
     * The phone, label and note go with the location when given (null keeps what the order has).
     */
    void confirmLocation(String phone, String label, String instructions);
}
