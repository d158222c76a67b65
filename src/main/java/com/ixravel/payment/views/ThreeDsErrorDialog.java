/*
 * Builds a dialog with no title that the customer cannot cancel. Its message and button label come
 * from AppCache.getTranslationOrDefault, with an English string passed beside each key. The
 * PaymentActivity given to the constructor is kept in activity. failureListener is a public field
 * that the caller must set before the tap, or the failure goes unreported. A tap dismisses the
 * dialog first and then reports a fixed reason.
 */
package com.ixravel.payment.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.core.AppCache;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

/**
 * Tells that the card payment did not go through (3-D Secure or the gateway refused it); its
 * button hands the failure to failureListener, which logs it and offers paying in cash.
 */
public class ThreeDsErrorDialog extends DialogFragment {

    /** Receives the failure once the customer closes the dialog. */
    public interface FailureListener {
        void onFailure(String reason);
    }

    public final PaymentActivity activity;
    public FailureListener failureListener;

    public ThreeDsErrorDialog(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so the title feature is
        // requested only when a dialog window exists.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Back presses and outside touches no longer close it, so the button is the one way the
        // customer leaves.
        setCancelable(false);
        View root = inflater.inflate(R.layout.dialog_three_ds_error, container, false);
        ((TextView) root.findViewById(R.id.three_ds_message)).setText(AppCache.getInstance().getTranslationOrDefault("card_payment_failed",
                "Your card payment could not be completed."));
        MaterialButton ok = root.findViewById(R.id.three_ds_ok);
        ok.setText(AppCache.getInstance().getTranslationOrDefault("ok", "OK"));
        ok.setOnClickListener(v -> {
            // dismissAllowingStateLoss does not throw if the activity has already saved its state,
            // as dismiss() would.
            dismissAllowingStateLoss();
            // With no listener set, the tap only closes the dialog.
            if (failureListener != null) {
                failureListener.onFailure("payment not completed");
            }
        });
        return root;
    }
}
