package testing;

import com.ixravel.base.BaseApplication;

/**
 * The manifest's Application on the Robolectric device, which lacks the AndroidKeyStore that the
 * encrypted preferences need: the in-memory key store is put in place first.
 */
public class DeviceApplication extends BaseApplication {

    @Override
    public void onCreate() {
        TestKeyStore.install();
        super.onCreate();
    }
}
