package com.ixravel.subscription.branch;

import binding.SingleClickListener;

/**
 * Forwards taps on the left layout to the activity's back().
 */
public final class BackClickListener extends SingleClickListener {
    public final PickupBranchActivity activity;

    public BackClickListener(PickupBranchActivity pickupBranchActivity) {
        this.activity = pickupBranchActivity;
    }

    @Override
    public void doClick() {
        this.activity.back();
    }
}
