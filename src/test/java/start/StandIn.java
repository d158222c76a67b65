package start;

import app.api.callback.SdkConfig;
import app.errors.AppConfig;

import backend.BackendServer;

import java.io.IOException;

import network.ApiConstants;

import org.robolectric.RuntimeEnvironment;

/**
 * The backend stand-in for the tests of the start: one server for the run, and the app's base URL
 * setting pointed at it (what the Application does with app.baseUrl, done again here because the
 * test device's Application started before the server).
 */
final class StandIn {
    static BackendServer server;

    static BackendServer pointAppAtIt() throws IOException {
        // The server starts once per JVM and later calls reuse it, so any record one test changes
        // is still there for the next.
        if (server == null) {
            server = BackendServer.start();
        }
        ApiConstants.baseUrl = server.url();
        ApiConstants.cdnUrl = server.url() + "cdn/";
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), server.url(), AppConfig.getAppKey());
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        // Retrofit callbacks are posted to the main looper, so replies run only while the test
        // drives that looper.
        app.api.callback.ApiClient.instance.retrofitBuilder.callbackExecutor(main::post);
        // Clients built earlier kept the old base URL; dropping them makes the next use build them
        // at the new one.
        testing.StandInApp.dropClients();
        return server;
    }

    /** The app as installed and started before: its language chosen (English), the onboarding done. */
    static void asInstalled() {
        app.core.AppCache.getInstance().markLanguageSelected();
        app.core.AppCache.getInstance().prefs.edit().putBoolean("Onboarding", true).apply();
        app.core.LanguageManager.getInstance().setLanguageSetting("en");
    }
}
