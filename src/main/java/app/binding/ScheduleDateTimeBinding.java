/*
 * Collects the four views of the scheduling panel: a title, a date-and-time picker from the
 * SingleDateAndTimePicker library and two MaterialButtons. bind finds each one by id under the
 * given root, in the order title, picker, confirm, cancel, and builds the binding only when all
 * are present.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

/**
 * Binding of the cart's scheduling panel (schedule_date_time): the date-time picker with its
 * title and its confirm and cancel buttons.
 */
public final class ScheduleDateTimeBinding {
    @NonNull
    public final View root;

    @NonNull
    public final TextView scheduleTitle;

    @NonNull
    public final SingleDateAndTimePicker dateTimePicker;

    @NonNull
    public final MaterialButton confirmSchedule;

    @NonNull
    public final MaterialButton cancelSchedule;

    public ScheduleDateTimeBinding(@NonNull View root, @NonNull TextView scheduleTitle,
            @NonNull SingleDateAndTimePicker dateTimePicker, @NonNull MaterialButton confirmSchedule,
            @NonNull MaterialButton cancelSchedule) {
        this.root = root;
        this.scheduleTitle = scheduleTitle;
        this.dateTimePicker = dateTimePicker;
        this.confirmSchedule = confirmSchedule;
        this.cancelSchedule = cancelSchedule;
    }

    /**
     * Throws NullPointerException with the resource name of the first view missing in that order.
     * A view found under an id but of another type throws ClassCastException at its cast instead.
     * The root is stored as given, with no cast.
     */
    @NonNull
    public static ScheduleDateTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.schedule_title;
            TextView scheduleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scheduleTitle == null) {
                break missingId;
            }
            id = R.id.date_time_picker;
            // The picker class comes from the third-party library, so the layout must declare that
            // widget at this id for the cast to succeed.
            SingleDateAndTimePicker dateTimePicker = (SingleDateAndTimePicker) ViewBindings.findChildViewById(rootView, id);
            if (dateTimePicker == null) {
                break missingId;
            }
            id = R.id.confirm_schedule;
            MaterialButton confirmSchedule = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmSchedule == null) {
                break missingId;
            }
            id = R.id.cancel_schedule;
            MaterialButton cancelSchedule = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelSchedule == null) {
                break missingId;
            }
            return new ScheduleDateTimeBinding(rootView, scheduleTitle, dateTimePicker, confirmSchedule, cancelSchedule);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
