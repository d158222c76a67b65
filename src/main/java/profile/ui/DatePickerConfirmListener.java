/*
 * Copies the day chosen in a date picker dialog into a shared Calendar when the user confirms,
 * writes it as short month/day/year text into the edit-profile date-of-birth field, and closes the
 * dialog.
 */
package profile.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.ixravel.account.views.EditProfileActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class DatePickerConfirmListener implements DialogInterface.OnClickListener
{
    public final EditProfileActivity activity;
    public final DatePickerDialog datePickerDialog;
    /**
     * Changed in place on each confirm, so whoever holds it sees the last chosen day; hour, minute
     * and the other fields keep whatever they held.
     */
    public final Calendar selectedDateCal;
    
    public DatePickerConfirmListener(final EditProfileActivity activity, final DatePickerDialog datePickerDialog, final Calendar selectedDateCal) {
        this.activity = activity;
        this.datePickerDialog = datePickerDialog;
        this.selectedDateCal = selectedDateCal;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        EditProfileActivity activity = this.activity;
        DatePickerDialog datePickerDialog = this.datePickerDialog;
        Calendar selectedDateCal = this.selectedDateCal;
        int defaultCode = EditProfileActivity.DEFAULT_CODE;
        Objects.requireNonNull(activity);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Field numbers 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the month stays
        // zero-based, just as DatePicker gives it.
        selectedDateCal.set(1, datePicker.getYear());
        selectedDateCal.set(2, datePicker.getMonth());
        selectedDateCal.set(5, datePicker.getDayOfMonth());
        // MM and dd give zero-padded two-digit month and day, and yy keeps only the last two
        // digits of the year.
        DateFormat format = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
        // -16777216 is 0xFF000000, opaque black.
        activity.dateOfBirth.setTextColor(-16777216);
        activity.dateOfBirth.setText(format.format(selectedDateCal.getTime()));
        dialogInterface.dismiss();
    }
}
