package app.coupons.ui;

import android.content.DialogInterface;

import com.ixravel.base.BaseActivity;

/**
 * Dialog click listener used by the digital coupons list: navigates back
 * when {@code shouldGoBack} is set.
 */
public final class CouponsBackPressDialogListener implements DialogInterface.OnClickListener {
    /**
     * Used only when shouldGoBack is true.
     */
    public final BaseActivity activity;
    public final boolean shouldGoBack;

    public CouponsBackPressDialogListener(boolean z, BaseActivity baseActivity) {
        this.shouldGoBack = z;
        this.activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // When false the click has no effect here.
        if (this.shouldGoBack) {
            this.activity.onBackPressed();
        }
    }
}
