/*
 * Casts its argument to BaseActivity and sends the stored event name, attributes, category and
 * amount to logEventAttributesMetric. Any other argument type throws ClassCastException.
 */
package com.ixravel.menu.views

import com.ixravel.base.BaseActivity
import kotlin.jvm.internal.Lambda

class LogEventAction(
    private val eventName: String?,
    private val attributes: HashMap<String, String>?,
    private val category: String?,
    private val amount: Double,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as BaseActivity).logEventAttributesMetric(eventName, attributes, category, amount)
    }
}
