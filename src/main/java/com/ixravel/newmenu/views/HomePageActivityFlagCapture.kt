/*
 * Reads MainActivity's returnedFromOrderType into the caller's BooleanRef and resets the activity
 * flag to false, so each return is reported only once.
 */
package com.ixravel.newmenu.views

import com.ixravel.main.MainActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef

class HomePageActivityFlagCapture(
    private val captured: BooleanRef
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        with(it as MainActivity) {
            captured.element = this.returnedFromOrderType
            this.returnedFromOrderType = false
        }
    }
}
