package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

/**
 * The payment intent the backend creates for a card payment; its id starts the payment flow.
 */
data class PeldaLioIntent(
    @SerializedName("id")
    val id: String? = null
)
