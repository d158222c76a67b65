/*
 * Translates a shared-domain payment state into the public PaymentStatus that SDK callers receive.
 */
package com.peldalio.sdk.android.payment

/**
 * Each listed state maps to its matching status and converts any attached intent result with
 * toPaymentResult. An Error carries only its errors, and any state not listed here is reported as
 * Unknown.
 */
internal fun com.peldalio.shared.domain.model.PaymentState.toPaymentStatus(): PaymentStatus = when (this) {
    is com.peldalio.shared.domain.model.PaymentState.Success -> {
        PaymentStatus.Success(result = paymentIntentResult.toPaymentResult())
    }

    is com.peldalio.shared.domain.model.PaymentState.Failed -> {
        PaymentStatus.Failed(result = paymentIntentResult.toPaymentResult(), errors = errors)
    }

    is com.peldalio.shared.domain.model.PaymentState.Error -> {
        PaymentStatus.Error(errors = errors)
    }

    is com.peldalio.shared.domain.model.PaymentState.RequireExtraAction -> PaymentStatus.RequireExtraAction(
        actions = actions,
        result = paymentIntentResult.toPaymentResult(),
    )

    is com.peldalio.shared.domain.model.PaymentState.Redirect -> PaymentStatus.Redirect(
        redirectUrl = redirectUrl,
        result = paymentIntentResult.toPaymentResult(),
    )

    else -> PaymentStatus.Unknown
}
