/*
 * Routes a dialog button click to one of two screens chosen by kind. For kind 0 it closes the
 * order-type fragment's dialogs and then this dialog. For any other kind it hands the click to the
 * payment activity's static handler.
 */
package app.order.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.DismissDialogsFourthAction;
import com.ixravel.order.views.OrderTypeFragment;

import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    /**
     * Selects the branch, so it must agree with the class of target: each branch casts target, and
     * a mismatch throws ClassCastException.
     */
    public final int kind;

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final OrderTypeFragment fragment = (OrderTypeFragment) target;
                int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // A host that is not a BaseActivity becomes null, so the dismiss action is
                    // skipped rather than the cast failing; this dialog is still dismissed below.
                    BaseActivity baseActivity = (BaseActivity) (activity instanceof BaseActivity ? activity : null);
                    DismissDialogsFourthAction dismiss = new DismissDialogsFourthAction();
                    if (baseActivity != null) {
                        dismiss.invoke(baseActivity);
                    }
                }
                dialog.dismiss();
                return;
            }
            default: {
                GoSellPaymentActivity.onDialogButton((GoSellPaymentActivity) target, dialog, which);
                return;
            }
        }
    }

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
