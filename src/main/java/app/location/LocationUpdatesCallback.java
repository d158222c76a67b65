/*
 * Wraps the fused location provider as a callback object. start checks permission, creates the
 * client and registers this instance for updates delivered on the main thread. Each result is
 * forwarded to the listener, and stop unregisters and drops the client. The client field doubles
 * as the running flag, so stop before start, or stop twice, does nothing.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * The device's location fixes for a screen's presenter: the presenter sets itself as listener and
 * starts the updates, and stops them once a fix is enough. Without the location permission
 * nothing is requested.
 */
public final class LocationUpdatesCallback extends LocationCallback {

    /**
     * Receives each fix.
     */
    public interface LocationListener {
        void onLocationReceived(Location location);
    }

    public final Context context;
    /**
     * May be set before or after start; fixes arriving while it is null are dropped.
     */
    public LocationListener listener;
    private FusedLocationProviderClient client;

    public LocationUpdatesCallback(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        // Either fine or coarse permission is enough. Only when both are missing does start return
        // without creating a client, which leaves stop a no-op.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        client = LocationServices.getFusedLocationProviderClient(context);
        // High accuracy with a 10000 ms interval, so about one fix every ten seconds while
        // running.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build();
        client.requestLocationUpdates(request, this, Looper.getMainLooper());
    }

    public void stop() {
        if (client != null) {
            client.removeLocationUpdates(this);
            client = null;
        }
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location != null && listener != null) {
            listener.onLocationReceived(location);
        }
    }
}
