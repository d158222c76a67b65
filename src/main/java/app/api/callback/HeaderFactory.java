/*
 * Builds one device description at construction and uses it to assemble per-request HTTP header
 * maps. The constructor gathers the app version name, device brand, model and OS build into a JSON
 * object, serializes it, and replaces non-printable characters so it can be sent as the User-Agent
 * value. Each header call then reads the current language and token from the shared
 * SecurePreferences singleton. Both SdkConfig.instance and SecurePreferences.instance must already
 * be set, as SdkConfig.initialize does before creating this object.
 */
package app.api.callback;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeaderFactory {

    public static HeaderFactory instance;

    public String userAgent;

    public HeaderFactory(Context context) {
        // The version stays empty when the package lookup fails, so the App-version field is then
        // an empty string.
        String appVersion = "";
        try {
            appVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String userAgent = "";
        userAgent += "Phone Brand: " + Build.BRAND;
        userAgent += ", Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
        userAgent += ", OS Version: " +
                System.getProperty("os.version") + " (" + Build.VERSION.INCREMENTAL + ")";
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);

        // The user agent becomes the serialized JSON text, for example {"Device":"Phone Brand:
        // ...","OS":"34","App-version":"1.2"}, not a conventional agent string.
        var device = new JSONObject();
        try {
            device.put("Device", userAgent);
            device.put("OS", osVersion);
            device.put("App-version", appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.userAgent = cleanUserAgent(device.toString());
    }

    /**
     * Same as getHeaders plus a JSON Content-Type; the map is newly built on each call, so callers
     * may modify it.
     */
    public final Map<String, String> getJsonHeaders() {
        var securePreferences = SecurePreferences.getInstance();
        var headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("Solo-App", SdkConfig.instance.appName);
        headers.put("Accept-Language", securePreferences.getLanguage());
        headers.put("User-Agent", userAgent);
        String token = securePreferences.getToken();
        // getToken returns an empty string when no token is stored, so unauthenticated requests
        // carry no Authorization header at all.
        if (!token.isEmpty()) headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    public final Map<String, String> getHeaders() {
        var securePreferences = SecurePreferences.getInstance();
        var headers = new HashMap<String, String>();
        headers.put("Solo-App", SdkConfig.instance.appName);
        headers.put("Accept-Language", securePreferences.getLanguage());
        headers.put("User-Agent", userAgent);
        String token = securePreferences.getToken();
        if (!token.isEmpty()) headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    // replaces every code point outside printable ASCII with '?'
    private String cleanUserAgent(String userAgent) {
        int i = 0;
        int length = userAgent.length();
        while (i < length) {
            int c = userAgent.codePointAt(i);
            // Fast path: if every code point is printable ASCII, the loop finishes and the
            // original string is returned without copying.
            if (c <= 0x1f || c >= 0x7f) {
                Buffer result = new Buffer();
                // Copies the already-checked clean prefix, then rewrites the rest one code point
                // at a time.
                result.writeUtf8(userAgent, 0, i);

                while (i < length) {
                    int codePoint = userAgent.codePointAt(i);
                    int validCodePoint = codePoint <= 0x1f || codePoint >= 0x7f ? '?' : codePoint;
                    result.writeUtf8CodePoint(validCodePoint);
                    // Advancing by charCount makes a surrogate pair, such as an emoji, produce one
                    // '?' instead of two.
                    i += Character.charCount(codePoint);
                }
                return result.readUtf8();
            } else {
                i += Character.charCount(c);
            }
        }
        return userAgent;
    }
}
