/*
 * If the fragment already has a driver marker, starts an AnimateDriverMarker loop that slides it
 * along a spherical path to latLng; otherwise creates the marker directly at that point.
 */
package com.ixravel.history.views

import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.lahza.app.R
import com.ixravel.main.MainActivity

import app.core.DimensionUtils
import app.core.LatLngInterpolator

class MoveDriverMarker(val fragment: OrderFragment, val latLng: LatLng, val activity: MainActivity) : Runnable {
    override fun run() {
        if (fragment.driverMarker != null) {
            val latLngInterpolator = LatLngInterpolator.SphericalInterpolator()
            // Read once, so each frame interpolates from this fixed start rather than from the
            // previous frame.
            val startPosition = fragment.driverMarker!!.getPosition()
            val handler: Handler = Handler()
            val start: Long = SystemClock.uptimeMillis()
            val interpolator: LinearInterpolator = LinearInterpolator()
            handler.post(
                AnimateDriverMarker(
                    start, interpolator, fragment,
                    latLngInterpolator, startPosition, latLng, handler
                )
            )
        } else {
            val markerDriver: MarkerOptions = MarkerOptions()
            markerDriver.position(latLng)
            // Anchor 0.5, 0.5 centers the icon on the point.
            markerDriver.anchor(0.5f, 0.5f)
            markerDriver.icon(DimensionUtils.getMarkerIcon(activity, R.drawable.ic_marker_driver))
            // Storing the marker on the fragment makes the next call take the animated branch;
            // mapController must be non-null here.
            fragment.driverMarker = fragment.mapController!!.addMarker(markerDriver)
        }
    }
}
