/*
 * Passes a debounced click on the confirm button to PickupBranchActivity.confirm, which returns
 * the chosen store's id and name as the activity result.
 */
package com.ixravel.subscription.branch;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards confirm-button clicks to the activity through DebouncingOnClickListener.
 */
public final class ConfirmClickListener extends DebouncingOnClickListener {
    public final PickupBranchActivity activity;

    public ConfirmClickListener(PickupBranchActivity pickupBranchActivity) {
        this.activity = pickupBranchActivity;
    }

    @Override
    public void doClick(android.view.View v) {
        this.activity.confirm();
    }
}
