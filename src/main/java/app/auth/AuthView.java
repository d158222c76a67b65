/*
 * Lists the calls an auth presenter makes back into its screen: moving on after sign-in or a
 * sign-in request, and showing messages as a toast, snackbar, dialog, warning, info or prompt.
 */
package app.auth;

import app.base.BaseView;

public interface AuthView extends BaseView<AuthPresenter>
{
    void onSignInRequested(String phone, String countryCode, String newCountry);
    void onSignInWithDetails(boolean isNewUser, String customerName, String phone, String countryCode, String message);
    void onError(String errorMessage);
    void showToast(String message);
    void showSnackbar(String message);
    void showDialog(String message);
    void showWarning(String message);
    void showInfo(String warning);
    void showPrompt(String errorMessage);
    void hideLoading();
    void showMessage(String s);

    /**
     * A message for the screen's own error area; screens without one ignore it.
     */
    default void showError(String message) {
    }

}
