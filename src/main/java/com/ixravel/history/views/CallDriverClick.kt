/*
 * Click listener that asks the fragment to dial the driver's mobile number from the order details.
 */
package com.ixravel.history.views

import android.view.View

import com.ixravel.solosdk.api.models.objects.OrderDetails

class CallDriverClick(val fragment: OrderFragment, val details: OrderDetails) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dialPhone(details.driverMobile)
    }
}
