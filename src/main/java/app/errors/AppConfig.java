/*
 * Reads three build settings from JVM system properties, and each getter falls back to a fixed
 * text when its property is unset. The public constants are the property names, so a test can call
 * System.setProperty with them before the getters run.
 */
package app.errors;

import android.content.Context;

/**
 * The build's settings: the app key the backend knows this app by, the content version, and the
 * web client id of Google sign-in. Each is read from a system property (set by the host that
 * starts the app, or by a test); the defaults are placeholders, never real keys.
 */
public final class AppConfig {
    /**
     * These are property names, not values. Each getter reads its property on every call, so a
     * property changed later is seen by the next call.
     */
    public static final String APP_KEY = "app.key";
    public static final String VERSION = "app.contentVersion";
    public static final String WEB_CLIENT_ID = "app.webClientId";

    private AppConfig() {
    }

    /**
     * The app key; some screens compare it with the keys of particular apps.
     */
    public static String getAppKey() {
        return System.getProperty(APP_KEY, "APP_KEY_PLACEHOLDER");
    }

    /**
     * The version of the content file the splash screen downloads ("app-{version}.json").
     */
    public static String getVersion() {
        return System.getProperty(VERSION, "1");
    }

    /**
     * The OAuth web client id that Google sign-in requests its id token for.
     */
    public static String getWebClientId(Context context) {
        return System.getProperty(WEB_CLIENT_ID, "WEB_CLIENT_ID_PLACEHOLDER");
    }
}
