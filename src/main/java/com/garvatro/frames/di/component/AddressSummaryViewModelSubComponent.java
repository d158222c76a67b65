/*
 * Declares only an empty nested Builder, which the view model factories hold providers of.
 */
package com.garvatro.frames.di.component;

/**
 * The dependency-injection sub-component that builds the address summary's view model.
 */
public interface AddressSummaryViewModelSubComponent {
    interface Builder {
    }
}
