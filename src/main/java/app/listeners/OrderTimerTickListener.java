/*
 * Chronometer tick listener that copies the chronometer's text into OrderFragment's timerText on
 * every tick.
 */
package app.listeners;

import android.widget.Chronometer;

import com.ixravel.history.views.OrderFragment;

public final class OrderTimerTickListener implements Chronometer.OnChronometerTickListener {

    public final OrderFragment fragment;

    public OrderTimerTickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // A null chronometer makes String.valueOf produce the text null.
        fragment.binding.timerText.setText(String.valueOf(chronometer != null ? chronometer.getText() : null));
    }
}
