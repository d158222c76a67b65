/*
 * Translates card, payment and payout status variants into ResultStatus. Each converter is a when
 * expression with no else branch, so it must be exhaustive, and adding a status variant breaks the
 * build until it is mapped here. Variants without data map to shared ResultStatus objects.
 * RequireExtraAction and Redirect instead build a new ResultStatus carrying their actions list or
 * redirect URL. Card status has no extra-action or redirect variants, so it only reaches Success,
 * Failed, Unknown, Errors and Cancelled.
 */
package com.peldalio.sdk.android.result

import com.peldalio.sdk.android.card.CardStatus
import com.peldalio.sdk.android.payment.PaymentStatus
import com.peldalio.sdk.android.payout.PayoutStatus

/**
 * @hide
 */
internal fun CardStatus.toResultStatus(): ResultStatus {
    return when (this) {
        is CardStatus.Success -> {
            ResultStatus.Success
        }

        is CardStatus.Failed -> {
            ResultStatus.Failed
        }

        is CardStatus.Unknown -> {
            ResultStatus.Unknown
        }

        is CardStatus.Error -> {
            // The singular Error variant maps to the Errors object.
            ResultStatus.Errors
        }

        is CardStatus.Cancelled -> {
            ResultStatus.Cancelled
        }
    }
}

/**
 * @hide
 */
internal fun PaymentStatus.toResultStatus(): ResultStatus {
    return when (this) {
        is PaymentStatus.Success -> {
            ResultStatus.Success
        }

        is PaymentStatus.Failed -> {
            ResultStatus.Failed
        }

        is PaymentStatus.RequireExtraAction -> {
            ResultStatus.RequireExtraActions(this.actions)
        }

        is PaymentStatus.Unknown -> {
            ResultStatus.Unknown
        }

        is PaymentStatus.Error -> {
            ResultStatus.Errors
        }

        is PaymentStatus.Cancelled -> {
            ResultStatus.Cancelled
        }

        is PaymentStatus.Redirect -> {
            ResultStatus.Redirect(this.redirectUrl)
        }
    }
}

/**
 * @hide
 */
internal fun PayoutStatus.toResultStatus(): ResultStatus {
    // Mirrors the payment mapping branch for branch; editing one mapping leaves the other
    // unchanged unless it is edited too.
    return when (this) {
        is PayoutStatus.Success -> {
            ResultStatus.Success
        }

        is PayoutStatus.Failed -> {
            ResultStatus.Failed
        }

        is PayoutStatus.RequireExtraAction -> {
            ResultStatus.RequireExtraActions(this.actions)
        }

        is PayoutStatus.Unknown -> {
            ResultStatus.Unknown
        }

        is PayoutStatus.Error -> {
            ResultStatus.Errors
        }

        is PayoutStatus.Cancelled -> {
            ResultStatus.Cancelled
        }

        is PayoutStatus.Redirect -> {
            ResultStatus.Redirect(this.redirectUrl)
        }
    }
}
