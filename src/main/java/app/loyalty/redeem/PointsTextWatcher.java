/*
 * Debounces edits to the redeem dialog's points field. Each change cancels the dialog's pending
 * check, and afterTextChanged schedules a new PointsInputCheck 500 ms later, storing it as the
 * dialog's pendingRunnable so the next edit can cancel it. In a burst of edits less than 500 ms
 * apart, only the last edit is validated.
 */
package app.loyalty.redeem;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.loyalty.RedeemLoyaltyDialog;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PointsTextWatcher implements TextWatcher {

    public PointsTextWatcher(RedeemLoyaltyDialog redeemLoyaltyDialog) {
        this.fragment = redeemLoyaltyDialog;
    }

    public final RedeemLoyaltyDialog fragment;

    @Override
    public final void afterTextChanged(@NotNull Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        RedeemLoyaltyDialog fragment = this.fragment;
        Runnable pendingRunnable = fragment.pendingRunnable;
        if (pendingRunnable != null) {
            fragment.handler.removeCallbacks(pendingRunnable);
        }
        Loyalty loyalty = fragment.loyalty;
        // The check receives this watcher so it can detach and reattach it while rewriting the
        // field.
        this.fragment.pendingRunnable = new PointsInputCheck(this.fragment, editable, loyalty, this);
        Handler handler = this.fragment.handler;
        Runnable pendingRunnable2 = this.fragment.pendingRunnable;
        Intrinsics.checkNotNull(pendingRunnable2);
        // The delay is in milliseconds; a lower value runs the check more often while the user
        // types.
        handler.postDelayed(pendingRunnable2, 500);
    }

    @Override
    public final void beforeTextChanged(@NotNull CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(@NotNull CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        RedeemLoyaltyDialog fragment = this.fragment;
        Runnable pendingRunnable = fragment.pendingRunnable;
        if (pendingRunnable != null) {
            fragment.handler.removeCallbacks(pendingRunnable);
        }
    }
}
