/*
 * Normalises the digits of the edit-profile phone field after every edit, writes the result back
 * into the field and keeps the cursor at the end.
 */
package profile.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.account.views.EditProfileActivity;

import app.core.InputValidator;

public final class PhoneFormatWatcher implements TextWatcher
{
    public final EditProfileActivity activity;
    
    public PhoneFormatWatcher(final EditProfileActivity activity) {
        this.activity = activity;
    }
    
    public void afterTextChanged(final Editable editable) {
        // Detaching first stops the setText below from calling afterTextChanged again and looping
        // without end; the watcher is attached again at the end.
        this.activity.phoneNumber.removeTextChangedListener(this);
        final EditProfileActivity activity = this.activity;
        activity.phoneNumber.setText(InputValidator.normalizeDigits(activity.phoneNumber.getText().toString()));
        // The cursor goes to the end using the field's current length, which after setText is the formatted
        // text.
        this.activity.phoneNumber.setSelection(this.activity.phoneNumber.getText().length());
        this.activity.phoneNumber.addTextChangedListener(this);
    }
    
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }
    
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
