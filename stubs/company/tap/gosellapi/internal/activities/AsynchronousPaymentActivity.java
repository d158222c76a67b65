// Stand-in for company.tap.gosellapi.internal.activities.AsynchronousPaymentActivity of the goSell payment-gateway SDK (not served here). The SDK's screen for a pending payment; the stand-in session never opens it. Its close button closes it.
package company.tap.gosellapi.internal.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class AsynchronousPaymentActivity extends AppCompatActivity {
    public static void onCloseClick(AsynchronousPaymentActivity activity, View view) {
        activity.finish();
    }
}
