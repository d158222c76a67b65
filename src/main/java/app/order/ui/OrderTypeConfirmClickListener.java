/*
 * Dialog button handler for an order-type change. It closes the host's dialogs, dismisses this
 * dialog and writes the given order type back to AppCache.
 */
package app.order.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.DismissDialogsAction;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.core.AppCache;

public final class OrderTypeConfirmClickListener implements DialogInterface.OnClickListener {
    public final OrderTypeFragment fragment;
    /**
     * OrderTypeDeliveryListener passes the type it read before switching to delivery, so this
     * button puts that earlier type back.
     */
    public final OrderType orderType;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OrderTypeFragment fragment = this.fragment;
        OrderType orderType = this.orderType;
        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        DismissDialogsAction dismiss;
        if (activity != null) {
            // Only a BaseActivity host can close its dialogs. Any other host, or none, skips that
            // step while the dismiss and the cache write still run.
            BaseActivity baseActivity = (BaseActivity) (activity instanceof BaseActivity ? activity : null);
            dismiss = new DismissDialogsAction();
            if (baseActivity != null) {
                dismiss.invoke(baseActivity);
            }
        }
        dialog.dismiss();
        AppCache.getInstance().setOrderType(orderType);
    }

    public OrderTypeConfirmClickListener(OrderTypeFragment fragment, OrderType orderType) {
        this.fragment = fragment;
        this.orderType = orderType;
    }
}
