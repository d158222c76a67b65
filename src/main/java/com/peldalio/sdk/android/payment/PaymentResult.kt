/*
 * Maps the shared network layer's payment intent result into the SDK's own parcelable,
 * serializable PaymentResult, copying the intent, the transaction and its nested payment method
 * field by field. Each nested part is built only when its source is non-null, so a missing source
 * gives a null field rather than an empty object.
 */
package com.peldalio.sdk.android.payment

import android.os.Parcelable
import com.peldalio.sdk.android.model.BrandSettings
import com.peldalio.sdk.android.model.toBrandSettings
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Converts a [com.peldalio.shared.datasource.network.model.payment.PaymentIntentResult] to a [PaymentResult].
 * @return A [PaymentResult].
 */
fun com.peldalio.shared.datasource.network.model.payment.PaymentIntentResult.toPaymentResult(): PaymentResult {
    return PaymentResult(
        intent = intent?.let {
            // Values are copied as they are, with no conversion of amount, currency or live flag.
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
            // Some field names differ between the two models: the source's paymentMethodName
            // becomes paymentProviderName, its paymentMethod becomes gatewayName, and customFields
            // becomes customerFields, so edits to either model must keep these pairs matched.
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

/**
 * What a payment flow ends with: the intent, the transaction made for it and the merchant's brand
 * settings; each may be absent.
 */
@Parcelize
@Serializable
data class PaymentResult(
    val intent: PaymentIntent?,
    val transaction: PaymentTransaction?,
    val brandSettings: BrandSettings?,
) : Parcelable
