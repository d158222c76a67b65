// Stand-in for company.tap.gosellapi.GoSellSDK of the goSell payment-gateway SDK (not served here). Keeps the key and locale it is given; it reaches no gateway.
package company.tap.gosellapi;

import android.content.Context;

public final class GoSellSDK {
    private static String secretKey;
    private static String appId;
    private static String locale;

    private GoSellSDK() {
    }

    public static void init(Context context, String secretKey, String appId) {
        GoSellSDK.secretKey = secretKey;
        GoSellSDK.appId = appId;
    }

    public static void setLocale(String locale) {
        GoSellSDK.locale = locale;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getLocale() {
        return locale;
    }
}
