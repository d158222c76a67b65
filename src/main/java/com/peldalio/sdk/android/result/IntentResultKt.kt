/*
 * Maps card, payment and payout outcomes onto one IntentResult shape. Each result type has a
 * converter that copies its fields. Each status type has a converter that takes the wrapped result
 * from selected variants, passes it to that result converter, and returns null for every other
 * variant. Card results fill only id and brandSettings. Payment and payout results read id, amount
 * and currency from intent, and date, id and method details from transaction, so a missing intent
 * or transaction leaves those fields null.
 */
package com.peldalio.sdk.android.result

import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.card.CardStatus
import com.peldalio.sdk.android.payment.PaymentResult
import com.peldalio.sdk.android.payment.PaymentStatus
import com.peldalio.sdk.android.payout.PayoutResult
import com.peldalio.sdk.android.payout.PayoutStatus

/**
 * @hide
 */
fun CardResult.toIntentResult(): IntentResult =
    IntentResult(
        id = this.id,
        amount = null,
        currency = null,
        date = null,
        transactionId = null,
        methodName = null,
        methodIcons = null,
        brandSettings = this.brandSettings,
    )

/**
 * @hide
 */
fun CardStatus.toIntentResult(): IntentResult? {
    // Only Success and Failed are converted, through CardResult.toIntentResult; every other card
    // status yields null, so callers must handle a missing IntentResult.
    return when (this) {
        is CardStatus.Success -> {
            this.result.toIntentResult()
        }

        is CardStatus.Failed -> {
            this.result.toIntentResult()
        }

        else -> {
            null
        }
    }
}

/**
 * @hide
 */
fun PaymentResult.toIntentResult(): IntentResult =
    IntentResult(
        id = this.intent?.id,
        amount = this.intent?.amount,
        currency = this.intent?.currency,
        date = this.transaction?.date,
        transactionId = this.transaction?.id,
        methodName = this.transaction?.paymentMethod?.paymentProviderName,
        methodIcons = this.transaction?.paymentMethod?.checkoutIcons?.toList(),
        brandSettings = this.brandSettings,
    )

/**
 * @hide
 */
fun PaymentStatus.toIntentResult(): IntentResult? {
    // Success, Failed and RequireExtraAction each wrap a PaymentResult that is converted as above;
    // any other payment status returns null.
    return when (this) {
        is PaymentStatus.Success -> {
            this.result.toIntentResult()
        }

        is PaymentStatus.Failed -> {
            this.result.toIntentResult()
        }

        is PaymentStatus.RequireExtraAction -> {
            this.result.toIntentResult()
        }

        else -> {
            null
        }
    }
}

/**
 * @hide
 */
fun PayoutResult.toIntentResult(): IntentResult =
    IntentResult(
        id = this.intent?.id,
        amount = this.intent?.amount,
        currency = this.intent?.amountCurrency,
        date = this.transaction?.date,
        transactionId = this.transaction?.id,
        methodName = this.transaction?.payoutMethod?.paymentProviderName,
        methodIcons = this.transaction?.payoutMethod?.checkoutIcons?.toList(),
        brandSettings = this.brandSettings,
    )

/**
 * @hide
 */
fun PayoutStatus.toIntentResult(): IntentResult? {
    // Matches the payment branches: Success, Failed and RequireExtraAction convert their
    // PayoutResult, and any other variant gives null.
    return when (this) {
        is PayoutStatus.Success -> {
            this.result.toIntentResult()
        }

        is PayoutStatus.Failed -> {
            this.result.toIntentResult()
        }

        is PayoutStatus.RequireExtraAction -> {
            this.result.toIntentResult()
        }

        else -> {
            null
        }
    }
}
