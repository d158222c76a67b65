/*
 * Runs once per process before any activity, wiring each shared object by assigning its static
 * instance field directly so screens can read them without checks. SdkConfig is set up first with
 * ApiConstants.baseUrl and the app key. The caches, stores, language, database and analytics
 * tracker follow, and the payment SDK's server URLs are set last from the same base URL.
 */
package com.ixravel.base;

import android.app.Application;

import app.analytics.AnalyticsHolder;
import app.analytics.tracking.AnalyticsTracker;
import app.api.callback.SdkConfig;
import app.core.AppCache;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppConfig;

import com.google.firebase.FirebaseApp;
import com.ixravel.database.AppDatabase;
import com.peldalio.shared.util.Environment;

import network.ApiConstants;

/**
 * The app's Application: sets up the singletons every screen reads before it shows (the API
 * client with the base URL setting, the caches and stores, the language, the local database, the
 * analytics tracker and the payment SDK's server).
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase reads its options from the resources; without them it stays uninitialized and
        // the push and analytics calls run on their stand-ins.
        FirebaseApp.initializeApp(this);

        SdkConfig.initialize(this, ApiConstants.baseUrl, AppConfig.getAppKey());
        AppCache.instance = new AppCache(this);
        PreferencesStore.context = this;
        // PreferencesStore's static context is assigned before its instance is built.
        PreferencesStore.instance = new PreferencesStore(this);
        LanguageManager.instance = new LanguageManager(this);
        AppDatabase.init(this);
        AnalyticsHolder.tracker = new AnalyticsTracker(this);

        // The payment SDK talks to the same server unless its own setting is given.
        if (System.getProperty(Environment.BASE_URL) == null) {
            // The embed URL is the base URL with "embed/" appended directly, so the base URL needs
            // its trailing slash for the two paths to join. Example: a base URL B gives B and B +
            // "embed/".
            Environment.setUrls(ApiConstants.baseUrl, ApiConstants.baseUrl + "embed/");
        }
    }
}
