/*
 * Moves the fragment's driver marker one animation frame from startPosition toward latLng, then
 * reposts itself on the handler until the three-second animation ends.
 */
package com.ixravel.history.views

import android.os.Handler
import android.os.SystemClock
import android.view.animation.Interpolator

import com.google.android.gms.maps.model.LatLng

import app.core.LatLngInterpolator

class AnimateDriverMarker(
    val start: Long,
    val interpolator: Interpolator,
    val fragment: OrderFragment,
    val latLngInterpolator: LatLngInterpolator,
    val startPosition: LatLng,
    val latLng: LatLng,
    val handler: Handler
) : Runnable {

    var t: Float = 0.0F
    var v: Float = 0.0F

    override fun run() {
        // Calculate progress using interpolator
        t = (SystemClock.uptimeMillis() - start) / 3000F
        v = interpolator.getInterpolation(t)
        // driverMarker must be non-null on every frame.
        fragment.driverMarker!!.setPosition(latLngInterpolator.interpolate(v, startPosition, latLng))
        // Repeat till progress is complete.
        if (t < 1) {
            // Post again 16ms later.
            handler.postDelayed(this, 16)
        }
    }
}
