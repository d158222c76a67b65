/*
 * Supplies PaymentFormViewModel instances through the Provider interface: get and newInstance each
 * build a new view model, while create returns one shared factory held in InstanceHolder.
 */
package com.garvatro.frames.screen.paymentform;

import javax.inject.Provider;

public final class PaymentFormViewModel_Factory implements Provider<PaymentFormViewModel> {
  @Override
  public PaymentFormViewModel get() {
    return newInstance();
  }

  public static PaymentFormViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentFormViewModel newInstance() {
    return new PaymentFormViewModel();
  }

  public static final class InstanceHolder {
    private static final PaymentFormViewModel_Factory INSTANCE = new PaymentFormViewModel_Factory();

    private InstanceHolder() {}
  }
}
