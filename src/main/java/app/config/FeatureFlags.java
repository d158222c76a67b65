/*
 * Both settings are read from JVM system properties on every call and never cached, so a property
 * changed at run time takes effect at the next read.
 */
package app.config;

/**
 * Flags and settings the screens read, from system properties (set by the host that starts the
 * app, or by a test).
 */
public final class FeatureFlags {
    public static final String ANALYTICS = "app.analytics";
    public static final String REGION = "app.region";

    private FeatureFlags() {
    }

    /**
     * Whether screen and cart events go to analytics; on unless the setting says "false".
     */
    public static boolean isAnalyticsEnabled() {
        // An unset property (null) and any value other than "false" count as enabled; "FALSE" or
        // "False" also disable.
        return !"false".equalsIgnoreCase(System.getProperty(ANALYTICS));
    }

    /**
     * The region folder of the content and translation files, e.g. "sa/"; empty by default.
     */
    public static String getRegion() {
        return System.getProperty(REGION, "");
    }
}
