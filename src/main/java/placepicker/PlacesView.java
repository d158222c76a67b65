package placepicker;

import com.google.android.gms.maps.model.LatLng;

import app.base.BaseView;

/**
 * The place picker screen as its presenter drives it.
 */
public interface PlacesView extends BaseView<Object> {
    /**
     * A point and its address line, from the device's location or a move of the map.
     */
    void showLocation(LatLng latLng, String address);

    void showError(String message);
}
