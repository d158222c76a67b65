package com.ixravel.subscription.premade.views;

import b5.b_2;

/**
 * Routes clicks on the add-address view to the activity's addAddressFrom method.
 */
public final class PreMadeStep1Activity_ViewBinding$AddAddressListener extends b_2 {
  public PreMadeStep1Activity_ViewBinding$AddAddressListener(PreMadeStep1Activity target) {
    this.target = target;
  }

  public final PreMadeStep1Activity target;

  @Override
  public final void a() {
    target.addAddressFrom();
  }
}
