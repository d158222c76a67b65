/*
 * Backs the connectivity LiveData with a default-network callback that is registered only while
 * the LiveData is active. onActive sets the current state synchronously before registering, and
 * onInactive unregisters, so registrations pair up with LiveData's active and inactive calls.
 * Network callbacks arrive off the main thread, which is why they use postValue.
 */
package app.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.LiveData;

/**
 * Whether the device has an internet connection, as LiveData: it holds the state when first
 * observed and posts each change while it has observers.
 */
public final class FeedbackBinding extends LiveData<Boolean> {
    private final ConnectivityManager connectivityManager;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            postValue(true);
        }

        @Override
        public void onLost(Network network) {
            // Losing one network need not mean offline, because another network may still be
            // active, so the state is read again instead of posting false.
            postValue(isConnected());
        }
    };

    public FeedbackBinding(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        setValue(isConnected());
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    protected void onInactive() {
        connectivityManager.unregisterNetworkCallback(callback);
    }

    private boolean isConnected() {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? connectivityManager.getNetworkCapabilities(network) : null;
        // Connected means the active network reports the internet capability; no active network,
        // or no capabilities, gives false.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
