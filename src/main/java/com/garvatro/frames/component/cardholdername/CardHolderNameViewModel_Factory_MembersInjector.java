/*
 * Dagger members injector for a CardHolderNameViewModel.Factory. It holds one Provider of
 * subcomponent builders and, in injectMembers, stores that Provider in the factory's
 * subComponentProvider field. The factory therefore pulls a builder only when it calls get.
 * Injection must happen before the factory uses the field.
 */
package com.garvatro.frames.component.cardholdername;

import com.garvatro.frames.di.component.CardHolderNameViewModelSubComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CardHolderNameViewModel_Factory_MembersInjector implements MembersInjector<CardHolderNameViewModel.Factory>{
  private final Provider<CardHolderNameViewModelSubComponent.Builder> subComponentProvider;

  public CardHolderNameViewModel_Factory_MembersInjector(
      Provider<CardHolderNameViewModelSubComponent.Builder> subComponentProvider) {
    this.subComponentProvider = subComponentProvider;
  }

  public static MembersInjector<CardHolderNameViewModel.Factory> create(
      Provider<CardHolderNameViewModelSubComponent.Builder> subComponentProvider) {
    return new CardHolderNameViewModel_Factory_MembersInjector(subComponentProvider);
  }

  @Override
  public void injectMembers(CardHolderNameViewModel.Factory instance) {
    injectSubComponentProvider(instance, subComponentProvider);
  }

  /**
   * Writes the field directly, so that field must not be private; being static lets callers inject
   * without creating this injector.
   */
  public static void injectSubComponentProvider(CardHolderNameViewModel.Factory instance,
      Provider<CardHolderNameViewModelSubComponent.Builder> subComponentProvider) {
    instance.subComponentProvider = subComponentProvider;
  }
}
