/*
 * Holds the API base URL and app name in a static singleton and wires up the SDK's other
 * singletons. The initialize methods must run before any request helper is used, because ApiClient
 * and HeaderFactory read these fields and the preferences singleton.
 */
package app.api.callback;

import android.content.Context;

public final class SdkConfig {

    public static SdkConfig instance;

    public String baseUrl;
    public String appName;

    public SdkConfig(String baseUrl, String appName) {
        this.baseUrl = baseUrl;
        this.appName = appName;
    }

    /**
     * Use this method to initialize the SDK.
     *
     * @param baseUrl the API's base URL
     */
    public static void initialize(Context context, String baseUrl, String appName) {

        instance = new SdkConfig(baseUrl, appName);
        // The preferences store is created only on the first initialization; later calls keep the
        // existing instance and context.
        if (SecurePreferences.instance == null) {
            SecurePreferences.instance = new SecurePreferences(context);
            SecurePreferences.appContext = context;
        }
        // Order matters: ApiClient reads SdkConfig.instance.baseUrl in its constructor, so the
        // config must be assigned first.
        ApiClient.instance = new ApiClient();
        HeaderFactory.instance = new HeaderFactory(context);
    }

    /**
     * Kept for older callers; the context and session arguments are not stored.
     */
    @Deprecated
    public SdkConfig(Context context, String baseUrl, String appName, String session) {
        this.baseUrl = baseUrl;
        this.appName = appName;
    }

    @Deprecated
    public static void initializeDeprecated(Context context, String baseUrl, String appName, String session) {

        instance = new SdkConfig(context, baseUrl, appName, session);
        if (SecurePreferences.instance == null) {
            SecurePreferences.instance = new SecurePreferences(context);
            SecurePreferences.appContext = context;
        }
        ApiClient.instance = new ApiClient();
        HeaderFactory.instance = new HeaderFactory(context);
    }
}
