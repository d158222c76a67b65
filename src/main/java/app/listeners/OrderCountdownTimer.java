/*
 * Runs an order's countdown on OrderFragment. A CountDownTimer ticking once a second writes the
 * time left as mm:ss with localized digits into timerText and turns it amber in the last three
 * minutes. On finish it turns the text red and starts the fragment's Chronometer, whose overdue
 * time OrderTimerTickUpdater then copies into timerText. The two nested Function1 classes apply
 * the colour styles and use the fragment's BaseActivity as the context for colours and drawables.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.core.InputValidator;
import app.core.LanguageManager;
import app.ui.NullableUtils;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderCountdownTimer extends CountDownTimer {
    public final OrderFragment fragment;

    public OrderCountdownTimer(long millisInFuture, OrderFragment fragment) {
        // The interval is fixed at 1000 ms; only the total duration comes from the caller.
        super(millisInFuture, 1000L);
        this.fragment = fragment;
    }

    public void onFinish() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The red style is applied only through a BaseActivity host; any other activity passes
            // null to NullableUtils.ifNotNull.
            NullableUtils.ifNotNull((BaseActivity) (!(activity instanceof BaseActivity) ? null : activity), new RedTimerStyle(fragment));
        }
        // once the countdown is over, keep counting the overdue time
        fragment.binding.timerChronometer.setFormat(!LanguageManager.getInstance().isArabic() && !LanguageManager.getInstance().isArabic() ? "%s-" : "-%s");
        // The base is set to now, so the chronometer counts up from zero; for example, it reads
        // 00:42- after 42 seconds, or -00:42 for Arabic.
        fragment.binding.timerChronometer.setBase(SystemClock.elapsedRealtime());
        fragment.binding.timerChronometer.start();
        // From here each chronometer tick replaces the countdown text in timerText.
        fragment.binding.timerChronometer.setOnChronometerTickListener(new OrderTimerTickUpdater(fragment));
    }

    public void onTick(long millisUntilFinished) {
        TextView timerText = fragment.binding.timerText;
        String text;
        if (millisUntilFinished > 0L) {
            Locale locale = Locale.getDefault();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, padded to 02:05
            // before digit localization. Minutes are neither capped at 59 nor cut to two digits,
            // so 3700000 ms shows 61:40.
            String minutes = String.format(locale, "%d", unit.toMinutes(millisUntilFinished));
            String seconds = String.format(Locale.getDefault(), "%d",
                    Long.valueOf(unit.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millisUntilFinished))));
            String paddedSeconds = seconds.length() == 1 ? "0" + seconds : seconds;
            text = InputValidator.localizeDigits(minutes.length() == 1 ? "0" + minutes : minutes) + ":" + InputValidator.localizeDigits(paddedSeconds);
        } else {
            // Zero or less shows 00:00.
            text = InputValidator.localizeDigits("00") + ":" + InputValidator.localizeDigits("00");
        }
        timerText.setText(text);
        // last three minutes
        if (millisUntilFinished <= 180000L) {
            // The amber style is reapplied on every tick from 180000 ms down; only onFinish
            // replaces it with red.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                NullableUtils.ifNotNull((BaseActivity) (!(activity instanceof BaseActivity) ? null : activity), new AmberTimerStyle(fragment));
            }
        }
    }

    /**
     * Applied with the fragment's BaseActivity, which resolves the red text colour and background
     * drawable; it returns Unit.
     */
    public static final class RedTimerStyle extends Lambda implements Function1 {
        public final OrderFragment fragment;

        public RedTimerStyle(OrderFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object it) {
            BaseActivity activity = (BaseActivity) it;
            fragment.binding.timerText.setTextColor(ContextCompat.getColor(activity, R.color.red));
            fragment.binding.timerText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_countdown_timer_red));
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as the red style but with the amber colour and drawable, and it is applied on each of
     * the last ticks.
     */
    public static final class AmberTimerStyle extends Lambda implements Function1 {
        public final OrderFragment fragment;

        public AmberTimerStyle(OrderFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object it) {
            BaseActivity activity = (BaseActivity) it;
            fragment.binding.timerText.setTextColor(ContextCompat.getColor(activity, R.color.amber));
            fragment.binding.timerText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_countdown_timer_amber));
            return Unit.INSTANCE;
        }
    }
}
