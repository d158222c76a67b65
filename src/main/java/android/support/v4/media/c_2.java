/*
 * Static helpers that wrap a string in a builder, size a dialog's window and read the stored
 * customer's id.
 */
package android.support.v4.media;

import android.app.Dialog;
import android.view.Window;

import app.core.PreferencesStore;

import com.ixravel.solosdk.api.models.objects.Customer;

/**
 * The app's own small helpers that its callers name under this class.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * A new builder holding the given text.
     */
    public static StringBuilder j(String text) {
        return new StringBuilder(text);
    }

    /**
     * Sizes the dialog's window and returns it.
     */
    public static Window f(Dialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        // setLayout takes pixel sizes or the layout constants such as MATCH_PARENT and
        // WRAP_CONTENT.
        window.setLayout(width, height);
        return window;
    }

    /**
     * The signed-in customer's id, or null for a guest.
     */
    public static String g() {
        Customer customer = PreferencesStore.getInstance().getCustomer();
        // A missing stored customer is what makes the result null; a stored customer always gives
        // its id.
        return customer != null ? customer.getId() : null;
    }
}
