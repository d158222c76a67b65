/*
 * Defines a strategy for finding the point a given fraction of the way between two coordinates,
 * with one spherical implementation.
 */
package app.core;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {

    /** Interpolates along the great circle between two points. */
    public static final class SphericalInterpolator implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double dFromLat = Math.cos(fromLat);
            double dToLat = Math.cos(toLat);
            double dFromLng = Math.cos(fromLng);
            double cosToLng = Math.cos(toLng);
            double dFromLat2 = Math.sin((fromLat - toLat) / 2);
            double dFromLng2 = Math.cos(fromLat);
            double dToLat2 = Math.sin((fromLng - toLng) / 2);
            // The haversine formula gives the central angle in radians: 2·asin(√(sin²(Δlat/2) +
            // cos lat1·cos lat2·sin²(Δlng/2))).
            double angle = Math.asin(Math.sqrt(Math.pow(dToLat2, 2.0d) * Math.cos(toLat) * dFromLng2 + Math.pow(dFromLat2, 2.0d))) * 2;
            // For identical or antipodal points sin(angle) is near zero, so the weights below
            // would divide by almost nothing, and from is returned for any fraction.
            if (Math.sin(angle) < 1.0E-6d) {
                return from;
            }
            // Fraction 0 gives a = 1 and b = 0, so the result is from, and fraction 1 gives to.
            // Fraction 0.5 weights both ends by sin(angle/2)/sin(angle).
            double a = Math.sin(angle * ((double) (1 - fraction))) / Math.sin(angle);
            double b = Math.sin(angle * ((double) fraction)) / Math.sin(angle);
            double x = (a * dFromLat * dFromLng) + (b * dToLat * cosToLng);
            double y = (a * dFromLat * Math.sin(fromLng)) + (b * dToLat * Math.sin(toLng));
            double z = (a * Math.sin(fromLat)) + (b * Math.sin(toLat));
            // The weighted unit vectors are summed in x, y, z and turned back into degrees of
            // latitude and longitude with atan2.
            LatLng latLng = new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt((x * x) + (y * y)))), Math.toDegrees(Math.atan2(y, x)));
            return latLng;
        }
    }

    LatLng interpolate(float f, LatLng latLng, LatLng latLng2);
}
