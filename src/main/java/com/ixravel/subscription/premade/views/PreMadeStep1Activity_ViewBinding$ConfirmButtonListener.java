package com.ixravel.subscription.premade.views;

import b5.b_2;

/**
 * Routes clicks on the confirm button to the activity's confirmButton method.
 */
public final class PreMadeStep1Activity_ViewBinding$ConfirmButtonListener extends b_2 {
  public PreMadeStep1Activity_ViewBinding$ConfirmButtonListener(PreMadeStep1Activity target) {
    this.target = target;
  }

  public final PreMadeStep1Activity target;

  @Override
  public final void a() {
    target.confirmButton();
  }
}
