/*
 * Opens the bookmark dialog for one address. Given an activity, it builds a listener from the
 * activity, the address and the fragment, then creates the dialog with the fragment's presenter
 * and that listener. The dialog is stored on the fragment and shown through the activity's support
 * fragment manager under a fixed tag. The presenter must be set beforehand, or the call throws
 * before any dialog is made.
 */
package app.order.ui;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.BookmarkAddressDialogFragment;
import com.ixravel.order.views.BookmarkAddressListener;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Address;

import app.order.menu.OrderView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowBookmarkAddressAction extends Lambda implements Function1 {
    public final OrderTypeFragment fragment;
    public final Address address;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        BaseActivity activity = (BaseActivity) it;
        OrderTypeFragment orderFragment = this.fragment;
        OrderView presenter = orderFragment.presenter;

        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
            throw null;
        }

        Address address = this.address;
        BookmarkAddressListener listener = new BookmarkAddressListener(activity, address, orderFragment);

        BookmarkAddressDialogFragment dialog = new BookmarkAddressDialogFragment();
        dialog.presenter = presenter;
        dialog.listener = listener;
        // Storing the dialog on the fragment lets other fragment code reach it later; any earlier
        // dialog reference is replaced.
        this.fragment.bookmarkDialog = dialog;

        // The dialog is read back from the fragment field, and the null check guards that read
        // before it is shown.
        DialogFragment dialogFragment = this.fragment.bookmarkDialog;

        if (dialogFragment != null) {
            FragmentManager mgr = activity.getSupportFragmentManager();
            // The fragment manager registers the shown dialog under this tag, so it can be found
            // by the same name.
            String tag = "BookmarkAddressDialogFragment";

            dialogFragment.show(mgr, tag);
        }
        return Unit.INSTANCE;
    }

    public ShowBookmarkAddressAction(OrderTypeFragment fragment, Address address) {
        super(1);
        this.fragment = fragment;
        this.address = address;
    }
}
