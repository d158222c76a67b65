/*
 * Routes a dialog button click to one of four screens, chosen by kind at construction. Each case
 * casts target to the type it expects, so a kind paired with another type fails with
 * ClassCastException. Kind 0 forwards the click to the camera screen, 1 closes the feedback
 * screen, 2 reconciles the cart with the order-type menu, and any other value runs the splash
 * screen's rooted-device check.
 */
package callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppCache;
import app.core.MenuHelper;

import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.splash.SplashActivity;

import java.util.ArrayList;

import app.order.menu.OrderView;

public final class OrderTypeCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as (target, kind), the reverse of the field order.
     */
    public OrderTypeCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int caseKind = this.kind;
        Object obj = this.target;
        switch (caseKind) {
            case 0:
                CameraActivity.onDialogButton((CameraActivity) obj, dialogInterface, which);
                return;
            case 1:
                FeedbackActivity this_run = (FeedbackActivity) obj;
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                this_run.onBackPressed();
                this_run.finish();
                return;
            case 2:
                OrderTypeFragment this_apply = (OrderTypeFragment) obj;
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                // The id is read before and after MenuHelper.getOrderTypeMenuUrl(), so the branch
                // depends only on whether that call left a different id in AppCache. Equal ids,
                // including both null, keep the cart and refresh its state.
                String differentMenuId = AppCache.getInstance().getDifferentMenuId();
                MenuHelper.getOrderTypeMenuUrl();
                if (!Intrinsics.areEqual(differentMenuId, AppCache.getInstance().getDifferentMenuId())) {
                    // A changed menu empties the cart, shows loading and flags a pending address
                    // refresh before calling saveAddress(null) on the presenter. An unset
                    // presenter throws instead.
                    AppCache.getInstance().setCartMenuItems(new ArrayList<>());
                    this_apply.showLoadingDialog();
                    this_apply.pendingAddressRefresh = true;
                    OrderView orderView = this_apply.orderPresenter;
                    if (orderView != null) {
                        orderView.saveAddress(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                } else {
                    this_apply.pendingAddressRefresh = false;
                    this_apply.refreshCartState();
                }
                return;
            default:
                SplashActivity this$0 = (SplashActivity) obj;
                this$0.checkRootedDevice();
                return;
        }
    }
}
