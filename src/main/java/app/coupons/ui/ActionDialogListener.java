package app.coupons.ui;

import android.content.DialogInterface;

import coupons.DigitalCouponPresenter;
import app.core.AppCache;
import app.order.menu.OrderView;
import app.core.StringUtils;

import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.ArrayList;

/**
 * Dialog click listener shared by two dialogs.
 *
 * Mode 0: host is a {@link BaseActivity}, payload a {@link DigitalCouponFragment};
 * clears the stored coupon and reloads the coupons.
 * Any other mode: host is an {@link OrderTypeFragment}, payload an {@link Address};
 * clears the cart and continues with the address as a delivery order.
 */
public final class ActionDialogListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 takes the coupon path, every other value the address path.
     */
    public final int    mode;
    /**
     * Cast in onClick to the type the mode requires, so a mismatched host and mode fails with
     * ClassCastException at click time.
     */
    public final Object host;
    public final Object payload;

    public ActionDialogListener(Object host, Object payload, int mode) {
        this.mode    = mode;
        this.host    = host;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        switch (mode) {

            case 0: {
                // Both casts run before any state changes, so a wrong type fails before the cache
                // is touched.
                BaseActivity activity = (BaseActivity) host;
                DigitalCouponFragment fragment = (DigitalCouponFragment) payload;
                // Dismissed before the loading dialog is shown, so both dialogs are never up at
                // once.
                d.dismiss();
                // All four coupon fields are cleared together, so no partial coupon remains for
                // the reload to see.
                AppCache.getInstance().setCouponCode(null);
                AppCache.getInstance().setCouponName(null);
                AppCache.getInstance().setCouponMenuItem(null);
                AppCache.getInstance().setCouponToAdd(null);
                activity.showLoadingDialog();
                DigitalCouponPresenter presenter = fragment.presenter;
                presenter.reload();
                break;
            }

            default: {
                OrderTypeFragment fragment = (OrderTypeFragment) host;
                Address address = (Address) payload;
                // The cart is emptied before the address is removed and the order type set, so the
                // delivery order starts with no items.
                AppCache.getInstance().setCartMenuItems(new ArrayList<>());
                OrderView orderPresenter = fragment.orderPresenter;
                orderPresenter.removeAddress(address);
                String label = address.getAttributes().getLabel();
                // Set before either show call, so both outcomes proceed as a delivery order.
                AppCache.getInstance().setOrderType(OrderType.DELIVERY);
                // A usable label is non-null, not the text "null" and not empty
                if (label != null && !StringUtils.equals(label, "null") && label.length() > 0) {
                    fragment.showAddressStatus(address, true);
                } else {
                    fragment.showAddressSaved(address, true);
                }
                // Set on both label outcomes.
                fragment.hasPendingAction = true;
                break;
            }
        }
    }
}
