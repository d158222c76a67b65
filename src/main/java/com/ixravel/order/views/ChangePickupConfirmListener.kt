/*
 * Confirm handler for switching a delivery order to pickup. It empties the cached cart, clears the
 * saved address, flags a pending action on the fragment, and then stores the fragment's selected
 * order type as the cached one.
 */
package com.ixravel.order.views

import android.content.DialogInterface
import app.core.AppCache
import java.util.ArrayList

internal class ChangePickupConfirmListener(`$fragment`: OrderTypeFragment) :
    DialogInterface.OnClickListener {
    val `fragment`: OrderTypeFragment = `$fragment`
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppCache.getInstance().setCartMenuItems(ArrayList())
        fragment!!.orderPresenter.saveAddress(null)
        fragment!!.hasPendingAction = true
        AppCache.getInstance().orderType = fragment.selectedOrderType
    }
}
