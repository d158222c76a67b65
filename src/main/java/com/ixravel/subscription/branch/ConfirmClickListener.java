package com.ixravel.subscription.branch;

import binding.SingleClickListener;

/**
 * Forwards confirm-button clicks to the activity through SingleClickListener.
 */
public final class ConfirmClickListener extends SingleClickListener {
    public final PickupBranchActivity activity;

    public ConfirmClickListener(PickupBranchActivity pickupBranchActivity) {
        this.activity = pickupBranchActivity;
    }

    @Override
    public void doClick() {
        this.activity.confirm();
    }
}
