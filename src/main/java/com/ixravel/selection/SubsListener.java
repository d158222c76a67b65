/*
 * Debounced click listener that forwards a tap on the subscriptions view to
 * SelectionActivity.subs.
 */
package com.ixravel.selection;

import butterknife.internal.DebouncingOnClickListener;

public final class SubsListener extends DebouncingOnClickListener {
    public final SelectionActivity activity;

    public SubsListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(android.view.View v) {
        this.activity.subs();
    }

}
