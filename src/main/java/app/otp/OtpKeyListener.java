package app.otp;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

import com.ixravel.mukafaa_otp.MukafaaOTPActivity;

public final class OtpKeyListener implements View.OnKeyListener {

    public final MukafaaOTPActivity.OtpInputWatcher watcher;

    public OtpKeyListener(MukafaaOTPActivity.OtpInputWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the delete key is handled; the count drops once per delete key press and the amount
        // field's length cap is reset to 100.
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            MukafaaOTPActivity activity = watcher.getActivity();
            activity.characterCount--;
            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
            activity.amount.setFilters(filters);
        }
        // Returning false leaves the key event unconsumed, so the field still performs the
        // deletion itself.
        return false;
    }
}
