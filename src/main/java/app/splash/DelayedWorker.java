/*
 * Runnable that saves the given key and value as a setting through AppUtils, using the application
 * context of the splash activity held since construction.
 */
package app.splash;

import app.errors.AppUtils;

import com.ixravel.splash.SplashActivity;

public final class DelayedWorker implements Runnable {

    public final SplashActivity activity;
    public final String key;
    public final String value;

    public DelayedWorker(SplashActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        AppUtils.saveSetting(activity.getApplicationContext(), key, value);
    }
}
