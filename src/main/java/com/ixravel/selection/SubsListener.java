package com.ixravel.selection;

import b5.b_2;

/**
 * Forwards a click on the subscriptions view to subs().
 */
public final class SubsListener extends b_2 {
    public final SelectionActivity activity;

    public SubsListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.subs();
    }

}
