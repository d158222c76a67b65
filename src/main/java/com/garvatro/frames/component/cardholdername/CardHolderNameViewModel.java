/*
 * An Android ViewModel for the card holder name input that only stores what it is built with: the
 * PaymentStateManager, two mappers from InputComponentStyle and the component's own style. Its
 * Factory holds a provider of CardHolderNameViewModelSubComponent builders, not the view model's
 * dependencies.
 */
package com.garvatro.frames.component.cardholdername;

import androidx.lifecycle.ViewModel;

import com.garvatro.base.mapper.Mapper;
import com.garvatro.frames.component.base.InputComponentState;
import com.garvatro.frames.di.component.CardHolderNameViewModelSubComponent;
import com.garvatro.frames.screen.manager.PaymentStateManager;
import com.garvatro.frames.style.component.CardHolderNameComponentStyle;
import com.garvatro.frames.style.component.base.InputComponentStyle;
import com.garvatro.frames.style.view.InputComponentViewStyle;

import javax.inject.Provider;

/**
 * The view model of the card form's card holder name input.
 */
public class CardHolderNameViewModel extends ViewModel {
    /**
     * Passed in, not created here, so every component given the same instance sees the same form
     * state.
     */
    private final PaymentStateManager paymentStateManager;

    /**
     * Both mappers take the same InputComponentStyle. This one yields the view style; the next one
     * yields an input state.
     */
    private final Mapper<InputComponentStyle, InputComponentViewStyle> inputComponentStyleMapper;

    private final Mapper<InputComponentStyle, InputComponentState> inputComponentStateMapper;

    /**
     * Final like the other fields, so the style is fixed for the view model's lifetime.
     */
    private final CardHolderNameComponentStyle style;

    public CardHolderNameViewModel(PaymentStateManager paymentStateManager,
            Mapper<InputComponentStyle, InputComponentViewStyle> inputComponentStyleMapper,
            Mapper<InputComponentStyle, InputComponentState> inputComponentStateMapper,
            CardHolderNameComponentStyle style) {
        this.paymentStateManager = paymentStateManager;
        this.inputComponentStyleMapper = inputComponentStyleMapper;
        this.inputComponentStateMapper = inputComponentStateMapper;
        this.style = style;
    }

    /** Its factory gets the sub-component builder injected (CardHolderNameViewModel_Factory_MembersInjector). */
    public static class Factory {
        /**
         * Package-private and not initialised, so it is null until its members injector assigns
         * it.
         */
        Provider<CardHolderNameViewModelSubComponent.Builder> subComponentProvider;
    }
}
