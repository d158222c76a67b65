package placepicker;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.io.IOException;
import java.util.List;

import app.core.AppCache;
import app.location.LocationUpdatesCallback;

/**
 * Presenter of the place picker. One device fix is enough: updates stop after it and the point is
 * geocoded like a move of the map.
 */
public final class PlacesPresenterImpl implements PlacesPresenter, LocationUpdatesCallback.LocationListener {
    public final PlacesView view;
    public Geocoder geocoder;
    public LocationUpdatesCallback locationUpdates;
    /**
     * The last point geocoded and its address line.
     */
    public LatLng latLng;
    public String addressLine = "";

    public PlacesPresenterImpl(PlacesView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void setGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    @Override
    public void startLocationUpdates(LocationUpdatesCallback callback) {
        if (locationUpdates != null) {
            locationUpdates.stop();
        }
        locationUpdates = callback;
        callback.listener = this;
        callback.start();
    }

    @Override
    public void onLocationReceived(Location location) {
        locationUpdates.stop();
        reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void reverseGeocode(LatLng point) {
        try {
            List<Address> addresses = geocoder.getFromLocation(point.latitude, point.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                view.showError(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
                return;
            }
            latLng = point;
            addressLine = addresses.get(0).getAddressLine(0);
            view.showLocation(point, addressLine);
        } catch (IOException e) {
            view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
        }
    }

    @Override
    public void confirmLocation(String phone, String label, String instructions) {
        if (latLng == null) {
            return;
        }
        AppCache cache = AppCache.getInstance();
        cache.setOrderType(OrderType.DELIVERY);
        cache.setOrderDeliveryLatitude(String.valueOf(latLng.latitude));
        cache.setOrderDeliveryLongitude(String.valueOf(latLng.longitude));
        cache.setOrderDeliveryAddress(addressLine);
        if (phone != null) {
            cache.setOrderDeliveryTelephone(phone);
        }
        if (label != null) {
            cache.setOrderDeliveryLabel(label);
        }
        if (instructions != null) {
            cache.setOrderDeliveryInstructions(instructions);
        }
        view.showLocation(latLng, addressLine);
    }
}
