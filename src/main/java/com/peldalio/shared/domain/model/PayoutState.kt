/*
 * Closed set of six payout outcomes, mirroring the payment states. Success, redirect, failure and
 * extra-action cases carry the payout result. Error holds only messages, and Unknown holds
 * nothing.
 */
package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.payout.PayoutIntentResult

sealed class PayoutState {
    class Success(val payoutResult: PayoutIntentResult) : PayoutState()
    class Redirect(val payoutResult: PayoutIntentResult, val redirectUrl: String) :
        PayoutState()

    class Failed(val payoutResult: PayoutIntentResult, val errors: List<String>):PayoutState()
    class RequireExtraAction(val actions: List<String>, val payoutResult: PayoutIntentResult):PayoutState()
    object Unknown : PayoutState()
    class Error(val errors: List<String>) : PayoutState()
}
