/*
 * Copies MainActivity's returnedFromOrderType into the shared BooleanRef, then clears the flag so
 * it is consumed by one read.
 */
package com.ixravel.newmenu.views

import com.ixravel.main.MainActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef

class ActivityFlagCapture(
    private val captured: BooleanRef
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        with(it as MainActivity) {
            captured.element = this.returnedFromOrderType
            this.returnedFromOrderType = false
        }
    }
}
