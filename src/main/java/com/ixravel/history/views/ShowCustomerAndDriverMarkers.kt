/*
 * Redraws both order markers and frames them: run removes any old customer and driver markers,
 * adds fresh ones at the given points when the map is available, and moves the camera so both
 * points fit in view.
 */
package com.ixravel.history.views

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.lahza.app.R
import com.ixravel.base.BaseActivity

import app.core.DimensionUtils
import com.google.android.gms.maps.CameraUpdateFactory

class ShowCustomerAndDriverMarkers(
    val fragment: OrderFragment,
    val customerLatLng: LatLng,
    val activity: BaseActivity,
    val driverLatLng: LatLng
) : Runnable {
    override fun run() {
        //remove previous markers
        fragment.customerMarker?.remove()
        fragment.driverMarker?.remove()

        //add the new ones
        if (fragment.mapController != null) {
            val markerCustomer: MarkerOptions = MarkerOptions()
            markerCustomer.position(customerLatLng)
            // Anchor 0.5, 0.8 puts the point near the bottom center of the customer icon, while
            // the driver icon below is centered.
            markerCustomer.anchor(0.5f, 0.8f)
            markerCustomer.icon(
                DimensionUtils.getMarkerIcon(
                    activity,
                    R.drawable.ic_marker_customer
                )
            )
            fragment.customerMarker = fragment.mapController!!.addMarker(markerCustomer)
            val markerDriver: MarkerOptions = MarkerOptions()
            markerDriver.position(driverLatLng)
            markerDriver.anchor(0.5f, 0.5f)
            markerDriver.icon(
                DimensionUtils.getMarkerIcon(
                    activity,
                    R.drawable.ic_marker_driver
                )
            )
            // Saving driverMarker here lets MoveDriverMarker animate this marker on later updates
            // instead of adding another.
            fragment.driverMarker = fragment.mapController!!.addMarker(markerDriver)

            val builder: LatLngBounds.Builder = LatLngBounds.Builder()
            builder.include(customerLatLng)
            builder.include(driverLatLng)

            // The bounds hold just the two points, and 100 is the padding in pixels around them;
            // moveCamera jumps without animation.
            fragment.mapController!!.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    100
                )
            )
        }
    }
}
