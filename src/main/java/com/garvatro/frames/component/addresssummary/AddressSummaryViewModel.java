/*
 * An Android ViewModel with no fields or methods of its own; all its wiring sits in the nested
 * Factory.
 */
package com.garvatro.frames.component.addresssummary;

import androidx.lifecycle.ViewModel;

import com.garvatro.frames.di.component.AddressSummaryViewModelSubComponent;

import javax.inject.Provider;

/**
 * The view model of the card form's address summary.
 */
public class AddressSummaryViewModel extends ViewModel {

    /** Its factory gets the sub-component builder injected (AddressSummaryViewModel_Factory_MembersInjector). */
    public static class Factory {
        /**
         * Package-private and never set in this class, so it stays null until same-package code
         * assigns it.
         */
        Provider<AddressSummaryViewModelSubComponent.Builder> subComponentProvider;
    }
}
