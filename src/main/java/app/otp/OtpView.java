/*
 * Contract the OTP presenter uses to show its loading dialog.
 */
package app.otp;

import app.base.BaseView;

public interface OtpView extends BaseView<OtpPresenter> {
    void showLoadingDialog();
}
