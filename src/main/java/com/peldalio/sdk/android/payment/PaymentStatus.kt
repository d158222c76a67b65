/*
 * Defines the closed set of outcomes a payment can report, each one parcelable so it can travel in
 * a Bundle or Intent.
 */
package com.peldalio.sdk.android.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Success, Failed, RequireExtraAction and Redirect carry a PaymentResult. Error carries only
 * messages, and Unknown and Cancelled are singletons with no data.
 */
sealed class PaymentStatus : Parcelable {
    @Parcelize
    class Success(val result: PaymentResult) : PaymentStatus()

    @Parcelize
    class Failed(val result: PaymentResult, val errors: List<String>) : PaymentStatus()

    @Parcelize
    class Error(val errors: List<String>) : PaymentStatus()

    @Parcelize
    class RequireExtraAction(
        val actions: List<String>,
        val result: PaymentResult,
    ) : PaymentStatus()

    @Parcelize
    class Redirect(
        val result: PaymentResult,
        val redirectUrl: String,
    ) : PaymentStatus()

    @Parcelize
    object Unknown : PaymentStatus()

    @Parcelize
    object Cancelled : PaymentStatus()
}
