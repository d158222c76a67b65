/*
 * Parcelable, serializable record of one payment transaction; every field is nullable, so readers
 * must handle any part, the maps included, being absent.
 */
package com.peldalio.sdk.android.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentTransaction(
    val id: String?,
    val date: String?,
    val status: String?,
    val paymentMethod: PaymentMethod?,
    val billingData: Map<String, String>?,
    val customerFields: Map<String, String>?,
    val customerFormAnswers: Map<String, String>?,
) : Parcelable
