/*
 * Derives the toggle's activated state from the field's mask: no transformation method means the
 * text shows plainly, so the toggle is activated. passwordField must be set before
 * refreshToggleState is called.
 */
package listeners;

import android.widget.EditText;

/**
 * A password field with a show/hide toggle: app.ui.clicks.ClickHandler kind 1 flips its mask and
 * then asks for the toggle's state to follow (activated while the password shows).
 */
public class PasswordFieldHolder {
    public EditText passwordField;

    public void refreshToggleState() {
        passwordField.setActivated(passwordField.getTransformationMethod() == null);
    }
}
