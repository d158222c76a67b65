/*
 * Dismisses the activity's dialogs, logs an OrderTypeSelection event through the fragment with the
 * delivery address as its Delivery attribute, then presses back.
 */
package com.ixravel.order.views

import com.ixravel.base.BaseActivity

internal class LogDeliveryAddressAction(
    `$address`: String,
    `$fragment`: OrderTypeFragment
) : Function1<Any, Unit> {
    val `address`: String = `$address`
    val `fragment`: OrderTypeFragment = `$fragment`
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        activity.dismissDialogs()
        val attributes = HashMap<String, String>()
        var shortAddress = address
        // Addresses longer than 100 characters are cut to their first 100; for example, a
        // 130-character address is logged as characters 0 to 99.
        if (shortAddress.length > 100) {
            shortAddress = shortAddress.substring(0, 100)
        }
        attributes["Delivery"] = shortAddress
        fragment.logEvent("OrderTypeSelection", attributes, "", 0.0)
        activity.onBackPressed()
    }
}
