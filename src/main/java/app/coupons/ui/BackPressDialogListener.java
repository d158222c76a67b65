package app.coupons.ui;

import android.content.DialogInterface;

import com.ixravel.base.BaseActivity;

/**
 * Dialog click listener used by the digital coupon screen: navigates back
 * when {@code shouldGoBack} is set.
 */
public final class BackPressDialogListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;
    public final boolean      shouldGoBack;

    public BackPressDialogListener(boolean shouldGoBack, BaseActivity activity) {
        this.shouldGoBack = shouldGoBack;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // When false the click does nothing here; the dialog is left to its own default handling.
        if (shouldGoBack) {
            activity.onBackPressed();
        }
    }
}
