package testing;

import com.ixravel.base.BaseApplication;

/**
 * The manifest's Application on the Robolectric device, which lacks two things of a device: the
 * AndroidKeyStore that the encrypted preferences need (the in-memory key store is put in place
 * first), and Retrofit's choice of the main thread for its answers (on a device it sees Android
 * and answers there; on this JVM it is told).
 */
public class DeviceApplication extends BaseApplication {

    @Override
    public void onCreate() {
        TestKeyStore.install();
        super.onCreate();
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        app.api.callback.ApiClient.instance.retrofitBuilder.callbackExecutor(main::post);
    }
}
