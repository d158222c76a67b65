// Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker (not served
// here): picks a date and a time of day, built on a NumberPicker of days (shown when displayDays is
// on) and a spinner TimePicker; the date stays within min and max, and each change is told to the
// listeners.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private static final int DAYS_SHOWN = 30;

    private final NumberPicker dayPicker;
    private final TimePicker timePicker;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final Calendar selected = Calendar.getInstance();
    private Date minDate;
    private Date maxDate;
    private Locale locale = Locale.getDefault();
    private boolean displayDays = true;
    private boolean displayMonths;
    private boolean displayYears;
    private boolean isAmPm;
    private int textColor;
    private int selectedTextColor;
    private int selectorColor;
    private int textSize;
    private Typeface typeface;
    private boolean updating;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dayPicker = new NumberPicker(context);
        dayPicker.setWrapSelectorWheel(false);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        addView(dayPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(timePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onPicked());
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> onPicked());
        showDate();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }

    public Date getDate() {
        return selected.getTime();
    }

    public void setDefaultDate(Date date) {
        if (date != null) {
            selected.setTime(date);
            clamp();
            showDate();
        }
    }

    public void selectDate(Calendar calendar) {
        setDefaultDate(calendar.getTime());
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        clamp();
        showDate();
    }

    public Date getMinDate() {
        return minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        clamp();
        showDate();
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setCustomLocale(Locale locale) {
        this.locale = locale;
        showDate();
    }

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        timePicker.setIs24HourView(!isAmPm);
    }

    public boolean isAmPm() {
        return isAmPm;
    }

    public void setDisplayDays(boolean displayDays) {
        this.displayDays = displayDays;
        dayPicker.setVisibility(displayDays ? VISIBLE : GONE);
    }

    /**
     * Months and years wheels are never built here, so this and setDisplayYears only store the
     * flag; in the library they show those wheels.
     */
    public void setDisplayMonths(boolean displayMonths) {
        this.displayMonths = displayMonths;
    }

    public void setDisplayYears(boolean displayYears) {
        this.displayYears = displayYears;
    }

    /**
     * Only the day wheel takes this colour in this stub, and setTextSize likewise sets only its
     * size; the library applies both to every wheel.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        dayPicker.setTextColor(textColor);
    }

    /**
     * Stored only, with no effect here, as is setSelectorColor; the library uses them for the
     * selected item's text and the selector.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        dayPicker.setTextSize(textSize);
    }

    /**
     * Stored only here; the library sets this typeface on its wheels.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    private Calendar firstDay() {
        Calendar day = Calendar.getInstance();
        day.setTime(minDate != null ? minDate : new Date());
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private void clamp() {
        if (minDate != null && selected.getTime().before(minDate)) {
            selected.setTime(minDate);
        }
        if (maxDate != null && selected.getTime().after(maxDate)) {
            selected.setTime(maxDate);
        }
    }

    private void showDate() {
        updating = true;
        Calendar day = firstDay();
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM", locale);
        String[] labels = new String[DAYS_SHOWN];
        int index = 0;
        for (int i = 0; i < DAYS_SHOWN; i++) {
            labels[i] = format.format(day.getTime());
            if (day.get(Calendar.YEAR) == selected.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR)) {
                index = i;
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        dayPicker.setDisplayedValues(null);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(DAYS_SHOWN - 1);
        dayPicker.setDisplayedValues(labels);
        dayPicker.setValue(index);
        timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(selected.get(Calendar.MINUTE));
        updating = false;
    }

    private void onPicked() {
        if (updating) {
            return;
        }
        Calendar day = firstDay();
        if (displayDays) {
            day.add(Calendar.DAY_OF_YEAR, dayPicker.getValue());
        } else {
            day.setTime(selected.getTime());
        }
        day.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
        day.set(Calendar.MINUTE, timePicker.getMinute());
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        selected.setTime(day.getTime());
        clamp();
        String displayed = new SimpleDateFormat(isAmPm ? "EEE d MMM h:mm a" : "EEE d MMM HH:mm", locale).format(selected.getTime());
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(displayed, selected.getTime());
        }
    }
}
