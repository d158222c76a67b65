/*
 * Declares the actions the phone verification screen asks of its presenter: checking a code, guest
 * login and resending the code.
 */
package app.phoneauth;

import app.base.BasePresenter;

public interface PhoneAuthPresenter extends BasePresenter {

    void verifyCode(String customerId, String email, String password, String mobile, String code);

    void loginAsGuest(String username, String password);

    void resendCode(String countryCode, String mobile);
}
