package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

/**
 * The body that asks the backend for a payment intent: the amount to pay and the order it pays.
 */
data class PeldaLioRequestIntent(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("order-id")
    val orderId: String
)
