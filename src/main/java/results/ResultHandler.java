package results;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.ixravel.auth.views.GuestFragment;

/**
 * Activity results chosen by kind; kind 11 is the guest screen's SMS consent: when the user lets
 * the app read the message, its text fills the open code dialog.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {

    public final Object target;
    public final int kind;

    public ResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            default:
                GuestFragment fragment = (GuestFragment) target;
                Intent data = result.getData();
                String message = data == null ? null : data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (result.getResultCode() == Activity.RESULT_OK && message != null) {
                    if (fragment.verifyCodeDialog != null) {
                        fragment.verifyCodeDialog.setSmsMessage(message);
                    }
                    if (fragment.codeDialog != null) {
                        fragment.codeDialog.setSmsMessage(message);
                    }
                }
                return;
        }
    }
}
