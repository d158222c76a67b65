/*
 * Callbacks the presenter uses to report code, resend, field and general errors, a sent code, and
 * finished favorites loading.
 */
package app.phoneauth;

import app.base.BaseView;

public interface PhoneAuthView extends BaseView<Object> {

    void showCodeError(String message);

    void onCodeSent();

    void showResendError(String message);

    void showError(String message);

    void showFieldError(String message);

    void onFavoritesLoaded();
}
