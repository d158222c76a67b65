/*
 * Closed set of six payment intent outcomes: success, redirect with a URL, failure with messages,
 * and extra action with action names, each carrying the result. Error carries only messages, and
 * Unknown carries nothing.
 */
package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.payment.PaymentIntentResult

sealed class PaymentState {

    class Success(val paymentIntentResult: PaymentIntentResult) : PaymentState()
    class Redirect(
        val paymentIntentResult: PaymentIntentResult, val redirectUrl: String
    ) : PaymentState()

    class Failed(val paymentIntentResult: PaymentIntentResult, val errors: List<String>):PaymentState()

    object Unknown : PaymentState()
    class Error(val errors: List<String>) : PaymentState()
    class RequireExtraAction(val actions: List<String>, val paymentIntentResult: PaymentIntentResult):PaymentState()
}
