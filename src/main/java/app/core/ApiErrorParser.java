/*
 * Turns an API error response into a message for the user. A non-null optMessage is returned
 * outright. Otherwise the "error" value of a JSONObject is read, either as an object or as the
 * first element of an array. Its code is looked up through AppCache as "error_code_" plus the
 * code. When the lookup hands back the key unchanged, the server's detail text is used instead.
 * Every other case, including JSON failures, returns defaultErrorMsg.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiErrorParser {
    @NotNull
    public static final String parse(@NotNull Object o, @NotNull String defaultErrorMsg, @Nullable String optMessage) {
        // Both checks throw if o or defaultErrorMsg is null, before optMessage is looked at.
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(defaultErrorMsg, "defaultErrorMsg");
        // Only null is tested, so an empty optMessage is still returned as is.
        if (optMessage != null) {
            return optMessage;
        }
        try {
            if (!(o instanceof JSONObject)) {
                return defaultErrorMsg;
            }
            // get throws JSONException when the key is absent, and the catch below turns that into
            // defaultErrorMsg.
            Object jsonValue = ((JSONObject) o).get("error");
            if (jsonValue instanceof JSONObject) {
                String errorCode = "";
                if (((JSONObject) jsonValue).has("code")) {
                    // Example: {"error":{"code":"42","detail":"Bad card"}} gives the lookup key
                    // error_code_42.
                    errorCode = "error_code_" + ((JSONObject) jsonValue).getString("code");
                }
                if (errorCode.length() > 0) {
                    String translations = AppCache.getInstance().getTranslation(errorCode);
                    Intrinsics.checkNotNullExpressionValue(translations, "getInstance().getTranslations(key)");
                    defaultErrorMsg = translations;
                }
                // An untranslated code comes back as the key itself; fall back to the server's detail text
                if (errorCode.length() > 0 && defaultErrorMsg.equals(errorCode)) {
                    // If detail is missing, getString throws and the catch returns defaultErrorMsg
                    // as it stands then, which already holds the lookup result.
                    String string = ((JSONObject) jsonValue).getString("detail");
                    Intrinsics.checkNotNullExpressionValue(string, "error.getString(\"detail\")");
                    defaultErrorMsg = string;
                }
                return defaultErrorMsg;
            }
            // A string, number or JSON null under "error" returns defaultErrorMsg untouched.
            if (!(jsonValue instanceof JSONArray)) {
                return defaultErrorMsg;
            }
            // Only the first element is read, and an empty array throws JSONException, which ends
            // in defaultErrorMsg.
            JSONObject errorObject = ((JSONArray) jsonValue).getJSONObject(0);
            String errorCode2 = "";
            if (errorObject.has("code")) {
                errorCode2 = "error_code_" + errorObject.getString("code");
            }
            if (errorCode2.length() > 0) {
                String translations2 = AppCache.getInstance().getTranslation(errorCode2);
                Intrinsics.checkNotNullExpressionValue(translations2, "getInstance().getTranslations(key)");
                defaultErrorMsg = translations2;
            }
            if (errorCode2.length() > 0 && defaultErrorMsg.equals(errorCode2)) {
                String string2 = errorObject.getString("detail");
                Intrinsics.checkNotNullExpressionValue(string2, "errorObject.getString(\"detail\")");
                defaultErrorMsg = string2;
            }
            return defaultErrorMsg;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return defaultErrorMsg;
    }
}
