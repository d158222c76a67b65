/*
 * Editor action listener shared by form fields: on the keyboard done action it either clicks a
 * button in the fragment's view or hides the keyboard, depending on kind.
 */
package app.auth.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lahza.app.R;

/**
 * Keyboard "done" action of a form field, chosen by kind: 0 submits the sign-in form, 1 closes the
 * keyboard (the item notes field), 2 submits the guest form. Other actions are left to the field.
 */
public final class EditorDoneListener implements TextView.OnEditorActionListener {

    public final Fragment fragment;
    /**
     * Any value other than 0 and 2, not just 1, takes the keyboard-hiding branch.
     */
    public final int kind;

    public EditorDoneListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        switch (kind) {
            case 0:
                // requireView throws IllegalStateException if the fragment has no view yet;
                // performClick runs the button's own listener, so submitting logic stays in one
                // place.
                fragment.requireView().findViewById(R.id.sign_in).performClick();
                return true;
            case 2:
                fragment.requireView().findViewById(R.id.guest).performClick();
                return true;
            default:
                InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with the field's window token, then focus is cleared;
                // returning true marks the action as consumed.
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
                return true;
        }
    }
}
