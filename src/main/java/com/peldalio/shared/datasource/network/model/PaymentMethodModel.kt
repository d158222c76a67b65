package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

/**
 * The method a transaction was made with: its gateway key, its display name and the icon URLs
 * shown for it.
 */
@Serializable
data class PaymentMethodModel(
    val paymentMethod: String? = null,
    val paymentMethodName: String? = null,
    val checkoutIcons: List<String>? = null,
)
