/*
 * Holds the backend and CDN base URLs as mutable statics. Both are read from system properties
 * once, when the class loads, with local fallbacks. cdnUrl is derived from baseUrl only at that
 * moment, so replacing baseUrl later leaves cdnUrl unchanged.
 */
package network;

/**
 * The backend's base URL. It starts from the "app.baseUrl" system property (set by the host that
 * starts the app, or by a test); the hidden environment switch replaces it before restarting the
 * app.
 */
public final class ApiConstants {
    /**
     * BASE_URL and CDN_URL are property keys, not URLs.
     */
    public static final String BASE_URL = "app.baseUrl";

    /**
     * Without the property, the local fallback is used, and cdnUrl becomes that fallback plus
     * "cdn/".
     */
    public static String baseUrl = System.getProperty(BASE_URL, "http://localhost:8080/");

    public static final String CDN_URL = "app.cdnUrl";

    /**
     * The CDN that serves the content and translation files: the "app.cdnUrl" system property, else
     * the backend's cdn/ folder.
     */
    public static String cdnUrl = System.getProperty(CDN_URL, baseUrl + "cdn/");

    private ApiConstants() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Whether the app points at the develop or staging backend rather than production.
     */
    public static boolean isDebugEnvironment() {
        // The comparison ignores case but includes the trailing slash, so a value that only lacks
        // the slash does not count as a debug environment.
        return baseUrl.equalsIgnoreCase("https://dev-api.ordering.example/")
                || baseUrl.equalsIgnoreCase("https://staging-api.ordering.example/");
    }
}
