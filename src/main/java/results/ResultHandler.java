package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.ixravel.auth.views.GuestFragment;

/**
 * Activity results chosen by kind; kind 11 is the guest screen's Google sign-in: the chosen
 * account's e-mail and ID token sign in through the presenter. A cancelled or failed sign-in
 * (ApiException) only closes the loading dialog.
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
                try {
                    GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
                    fragment.authPresenter.signInUser(account.getEmail() == null ? "" : account.getEmail(), account.getIdToken() == null ? "" : account.getIdToken());
                } catch (ApiException e) {
                    fragment.dismissDialogs();
                }
                return;
        }
    }
}
