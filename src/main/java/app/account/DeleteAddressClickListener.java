/*
 * Asks the user to confirm deleting one address. On confirm it dismisses the dialog, shows a
 * loading dialog and asks the holder's presenter to delete that address; cancel only closes the
 * dialog. Both dialog calls cast the holder's context, so it must be a BaseActivity.
 */
package app.account;

import android.content.DialogInterface;
import android.view.View;

import com.ixravel.account.LocationViewHolder;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import app.core.AppCache;

public final class DeleteAddressClickListener implements View.OnClickListener {
    public final LocationViewHolder holder;
    public final Address address;

    public DeleteAddressClickListener(LocationViewHolder holder, Address address) {
        this.holder = holder;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        ((BaseActivity) holder.itemView.getContext()).showAlertDialog("", AppCache.getInstance().getTranslationOrDefault("are_you_sure_you_want_to_delete_address", "Are you sure you want to delete this address?"), AppCache.getInstance().getTranslation("delete"), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((BaseActivity) holder.itemView.getContext()).showLoadingDialog();
                // Deletion starts only after the confirm button, and the loading dialog is already
                // up when deleteAddress is called.
                holder.presenter.deleteAddress(address);
            }
        }, AppCache.getInstance().getTranslation("cancel"), new DismissDialogListener());
    }

}
