/*
 * Turns payment, card and payout results into JSON strings with the default kotlinx Json
 * configuration. This configuration omits properties that still hold their default values.
 */
package com.peldalio.sdk.android

import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.payment.PaymentResult
import com.peldalio.sdk.android.payout.PayoutResult
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PeldaLioUtils {
    /**
     * Each result type must be marked serializable, or encodeToString fails with an exception.
     */
    fun convertPaymentResultToJson(value: PaymentResult): String {
        return Json.encodeToString(value)
    }

    fun convertCardResultToJson(value: CardResult): String {
        return Json.encodeToString(value)
    }

    fun convertPayoutResultToJson(value: PayoutResult): String {
        return Json.encodeToString(value)
    }
}
