// Stand-in for company.tap.gosellapi.internal.activities.GoSellPaymentActivity of the goSell payment-gateway SDK (not served here). The SDK's payment screen; the stand-in session never opens it. Its close button and dialog buttons close it.
package company.tap.gosellapi.internal.activities;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class GoSellPaymentActivity extends AppCompatActivity {
    public static void onCloseClick(GoSellPaymentActivity activity, View view) {
        activity.finish();
    }

    public static void onDialogButton(GoSellPaymentActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
