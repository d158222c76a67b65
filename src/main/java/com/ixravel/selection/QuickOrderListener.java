package com.ixravel.selection;

import b5.b_2;

/**
 * Forwards a click on the quick order view to quickOrder().
 */
public final class QuickOrderListener extends b_2 {
    public final SelectionActivity activity;

    public QuickOrderListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.quickOrder();
    }

}
