/*
 * Persists the UI language and bearer token in EncryptedSharedPreferences, with keys encrypted by
 * AES256-SIV and values by AES256-GCM under an AES256-GCM master key. A single instance is created
 * by SdkConfig.initialize and exposed statically; every accessor is synchronized on that instance.
 */
package app.api.callback;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class SecurePreferences {

    private static final String LANGUAGE_KEY = "Solo.Language", TOKEN_KEY = "Solo.Token", PREF_NAME = "Solo.Preferences";
    public static SecurePreferences instance;
    public static Context appContext;
    public EncryptedSharedPreferences prefs;

    /**
     * Key or file setup failures are rethrown unchecked, so initialization fails outright rather
     * than leaving prefs null.
     */
    public SecurePreferences(Context context) {
        try {
            MasterKey.Builder icb = new MasterKey.Builder(context);
            icb.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);

            MasterKey nmk1 = icb.build();
            prefs = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(context, PREF_NAME, nmk1,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null until SdkConfig.initialize has run.
     */
    public static synchronized SecurePreferences getInstance() {
        return instance;
    }

    public final synchronized String getLanguage() {
        try {
            // Falls back to "ar-sa" both when nothing is stored and when the key holds a
            // non-string value.
            return prefs.getString(LANGUAGE_KEY, "ar-sa");
        } catch (ClassCastException e) {
            e.printStackTrace();
            return "ar-sa";
        }
    }

    public final synchronized String getToken() {
        try {
            return prefs.getString(TOKEN_KEY, "");
        } catch (ClassCastException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final synchronized void setToken(String token) {
        // A null or blank token is ignored and the previous token stays; only clearToken removes
        // it.
        if (token == null || "".equals(token.trim())) {
            return;
        }
        // apply writes asynchronously, but later reads in this process already see the new value.
        prefs.edit()
                .putString(TOKEN_KEY, token)
                .apply();
    }

    public final synchronized void clearToken() {
        if (prefs.contains(TOKEN_KEY)) {
            prefs.edit()
                    .remove(TOKEN_KEY)
                    .apply();
        }
    }

    public final synchronized void setLanguage(String language) {
        // Unlike setToken, only the exact empty string is rejected; a whitespace-only language is
        // stored.
        if (language == null || "".equals(language)) {
            return;
        }
        prefs.edit()
                .putString(LANGUAGE_KEY, language)
                .apply();
    }
}
