/*
 * Shows the environment-switch warning dialog after a long two-finger press. A pointer-down event
 * stores a start time in MainActivity's touchStartTime field. A later pointer-up reads that shared
 * field back. When at least 4000 ms have passed, it closes any open dialogs and shows a dialog
 * whose buttons are handled by DialogClickListener.
 */
package app.ui.main;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.lahza.app.R;
import com.ixravel.main.MainActivity;

import app.listeners.DialogClickListener;

public final class EnvSwitchTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public EnvSwitchTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    // Holding a second finger down for at least four seconds opens the environment switch dialog.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MainActivity activity = this.activity;
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // ACTION_POINTER_DOWN fires only for an extra finger, so a single-finger touch never
            // records a start time.
            activity.touchStartTime = System.currentTimeMillis();
        }
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                && System.currentTimeMillis() - activity.touchStartTime >= 4000L) {
            try {
                // Open dialogs are dismissed first so this one is not shown on top of another.
                activity.dismissDialogs();
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With cancelable off, a back press or an outside tap does not close it, so it
                // closes only through its buttons.
                dialog.setCancelable(false);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_env_switch_warning, null, false);
                dialog.setContentView(dialogView);
                TextView cancelButton = (TextView) dialogView.findViewById(R.id.btn_cancel);
                TextView continueButton = (TextView) dialogView.findViewById(R.id.btn_continue);
                EditText passwordInput = (EditText) dialogView.findViewById(R.id.edit_password);
                cancelButton.setOnClickListener(new DialogClickListener(dialog, 14));
                // The continue handler gets the password field as well as the activity and the
                // dialog.
                continueButton.setOnClickListener(new DialogClickListener(passwordInput, activity, dialog, 2));
                Window window = dialog.getWindow();
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout itself is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
            } catch (Exception e) {
                // Any failure while building or showing the dialog is printed and swallowed, and
                // the timer is still reset below.
                e.printStackTrace();
            }
            // Resetting after each qualifying release means another dialog needs a fresh
            // pointer-down.
            activity.touchStartTime = 0L;
        }
        // Returning true consumes every event, so the view's own touch handling never runs.
        return true;
    }
}
