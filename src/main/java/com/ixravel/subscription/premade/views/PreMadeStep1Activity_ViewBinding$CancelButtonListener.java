package com.ixravel.subscription.premade.views;

import b5.b_2;

/**
 * Routes clicks on the cancel button to the activity's cancelButton method.
 */
public final class PreMadeStep1Activity_ViewBinding$CancelButtonListener extends b_2 {
  public PreMadeStep1Activity_ViewBinding$CancelButtonListener(PreMadeStep1Activity target) {
    this.target = target;
  }

  public final PreMadeStep1Activity target;

  @Override
  public final void a() {
    target.cancelButton();
  }
}
