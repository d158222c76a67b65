/*
 * Static helpers for dialog windows and translated text.
 */
package android.support.v4.media;

import android.app.Dialog;
import android.view.Window;

import app.core.AppCache;

/**
 * Small helpers the dialogs and screens share.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Adds the flags to the dialog's window and returns it.
     */
    public static Window b(Dialog dialog, int flags) {
        Window window = dialog.getWindow();
        // addFlags ORs the flags into the window's existing ones, so flags set before stay set;
        // e.g. adding one flag leaves others untouched.
        window.addFlags(flags);
        return window;
    }

    /**
     * The translation of key, or the default text when there is none; the last argument only names
     * the call it stands for.
     */
    public static String f(String key, String defaultText, String call) {
        // Only key and defaultText reach the lookup; which text wins is decided by AppCache.
        return AppCache.getInstance().getTranslationOrDefault(key, defaultText);
    }
}
