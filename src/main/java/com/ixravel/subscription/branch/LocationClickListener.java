/*
 * Sends a debounced click on the location button to PickupBranchActivity.location, which checks
 * location settings and permission before subscribing to updates.
 */
package com.ixravel.subscription.branch;

import butterknife.internal.DebouncingOnClickListener;

public final class LocationClickListener extends DebouncingOnClickListener {
    public final PickupBranchActivity activity;

    public LocationClickListener(PickupBranchActivity pickupBranchActivity) {
        this.activity = pickupBranchActivity;
    }

    @Override
    public void doClick(android.view.View v) {
        this.activity.location();
    }
}
