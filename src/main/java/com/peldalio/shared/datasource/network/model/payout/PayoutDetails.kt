/*
 * Decodes a payout intent's state in the same shape as a payment intent, with a smaller intent and
 * a transaction whose method sits in payoutMethod; every property defaults to null.
 */
package com.peldalio.shared.datasource.network.model.payout

import com.peldalio.shared.datasource.network.model.BrandSettingsModel
import com.peldalio.shared.datasource.network.model.PaymentMethodModel
import com.peldalio.shared.datasource.network.model.Redirect
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A payout intent as the server reports it: {"data": {...}}, with the states of a payment intent.
 */
@Serializable
data class PayoutDetails(
    val data: PayoutIntentResult? = null,
)

/**
 * toPayoutResult reads intent, transaction and brandSettings from here; the other fields are not
 * carried over.
 */
@Serializable
data class PayoutIntentResult(
    val intent: PayoutIntentModel? = null,
    val transaction: PayoutTransactionModel? = null,
    val brandSettings: BrandSettingsModel? = null,
    val state: String? = null,
    val actions: List<JsonElement>? = null,
    val redirect: Redirect? = null,
    val errors: List<JsonElement>? = null,
)

@Serializable
data class PayoutIntentModel(
    val id: String? = null,
    val amount: Double? = null,
    val amountCurrency: String? = null,
)

/**
 * payoutMethod reuses PaymentMethodModel, the same type payment transactions use.
 */
@Serializable
data class PayoutTransactionModel(
    val id: String? = null,
    val date: String? = null,
    val status: String? = null,
    val payoutMethod: PaymentMethodModel? = null,
)
