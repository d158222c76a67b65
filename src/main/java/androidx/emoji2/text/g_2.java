/*
 * Static helpers for writing a preference, joining strings, finishing a builder's text and setting
 * translated text on a TextView.
 */
package androidx.emoji2.text;

import android.content.SharedPreferences;
import android.widget.TextView;

import app.core.AppCache;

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
        // apply writes to disk in the background and returns at once, with no success result,
        // unlike commit.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The two strings joined, e.g. c("T_", "F26224") gives "T_F26224".
     */
    public static String c(String first, String second) {
        // Java concatenation turns null into "null"; e.g. c("T_", null) gives "T_null".
        return first + second;
    }

    /**
     * The three strings joined, e.g. d("%", "burger", "%") gives "%burger%".
     */
    public static String d(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends the flag and the closing character to the builder and returns its text; the args
     * classes end their toString with it.
     */
    public static String f(StringBuilder builder, boolean value, char end) {
        // append(boolean) writes "true" or "false"; e.g. a builder holding "Args(flag=" with true
        // and ')' gives "Args(flag=true)".
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Shows the translation of the key, or the default when there is none.
     */
    public static void i(String key, String defaultValue, TextView view) {
        // The view's text is replaced whatever it held; the lookup runs each time, so a changed
        // language shows on the next call.
        view.setText(AppCache.getInstance().getTranslationOrDefault(key, defaultValue));
    }

    /**
     * Shows the translation of the key, or the key itself when there is none.
     */
    public static void i(String key, TextView view) {
        view.setText(AppCache.getInstance().getTranslation(key));
    }
}
