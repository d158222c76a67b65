/*
 * Reports the outcome of a sign-in request to the parent presenter's view, holding the entered
 * details so they can be passed on when the response arrives.
 */
package app.auth;

import app.api.callback.ApiCallback;
import app.errors.AppUtils;

public final class AuthResultCallback implements ApiCallback
{
    public final AuthPresenter2 parent;
    /**
     * Only ever false, as the one constructor sets it.
     */
    public final boolean forceRefresh;
    public final String email;
    public final String password;
    public final String countryCode;
    public final String phoneNumber;

    @Override
    public void onSuccess(final Object response) {
        this.parent.view.onSignInWithDetails(this.forceRefresh, this.email, this.password, this.countryCode, this.phoneNumber);
    }

    @Override
    public void onError(final Object result) {
        AppUtils.logError(result);
        // An error is logged but still ends in the same view call as success, so the screen moves
        // on either way.
        this.parent.view.onSignInWithDetails(this.forceRefresh, this.email, this.password, this.countryCode, this.phoneNumber);
    }

    public AuthResultCallback(final AuthPresenter2 parent, final String email, final String password, final String countryCode, final String phoneNumber) {
        this.parent = parent;
        this.forceRefresh = false;
        this.email = email;
        this.password = password;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }
}
