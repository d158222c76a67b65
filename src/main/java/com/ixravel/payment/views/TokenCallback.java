/*
 * On a save-card success, closes the card dialog and submits the stored token for the listener's
 * order.
 */
package com.ixravel.payment.views;

import com.garvatro.tokenization.model.TokenDetails;

import payment.dialogs.SaveCardDialog;

public final class TokenCallback implements SaveCardDialog.SaveCardCallback {
  public final TokenDetails details;

  public final ThreeDsFailureListener paymentActivity;

  public TokenCallback(ThreeDsFailureListener paymentActivity, TokenDetails details) {
    this.paymentActivity = paymentActivity;
    this.details = details;
  }

  @Override
  public final void onToken() {
    // Allowing state loss avoids an exception if the activity has already saved its state.
    this.paymentActivity.activity.cardDialog.dismissAllowingStateLoss();
    PaymentActivity.submitCardToken(paymentActivity.activity, this.details.getToken(), null, false, this.paymentActivity.orderId);
  }
}
