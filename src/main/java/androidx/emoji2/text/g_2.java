package androidx.emoji2.text;

import android.content.SharedPreferences;

/**
 * The app's own small helpers that its callers name under this class.
 */
public final class g_2 {
    private g_2() {
    }

    /**
     * Stores a string in the given preferences, applied in the background.
     */
    public static void h(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
