/*
 * Bookmark dialog callback that writes the chosen label onto the Address object and sends it for
 * update through the fragment's presenter.
 */
package com.ixravel.order.views;

import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

/**
 * Saves the label picked in the bookmark dialog on the address, through the order type screen's
 * presenter; the screen closes the dialog when the update is answered.
 */
public final class BookmarkAddressListener implements BookmarkAddressDialogFragment.OnBookmarkSaveListener {
    public final BaseActivity activity;
    public final Address address;
    public final OrderTypeFragment fragment;

    public BookmarkAddressListener(BaseActivity activity, Address address, OrderTypeFragment fragment) {
        this.activity = activity;
        this.address = address;
        this.fragment = fragment;
    }

    @Override
    public void onSave(String label) {
        // The loading dialog stays up until the screen handles the update's answer.
        activity.showLoadingDialog();
        // The label is set on the object itself before the call, so the update carries it.
        address.getAttributes().setLabel(label);
        fragment.presenter.updateAddress(false, address, false);
    }
}
