/*
 * Fills the viewModel field of a PaymentFormViewModel.Factory for Dagger members injection.
 * injectMembers asks the stored provider for a view model and passes it to the static
 * injectViewModel, which does the plain field assignment; create is shorthand for the constructor.
 */
package com.garvatro.frames.screen.paymentform;

import dagger.MembersInjector;

public final class PaymentFormViewModel_Factory_MembersInjector implements MembersInjector<PaymentFormViewModel.Factory> {
  private final javax.inject.Provider<PaymentFormViewModel> viewModelProvider;

  public PaymentFormViewModel_Factory_MembersInjector(
      javax.inject.Provider<PaymentFormViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PaymentFormViewModel.Factory> create(
      javax.inject.Provider<PaymentFormViewModel> viewModelProvider) {
    return new PaymentFormViewModel_Factory_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PaymentFormViewModel.Factory instance) {
    // The provider is asked on every call, so whether injected factories share one view model
    // depends on the provider passed in.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PaymentFormViewModel.Factory instance,
      PaymentFormViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
