/*
 * Invoking it hands an OrderDetailsUpdater built from the held details, fragment and status to the
 * activity's runOnUiThread, so the update runs on the UI thread.
 */
package com.ixravel.history.views

import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus

class OrderDetailsUpdate(val details: OrderDetails, val fragment: OrderFragment, val status: OrderStatus) :
    (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        activity.runOnUiThread(
            OrderDetailsUpdater(
                details,
                fragment,
                status
            )
        )
    }
}
