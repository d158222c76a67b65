package com.ixravel.subscription.branch;

import binding.SingleClickListener;

/**
 * Forwards location-button clicks to the activity to request location again.
 */
public final class LocationClickListener extends SingleClickListener {
    public final PickupBranchActivity activity;

    public LocationClickListener(PickupBranchActivity pickupBranchActivity) {
        this.activity = pickupBranchActivity;
    }

    @Override
    public void doClick() {
        this.activity.location();
    }
}
