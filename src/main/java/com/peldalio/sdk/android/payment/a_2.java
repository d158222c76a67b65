/*
 * Routes activity results and switch changes to the screen objects they belong to. Each instance
 * pairs a target with a kind; onActivityResult casts the target and the result according to that
 * kind, while onCheckedChanged always treats the target as the meal plan screen. A target whose
 * class does not match its kind fails with ClassCastException on the first call.
 */
package com.peldalio.sdk.android.payment;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.ixravel.auth.views.GuestFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.suke.widget.SwitchButton;

/**
 * One callback class for several screens, chosen by kind: 12 is the guest sign-in's SMS consent
 * result (the message goes to the code dialog), 15 the payment SDK's result for the order being
 * paid on the order summary (PaymentStatus), 16 the meal plan's pickup switch.
 */
public final class a_2 implements ActivityResultCallback, SwitchButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 12: {
                GuestFragment fragment = (GuestFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                // A missing result intent leaves the message null, which the check below then
                // drops.
                String message = data != null ? data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) : null;
                if (activityResult.getResultCode() == Activity.RESULT_OK && message != null) {
                    // The verify dialog wins when both exist; with neither open, the message is
                    // discarded.
                    if (fragment.verifyCodeDialog != null) {
                        fragment.verifyCodeDialog.setSmsMessage(message);
                    } else if (fragment.codeDialog != null) {
                        fragment.codeDialog.setSmsMessage(message);
                    }
                }
                return;
            }
            default: {
                // The gateway's answer for the order's payment intent: a paid or refused intent
                // is verified with the backend (verifyCharge), which places or fails the order;
                // anything else offers paying another way.
                PaymentActivity activity = (PaymentActivity) target;
                PaymentStatus status = (PaymentStatus) result;
                // Only Success and Failed carry a result; any other status leaves this null.
                PaymentResult paymentResult = null;
                if (status instanceof PaymentStatus.Success) {
                    paymentResult = ((PaymentStatus.Success) status).getResult();
                } else if (status instanceof PaymentStatus.Failed) {
                    paymentResult = ((PaymentStatus.Failed) status).getResult();
                }
                if (paymentResult != null && paymentResult.getIntent() != null) {
                    // true marks a successful charge and false a refused one; both send the
                    // intent's id.
                    activity.presenter.verifyCharge(status instanceof PaymentStatus.Success, paymentResult.getIntent().getId());
                } else {
                    // Reached for statuses without a result and for results without an intent.
                    activity.showProgress();
                }
                return;
            }
        }
    }

    /**
     * The new checked state is passed on as it is; kind is not consulted here.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        ((PreMadeStep1Activity) target).presenter.loadMealTimes(isChecked);
    }
}
