/*
 * Holds only an empty nested Builder, referenced by CardHolderNameViewModel.Factory's provider
 * field.
 */
package com.garvatro.frames.di.component;

/**
 * The dependency-injection sub-component that builds the card holder name's view model.
 */
public interface CardHolderNameViewModelSubComponent {
    interface Builder {
    }
}
