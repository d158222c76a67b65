/*
 * Dagger provider that builds a CardHolderNameViewModel from four dependencies: a payment state
 * manager, two mappers from InputComponentStyle (one to a view style, one to a component state)
 * and a card holder name style. get asks each stored provider for its current value and passes the
 * values, in constructor order, to newInstance, which calls the constructor directly. A new view
 * model is created on every call to get.
 */
package com.garvatro.frames.component.cardholdername;

import com.garvatro.base.mapper.Mapper;
import com.garvatro.frames.component.base.InputComponentState;
import com.garvatro.frames.screen.manager.PaymentStateManager;
import com.garvatro.frames.style.component.CardHolderNameComponentStyle;
import com.garvatro.frames.style.component.base.InputComponentStyle;
import com.garvatro.frames.style.view.InputComponentViewStyle;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CardHolderNameViewModel_Factory implements Provider {
  private final Provider<PaymentStateManager> paymentStateManagerProvider;

  private final Provider<Mapper<InputComponentStyle, InputComponentViewStyle>> inputComponentStyleMapperProvider;

  private final Provider<Mapper<InputComponentStyle, InputComponentState>> inputComponentStateMapperProvider;

  private final Provider<CardHolderNameComponentStyle> styleProvider;

  public CardHolderNameViewModel_Factory(
      Provider<PaymentStateManager> paymentStateManagerProvider,
      Provider<Mapper<InputComponentStyle, InputComponentViewStyle>> inputComponentStyleMapperProvider,
      Provider<Mapper<InputComponentStyle, InputComponentState>> inputComponentStateMapperProvider,
      Provider<CardHolderNameComponentStyle> styleProvider) {
    this.paymentStateManagerProvider = paymentStateManagerProvider;
    this.inputComponentStyleMapperProvider = inputComponentStyleMapperProvider;
    this.inputComponentStateMapperProvider = inputComponentStateMapperProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public CardHolderNameViewModel get() {
    // The providers are read in argument order on each call, so a provider that returns new
    // objects gives each view model its own instances.
    return newInstance(paymentStateManagerProvider.get(), inputComponentStyleMapperProvider.get(), inputComponentStateMapperProvider.get(), styleProvider.get());
  }

  public static CardHolderNameViewModel_Factory create(
      Provider<PaymentStateManager> paymentStateManagerProvider,
      Provider<Mapper<InputComponentStyle, InputComponentViewStyle>> inputComponentStyleMapperProvider,
      Provider<Mapper<InputComponentStyle, InputComponentState>> inputComponentStateMapperProvider,
      Provider<CardHolderNameComponentStyle> styleProvider) {
    return new CardHolderNameViewModel_Factory(paymentStateManagerProvider, inputComponentStyleMapperProvider, inputComponentStateMapperProvider, styleProvider);
  }

  /**
   * Skips the providers, so callers that already hold the four values can build a view model the
   * same way get does.
   */
  public static CardHolderNameViewModel newInstance(PaymentStateManager paymentStateManager,
      Mapper<InputComponentStyle, InputComponentViewStyle> inputComponentStyleMapper,
      Mapper<InputComponentStyle, InputComponentState> inputComponentStateMapper,
      CardHolderNameComponentStyle style) {
    return new CardHolderNameViewModel(paymentStateManager, inputComponentStyleMapper, inputComponentStateMapper, style);
  }
}
