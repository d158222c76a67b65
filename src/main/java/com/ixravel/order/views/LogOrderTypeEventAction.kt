/*
 * Logs an OrderTypeSelection metric on the base activity using the given attributes, an empty
 * extra string and an amount of 0.0.
 */
package com.ixravel.order.views

import com.ixravel.base.BaseActivity

internal class LogOrderTypeEventAction(`$attributes`: HashMap<String, String>) :
    Function1<Any, Unit> {
    val `attributes`: HashMap<String, String> = `$attributes`
    val eventName: String = "OrderTypeSelection"
    val extra: String = ""
    val amount: Double = 0.0

    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        activity.logEventAttributesMetric(eventName, attributes, extra, amount)
    }
}
