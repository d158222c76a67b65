/*
 * Outcomes of a payout flow, parcelable so they can travel in an Intent or a Bundle; only Success,
 * Failed, RequireExtraAction and Redirect carry a PayoutResult.
 */
package com.peldalio.sdk.android.payout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cases are plain classes, not data classes, so two instances with equal fields still compare
 * unequal.
 */
sealed class PayoutStatus : Parcelable {
    @Parcelize
    class Success(val result: PayoutResult) : PayoutStatus()

    @Parcelize
    class Failed(val result: PayoutResult, val errors: List<String>) : PayoutStatus()

    @Parcelize
    class Error(val errors: List<String>) : PayoutStatus()

    @Parcelize
    class RequireExtraAction(
        val actions: List<String>,
        val result: PayoutResult,
    ) : PayoutStatus()

    @Parcelize
    class Redirect(
        val result: PayoutResult,
        val redirectUrl: String,
    ) : PayoutStatus()

    @Parcelize
    object Unknown : PayoutStatus()

    @Parcelize
    object Cancelled : PayoutStatus()
}
