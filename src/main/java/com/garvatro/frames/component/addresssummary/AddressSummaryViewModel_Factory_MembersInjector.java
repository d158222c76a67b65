/*
 * Dagger members injector that fills the subComponentProvider field of an
 * AddressSummaryViewModel.Factory that already exists. It keeps the Provider it was built with. On
 * injectMembers it assigns that same Provider object to the factory, not a builder, so builders
 * are obtained only when the factory calls get on it. This must run before the factory reads the
 * field.
 */
package com.garvatro.frames.component.addresssummary;

import com.garvatro.frames.di.component.AddressSummaryViewModelSubComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddressSummaryViewModel_Factory_MembersInjector implements MembersInjector<AddressSummaryViewModel.Factory>{
  private final Provider<AddressSummaryViewModelSubComponent.Builder> subComponentProvider;

  public AddressSummaryViewModel_Factory_MembersInjector(
      Provider<AddressSummaryViewModelSubComponent.Builder> subComponentProvider) {
    this.subComponentProvider = subComponentProvider;
  }

  public static MembersInjector<AddressSummaryViewModel.Factory> create(
      Provider<AddressSummaryViewModelSubComponent.Builder> subComponentProvider) {
    return new AddressSummaryViewModel_Factory_MembersInjector(subComponentProvider);
  }

  @Override
  public void injectMembers(AddressSummaryViewModel.Factory instance) {
    injectSubComponentProvider(instance, subComponentProvider);
  }

  /**
   * Static so that component code can inject without an injector instance; it writes the field
   * directly, so that field cannot be private.
   */
  public static void injectSubComponentProvider(AddressSummaryViewModel.Factory instance,
      Provider<AddressSummaryViewModelSubComponent.Builder> subComponentProvider) {
    instance.subComponentProvider = subComponentProvider;
  }
}
