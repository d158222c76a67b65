/*
 * Stores the returnedFromOrderType of the given MainActivity in the caller's BooleanRef, then sets
 * the flag to false so that only one read sees it.
 */
package com.ixravel.newmenu.views

import com.ixravel.main.MainActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef

class HomePageMainActivityFlagCapture(
    private val captured: BooleanRef
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        with(it as MainActivity) {
            captured.element = this.returnedFromOrderType
            this.returnedFromOrderType = false
        }
    }
}
