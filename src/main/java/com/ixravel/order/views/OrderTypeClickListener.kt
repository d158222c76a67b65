/*
 * Handles the order type confirm click. It shows a loading dialog, turns a pickup choice into
 * curbside or dine-in when the screen is in those modes, and then records the choice in the app
 * cache. A switch from delivery to pickup when opened from main needs extra care. With items in
 * the cart, the user first confirms through a dialog, because the cart will be emptied. With an
 * empty cart, the address is cleared and a pending action is flagged at once.
 */
package com.ixravel.order.views

import android.view.View
import app.core.AppCache
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.OrderType

internal class OrderTypeClickListener(
    `$activity`: BaseActivity,
    `$fragment`: OrderTypeFragment
) : View.OnClickListener {
    val `activity`: BaseActivity = `$activity`
    val `fragment`: OrderTypeFragment = `$fragment`
    override fun onClick(view: View?) {
        activity.showLoadingDialog()
        // Read before any change so that the previous type can be compared with the new selection
        // below.
        val currentType = AppCache.getInstance().orderType
        if (fragment!!.selectedOrderType === OrderType.PICKUP) {
            // Curbside takes precedence: it needs pickup mode, a visible curbside section and a
            // cached car. Otherwise, dine-in mode turns pickup into dine-in.
            if (fragment!!.isPickupMode && fragment.binding!!.curbsideLayout.visibility == View.VISIBLE && AppCache.getInstance().curbsideCar != null) {
                fragment!!.selectedOrderType = OrderType.CURBSIDE
            } else if (fragment!!.isDineInMode) {
                fragment!!.selectedOrderType = OrderType.DINE_IN
            }
        }
        if (fragment!!.isNavigatedFromMain && currentType === OrderType.DELIVERY && fragment!!.selectedOrderType === OrderType.PICKUP) {
            // A non-empty cart defers all changes to ChangePickupConfirmListener. Cancelling only
            // dismisses the dialogs.
            if (AppCache.getInstance().cartMenuItems.size > 0) {
                fragment!!.showConfirmDialog(
                    AppCache.getInstance().getTranslationOrDefault(
                        "change_pickup_instead_label",
                        "Your current Delivery order will be removed from cart. Would you like to proceed and pick up your order instead?"
                    ), ChangePickupConfirmListener(fragment), DismissDialogsCancelListener(activity)
                )
            } else {
                fragment!!.orderPresenter.saveAddress(null)
                fragment!!.hasPendingAction = true
                AppCache.getInstance().orderType = fragment!!.selectedOrderType
            }
        } else {
            // Every other selection is stored right away, before deciding how to refresh the
            // address.
            AppCache.getInstance().orderType = fragment!!.selectedOrderType
            // Going from no type to a real type clears the saved address. Any other change, for
            // example pickup to delivery, shows the address details.
            if ((fragment!!.selectedOrderType !== OrderType.NONE) && (currentType === OrderType.NONE)) {
                fragment!!.orderPresenter.saveAddress(null)
            } else {
                fragment!!.showAddressDetails(null)
            }
        }
    }
}
