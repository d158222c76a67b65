/*
 * A single shared date-set listener whose callback ignores the chosen year, month and day, so
 * setting a date through it changes nothing.
 */
package profile.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixravel.account.views.EditProfileActivity;

public final class NoOpDateSetListener implements DatePickerDialog.OnDateSetListener
{
    public static final NoOpDateSetListener INSTANCE;

    static {
        INSTANCE = new NoOpDateSetListener();
    }

    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        int defaultCode = EditProfileActivity.DEFAULT_CODE;
    }
}
