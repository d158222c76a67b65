/*
 * Android-side, parcelable copies of a payout intent's data, and the mapping from the shared
 * network result to them. toPayoutResult keeps the nesting of intent, transaction and payout
 * method, turning each absent part into null rather than an empty object.
 */
package com.peldalio.sdk.android.payout

import android.os.Parcelable
import com.peldalio.sdk.android.model.BrandSettings
import com.peldalio.sdk.android.model.toBrandSettings
import com.peldalio.sdk.android.payment.PaymentMethod
import com.peldalio.shared.datasource.network.model.payout.PayoutIntentResult
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * What a payout flow ends with: the intent, the transaction made for it and the merchant's brand
 * settings; each may be absent.
 */
@Parcelize
@Serializable
data class PayoutResult(
    val intent: PayoutIntent?,
    val transaction: PayoutTransaction?,
    val brandSettings: BrandSettings?,
) : Parcelable

@Parcelize
@Serializable
data class PayoutIntent(
    val id: String?,
    val amount: Double?,
    val amountCurrency: String?,
) : Parcelable

@Parcelize
@Serializable
data class PayoutTransaction(
    val id: String?,
    val date: String?,
    val status: String?,
    val payoutMethod: PaymentMethod?,
) : Parcelable

/**
 * The server's state, actions, redirect and errors are not copied; PayoutResult holds only the
 * intent, the transaction and the brand settings.
 */
fun PayoutIntentResult.toPayoutResult(): PayoutResult =
    PayoutResult(
        intent = intent?.let {
            PayoutIntent(
                id = it.id,
                amount = it.amount,
                amountCurrency = it.amountCurrency,
            )
        },
        transaction = transaction?.let {
            // The method's fields cross names: paymentMethodName becomes paymentProviderName and
            // paymentMethod becomes gatewayName, so a model with paymentMethod "card" yields
            // gatewayName "card".
            PayoutTransaction(
                id = it.id,
                date = it.date,
                status = it.status,
                payoutMethod = it.payoutMethod?.let { pm ->
                    PaymentMethod(
                        checkoutIcons = pm.checkoutIcons,
                        paymentProviderName = pm.paymentMethodName,
                        gatewayName = pm.paymentMethod,
                    )
                },
            )
        },
        brandSettings = brandSettings?.toBrandSettings(),
    )
