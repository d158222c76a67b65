package app.otp;

import app.base.BasePresenter;

/**
 * Presenter contract for the OTP screen: authorization first, then redemption with the entered
 * code and amount.
 */
public interface OtpPresenter extends BasePresenter {
    /**
     * Authorize transaction
     */
    void authorize();

    /**
     * Redeem amount
     *
     * @param amount Amount to redeem
     * @param code   Redemption OTP code
     */
    void redeem(String code, String amount);
}
