/*
 * Receives the Facebook Graph profile response for the guest activity and, when it carries an
 * email, shows a loading dialog and signs in through the activity's presenter with that email and
 * the token given at construction.
 */
package app.auth.listeners;

import com.ixravel.auth.views.GuestActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppCache;
import com.facebook.GraphRequest;

public final class GuestFacebookEmailCallback implements GraphRequest.GraphJSONObjectCallback {

    public GuestFacebookEmailCallback(GuestActivity guestActivity, String str) {
        this.activity = guestActivity;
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
                // A failed email read falls through to the shared error below instead of
                // returning.
                e.printStackTrace();
            }
        }
        // Reached when the profile or its email is absent or unreadable; all cases show the same translated
        // error.
        this.activity.showError(AppCache.getInstance().getTranslation("facebook_error"));
    }

    public final GuestActivity activity;
    public final String token;
}
