/*
 * Routes a debounced click to PickupBranchActivity.back, which closes the screen;
 * PickupBranchActivity_ViewBinding attaches it to the left layout.
 */
package com.ixravel.subscription.branch;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final PickupBranchActivity activity;

    public BackClickListener(PickupBranchActivity pickupBranchActivity) {
        this.activity = pickupBranchActivity;
    }

    @Override
    public void doClick(android.view.View v) {
        this.activity.back();
    }
}
