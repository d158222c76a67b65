/*
 * Extends the app's Application for the Robolectric device. Before the app's own start it installs
 * the in-memory key store, creates each content provider the manifest declares, grants exact
 * alarms only if the manifest requests them, and marks the active network as reaching the
 * internet. After super.onCreate it routes Retrofit's callbacks to the main looper, so answers are
 * delivered only while a test runs that looper.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.ixravel.base.BaseApplication;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The manifest's Application on the Robolectric device, with what Robolectric lacks of a phone:
 * the AndroidKeyStore that the encrypted preferences need (the in-memory key store is put in place
 * first), the manifest's content providers, which a phone creates before the Application's
 * onCreate, the exact alarms that the manifest asks for, granted as on a phone whose user allowed
 * them, an active network that reaches the internet, as on a phone that is online (Robolectric's
 * network carries no capabilities), and Retrofit's choice of the main thread for its answers (on a device it sees Android and
 * answers there; on this JVM it is told).
 */
public class DeviceApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // This goes first because the encrypted preferences opened during start look up their
        // master key in the AndroidKeyStore.
        TestKeyStore.install();
        try {
            // One lookup supplies both the declared providers and the requested permissions.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    // Each provider class is loaded by name; a missing class or package becomes an
                    // IllegalStateException, which stops the device's start.
                    Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
                }
            }
            // Gives false when the manifest requests no permissions at all (a null array), as well
            // as when this one is absent.
            ShadowAlarmManager.setCanScheduleExactAlarms(info.requestedPermissions != null
                    && Arrays.asList(info.requestedPermissions).contains(android.Manifest.permission.SCHEDULE_EXACT_ALARM));
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        android.net.ConnectivityManager connectivity = getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Only the network active now gets the internet capability; one that becomes active later
        // carries none.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // Called after the device setup, so the app's own start finds keys, providers, alarms and
        // network already in place.
        super.onCreate();
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        app.api.callback.ApiClient.instance.retrofitBuilder.callbackExecutor(main::post);
    }
}
