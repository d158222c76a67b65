/*
 * A ViewModel with no members; its Factory holds a ready PaymentFormViewModel instance rather than
 * a builder provider.
 */
package com.garvatro.frames.screen.paymentform;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the card form's screen.
 */
public class PaymentFormViewModel extends ViewModel {

    /** Its factory gets the view model injected (PaymentFormViewModel_Factory_MembersInjector). */
    public static class Factory {
        PaymentFormViewModel viewModel;
    }
}
