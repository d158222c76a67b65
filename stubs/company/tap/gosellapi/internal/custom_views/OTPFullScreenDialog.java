// Stand-in for company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog of the goSell payment-gateway SDK (not served here). The SDK's one-time-password dialog; the stand-in session never shows it. Its close button and dialog buttons close it.
package company.tap.gosellapi.internal.custom_views;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public class OTPFullScreenDialog extends DialogFragment {
    public static void onCloseClick(OTPFullScreenDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogButton(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
