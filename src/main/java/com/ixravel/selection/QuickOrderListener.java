/*
 * Debounced click listener that forwards a tap on the quick-order view to
 * SelectionActivity.quickOrder.
 */
package com.ixravel.selection;

import butterknife.internal.DebouncingOnClickListener;

public final class QuickOrderListener extends DebouncingOnClickListener {
    public final SelectionActivity activity;

    public QuickOrderListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(android.view.View v) {
        this.activity.quickOrder();
    }

}
