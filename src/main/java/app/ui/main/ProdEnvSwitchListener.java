/*
 * Click handler for the production choice in the environment dialog. It always dismisses the
 * dialog. Only when isProduction is true does it point ApiConstants.baseUrl at the production API
 * and restart the app through MainActivity.restartApp.
 */
package app.ui.main;

import android.app.Dialog;
import android.view.View;

import com.ixravel.main.MainActivity;

import network.ApiConstants;

public final class ProdEnvSwitchListener implements View.OnClickListener {
    public final Dialog dialog;
    public final boolean isProduction;
    public final MainActivity activity;

    public ProdEnvSwitchListener(Dialog dialog, boolean isProduction, MainActivity activity) {
        this.dialog = dialog;
        this.isProduction = isProduction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        boolean isProduction = this.isProduction;
        MainActivity activity = this.activity;

        dialog.dismiss();
        if (isProduction) {
            // baseUrl is a static field, so the change is process-wide and is in place before the
            // restart.
            ApiConstants.baseUrl = "https://api.service.example/";
            MainActivity.restartApp(activity);
        }
    }
}
