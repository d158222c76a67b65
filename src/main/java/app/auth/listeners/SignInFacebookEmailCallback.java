/*
 * Handles the Facebook Graph profile response on the sign-in activity: an email in the profile
 * leads to a loading dialog and a presenter sign-in with that email and the stored token, while a
 * null profile, a missing email or a failed read shows the translated facebook_error message.
 */
package app.auth.listeners;

import com.ixravel.auth.views.SignInActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppCache;
import com.facebook.GraphRequest;

public final class SignInFacebookEmailCallback implements GraphRequest.GraphJSONObjectCallback {

    public SignInFacebookEmailCallback(SignInActivity signInActivity, String str) {
        this.activity = signInActivity;
        this.token = str;
    }

    @Override
    public void onCompleted(JSONObject jSONObject, com.facebook.GraphResponse response) {
        if (jSONObject != null && jSONObject.has("email")) {
            try {
                this.activity.showLoadingDialog();
                this.activity.presenter.signInWithFacebook(jSONObject.getString("email"), this.token);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.showError(AppCache.getInstance().getTranslation("facebook_error"));
    }

    public final SignInActivity activity;
    public final String token;
}
