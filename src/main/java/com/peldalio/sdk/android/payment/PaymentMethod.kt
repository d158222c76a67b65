package com.peldalio.sdk.android.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The method a transaction was made with: the icons shown for it, its display name and the
 * gateway's key.
 */
@Parcelize
@Serializable
data class PaymentMethod(
    val checkoutIcons: List<String>?,
    val paymentProviderName: String?,
    val gatewayName: String?,
) : Parcelable
