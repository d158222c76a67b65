/*
 * Payment intent data with every field nullable. It can travel in Android bundles as a Parcelable
 * and be encoded with kotlinx.serialization.
 */
package com.peldalio.sdk.android.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentIntent(
    val id: String?,
    val amount: Double?,
    val amountValue: String?,
    val currency: String?,
    val isLive: Boolean?,
    val selectedMethod: String?
) : Parcelable
