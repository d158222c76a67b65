/*
 * Handles the confirm answer of the address dialog on the map screen, either editing the given
 * Address in place or handing the typed details to the presenter.
 */
package com.ixravel.order.views;

import com.ixravel.solosdk.api.models.objects.Address;

import app.core.PreferencesStore;
import app.order.menu.OrderView;

/**
 * What the address dialog of the map screen does with its answer: the address already saved at
 * the pin is updated with the note and label; otherwise the pin is saved as a new address (for a
 * signed-in customer on the server, for a guest in the order). A guest's phone number must be
 * valid first; the presenter shows the error in the dialog.
 */
public final class AddressDialogHandler implements UpdateAddAddressDialogFragment.AddressDialogCallbacks {
    public final AddressActivity activity;
    public final Address address;

    public AddressDialogHandler(AddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    public void onConfirm(String phone, String note, String label, boolean skipped, boolean hasExistingAddress) {
        OrderView presenter = activity.presenter;
        // The guest check comes before the loading dialog, so a rejected phone leaves no spinner
        // open.
        if (!PreferencesStore.getInstance().hasCustomer() && !presenter.isValidCoupon(phone)) {
            return;
        }
        activity.showLoadingDialog();
        if (hasExistingAddress && address != null) {
            // A skipped dialog sends the address unchanged; an empty label keeps the one it had.
            if (!skipped) {
                address.getAttributes().setInstructions(note);
                if (!label.isEmpty()) {
                    address.getAttributes().setLabel(label);
                }
            }
            presenter.updateAddress(true, address, true);
        } else {
            // Also reached when the dialog reports an existing address but none was passed in.
            presenter.showDialog(phone, label, note);
        }
    }
}
