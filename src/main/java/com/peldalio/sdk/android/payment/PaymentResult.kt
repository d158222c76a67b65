package com.peldalio.sdk.android.payment

import com.peldalio.sdk.android.model.toBrandSettings

/**
 * Converts a [com.peldalio.shared.datasource.network.model.payment.PaymentIntentResult] to a [PaymentResult].
 * @return A [PaymentResult].
 */
fun com.peldalio.shared.datasource.network.model.payment.PaymentIntentResult.toPaymentResult(): PaymentResult {
    // Brand settings also stay null when absent.
    return PaymentResult(
        intent = intent?.let {
            // A null intent or transaction gives a null field in the result rather than an
            // exception, so callers must handle both as optional.
            PaymentIntent(
                id = it.id,
                amount = it.amount,
                amountValue = it.amountValue,
                currency = it.currency,
                isLive = it.isLive,
                selectedMethod = it.selectedMethod,
            )
        },
        transaction = transaction?.let {
            PaymentTransaction(
                id = it.id,
                date = it.date,
                status = it.status,
                paymentMethod = it.paymentMethod?.let { pm ->
                    PaymentMethod(
                        checkoutIcons = pm.checkoutIcons,
                        paymentProviderName = pm.paymentMethodName,
                        gatewayName = pm.paymentMethod,
                    )
                },
                billingData = it.billingData,
                customerFields = it.customFields,
                customerFormAnswers = it.customFormAnswers,
            )
        },
        brandSettings = brandSettings?.toBrandSettings(),
    )
}
