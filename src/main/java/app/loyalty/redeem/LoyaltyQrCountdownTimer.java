/*
 * Drives the expiry countdown of a loyalty QR screen: once per second it writes the remaining time
 * as minutes and seconds into the activity's countdown text, and at the end it dims the code,
 * swaps the countdown layout for the expired one and clears the activity's timer reference. Every
 * callback reads the activity's binding, so that binding must be initialized before the timer
 * starts.
 */
package app.loyalty.redeem;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.LoyaltyQrBinding;
import app.core.InputValidator;

import com.lahza.app.R;
import com.ixravel.loyalty.LoyaltyQrActivity;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyQrCountdownTimer extends CountDownTimer {


	/**
	 * Runs from now until expiresAtMillis, the epoch millisecond the code expires at.
	 */
	public LoyaltyQrCountdownTimer(long expiresAtMillis, LoyaltyQrActivity loyaltyQrActivity) {
		super(expiresAtMillis - System.currentTimeMillis(), 1000L);

		this.activity = loyaltyQrActivity;
	}

	public final LoyaltyQrActivity activity;

	@SuppressLint("DefaultLocale")
	@Override
    public void onTick(long millisUntilFinished) {
		// Seconds are the total seconds minus whole minutes, e.g. 125000 ms gives 2 minutes and
		// 125 - 120 = 5 seconds, shown as 02:05.
		String string = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.
                        toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        );
        Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
		String string1 = InputValidator.localizeDigits(string);
        // A null result from localizeDigits is shown as empty text.
        if (string1 == null) {
            string1 = "";
        }
		LoyaltyQrBinding binding = this.activity.binding;
        if (binding != null) {
            binding.countdownText.setText(string1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
	}
	
	@Override
	public void onFinish() {
        LoyaltyQrActivity activity = this.activity;
		LoyaltyQrBinding binding = activity.binding;
        if (binding != null) {
			binding.qrImage.setAlpha(0.3f);
			binding.codeText.setAlpha(0.6f);
			binding.codeText.setTextColor(ContextCompat.getColor(activity, R.color.gray));

			binding.countdownLayout.setVisibility(View.GONE);
			binding.expiredLayout.setVisibility(View.VISIBLE);
			activity.countDownTimer = null;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
