/*
 * Decodes a payment intent's full state: the intent, its transaction, the merchant's branding and
 * the outcome fields. Every property defaults to null, so a missing key never fails decoding, and
 * actions and errors stay raw JsonElement lists, so their entries decode whatever their JSON
 * shape.
 */
package com.peldalio.shared.datasource.network.model.payment

import com.peldalio.shared.datasource.network.model.BrandSettingsModel
import com.peldalio.shared.datasource.network.model.PaymentMethodModel
import com.peldalio.shared.datasource.network.model.Redirect
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A payment intent as the server reports it: {"data": {...}}.
 */
@Serializable
data class PaymentInformation(
    val data: PaymentIntentResult? = null,
)

/**
 * [state] is one of SUCCESS, FAILED, REQUIRE_EXTRA_ACTION and REDIRECT (anything else is unknown);
 * [actions] go with REQUIRE_EXTRA_ACTION, [redirect] with REDIRECT and [errors] with FAILED.
 */
@Serializable
data class PaymentIntentResult(
    val intent: PaymentIntentModel? = null,
    val transaction: PaymentTransactionModel? = null,
    val brandSettings: BrandSettingsModel? = null,
    val state: String? = null,
    val actions: List<JsonElement>? = null,
    val redirect: Redirect? = null,
    val errors: List<JsonElement>? = null,
)

/**
 * The amount arrives twice, as a number in amount and as text in amountValue.
 */
@Serializable
data class PaymentIntentModel(
    val id: String? = null,
    val amount: Double? = null,
    val amountValue: String? = null,
    val currency: String? = null,
    val isLive: Boolean? = null,
    val selectedMethod: String? = null,
)

/**
 * The three maps hold only String values, keyed by String.
 */
@Serializable
data class PaymentTransactionModel(
    val id: String? = null,
    val date: String? = null,
    val status: String? = null,
    val paymentMethod: PaymentMethodModel? = null,
    val billingData: Map<String, String>? = null,
    val customFields: Map<String, String>? = null,
    val customFormAnswers: Map<String, String>? = null,
)
