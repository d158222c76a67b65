/*
 * Copies every date the time picker reports into PreMadeStep1Activity.selectedDate and ignores the
 * displayed string, so the field always holds the latest pick.
 */
package picker;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import java.util.Date;

/**
 * Keeps the plan screen's selected pickup time in step with its time picker.
 */
public final class DatePickerListener implements SingleDateAndTimePicker.OnDateChangedListener {

    public final PreMadeStep1Activity activity;

    public DatePickerListener(PreMadeStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        activity.selectedDate = date;
    }
}
