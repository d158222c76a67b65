/*
 * Callback object for the order-type fragment that serves two results. As an activity-result
 * callback it handles the return from the address screen: it may switch the order type to
 * delivery, asks for confirmation when a non-empty cart is at stake, clears the cart and saves the
 * address when the menu id changes, and otherwise refreshes the cart. As a Play services task
 * listener it handles a location-settings check, requesting location on success and launching the
 * settings resolution on a resolvable failure.
 */
package app.order.ui;

import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;

import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.ArrayList;

import app.core.AppCache;
import app.core.MenuHelper;
import app.order.menu.OrderView;
import callbacks.OrderTypeCallback;

public final class OrderTypeDeliveryListener implements ActivityResultCallback, com.google.android.gms.tasks.OnCompleteListener {
    public final OrderTypeFragment fragment;

    @Override
    public final void onActivityResult(Object result) {
        OrderTypeFragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or failed result leaves every cached value
        // untouched.
        boolean isSuccess = activityResult.getResultCode() == -1;
        if (isSuccess) {
            // Read before any change so that the confirm dialog's button can put the previous type
            // back.
            OrderType prevOrderType = AppCache.getInstance().getOrderType();
            // Delivery is chosen only when an order address or a delivery address is cached; with
            // neither, the type stays as it was.
            if (AppCache.getInstance().getOrderAddress() != null || AppCache.getInstance().getOrderDeliveryAddress() != null) {
                AppCache.getInstance().setOrderType(OrderType.DELIVERY);
            }
            if (AppCache.getInstance().hasOrderTypeMenus()) {
                String differentMenuId;
                // A non-empty cart stops here and the dialog's buttons decide, so neither the menu
                // check nor the refresh below runs in this call.
                if (AppCache.getInstance().getCartMenuItems().size() > 0) {
                    final String message = android.support.v4.media.a_2.f(
                            "change_delivery_instead_label",
                            "Your current Pickup order will be removed from cart. Would you like to proceed and have your order delivered instead?",
                            "getInstance().getTransla\u2026                        )"
                    );
                    fragment.showConfirmDialog(
                            message,
                            new OrderTypeCallback(fragment, 2),
                            new OrderTypeConfirmClickListener(fragment, prevOrderType)
                    );
                    return;
                }
                differentMenuId = AppCache.getInstance().getDifferentMenuId();
                // The menu id is captured before this call and compared after it, so the cart is
                // cleared only when the call changed the cached id. For example, menu-1 before and
                // menu-2 after clears the cart, while menu-1 both times falls through to the
                // refresh.
                MenuHelper.getOrderTypeMenuUrl();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(differentMenuId, AppCache.getInstance().getDifferentMenuId())) {
                    AppCache.getInstance().setCartMenuItems(new ArrayList());
                    fragment.showLoadingDialog();
                    // Set to true only on this path, alongside the loading dialog. The paths that
                    // refresh the cart at once set it to false.
                    fragment.pendingAddressRefresh = true;
                    OrderView orderPresenter = fragment.presenter;
                    if (orderPresenter != null) {
                        orderPresenter.saveAddress(null);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                }
            }
            fragment.pendingAddressRefresh = false;
            fragment.refreshCartState();
        }
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        OrderTypeFragment fragment = this.fragment;
        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        try {
            if (false) {
                throw (com.google.android.gms.common.api.ApiException) null;
            }
            ((com.google.android.gms.tasks.Task<?>) task).getResult(com.google.android.gms.common.api.ApiException.class);
            fragment.requestLocation();
        } catch (com.google.android.gms.common.api.ApiException exception) {
            // Stores reload on every failure, before any resolution is attempted, so the list does
            // not wait on the user's settings choice.
            fragment.reloadStores();
            exception.printStackTrace();
            // Status 6 marks a failure the user can resolve. Its resolution intent is wrapped in
            // an IntentSenderRequest, and the outcome goes to the fragment's
            // locationSettingsLauncher.
            if (exception.getStatusCode() == 6) {
                try {
                    if (false) {
                        throw (IntentSender.SendIntentException) null;
                    }
                    IntentSender intentSender = ((com.google.android.gms.common.api.ResolvableApiException) exception).getResolution().getIntentSender();
                    IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
                    fragment.locationSettingsLauncher.launch(request);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public OrderTypeDeliveryListener(OrderTypeFragment fragment) {
        this.fragment = fragment;
    }
}
