/*
 * Dialog click handler that dismisses the dialog and opens the system screen for allowing this
 * app, named by a "package:" URI, to schedule exact alarms. It ignores the button index, so every
 * button behaves the same, and the new-task flag launches the screen in its own task.
 */
package app.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ixravel.splash.SplashActivity;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SettingsDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
