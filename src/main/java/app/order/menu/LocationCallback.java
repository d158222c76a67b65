/*
 * Turns a successful location response into a LatLng and passes it to the presenter's view through
 * loadLocation. Failures of either kind end in logging only: API errors go to AppUtils.logError,
 * and a body that cannot be parsed is printed and never reaches the view.
 */
package app.order.menu;

import app.errors.AppUtils;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import app.api.callback.ApiCallback;

public final class LocationCallback implements ApiCallback {

    public final OrderSelectionPresenter controller;

    @Override
    public final void onSuccess(final Object obj) {
        try {
            // Needs data.attributes with numeric lat and "long". A missing key or a non-number
            // throws JSONException, which the catch below prints.
            final JSONObject attributes = new JSONObject(obj.toString()).getJSONObject("data").getJSONObject("attributes");
            final LatLng location = new LatLng(attributes.getDouble("lat"), attributes.getDouble("long"));
            final OrderSelectionPresenter controller = this.controller;
            controller.view.loadLocation(location);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public LocationCallback(final OrderSelectionPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onError(final Object obj) {
        AppUtils.logError(obj);
    }
}
