package redeem;

import app.base.BasePresenter;

/**
 * The presenter of the redemption's QR screen: a new code for the same points replaces the one
 * that expired.
 */
public interface LoyaltyQrPresenterContract extends BasePresenter {
    void redeemPoints(int points);
}
