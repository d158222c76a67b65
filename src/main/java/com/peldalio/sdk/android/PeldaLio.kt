/*
 * Holds the SDK's own Koin application and starts the payment, card or payout activity for an
 * intent id. The launcher passed in receives the flow's result as a pair of a String and the
 * chosen ResultType.
 */
package com.peldalio.sdk.android

import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.card.CardActivity
import com.peldalio.sdk.android.payment.PaymentActivity
import com.peldalio.sdk.android.payout.PayoutActivity
import org.koin.core.KoinApplication

object PeldaLio {
    /**
     * Kept apart from any globally started Koin, so the host app's container is not touched;
     * PeldaLioSdkKoinComponent resolves dependencies from this instance.
     */
    internal val koinApplication = KoinApplication.init()

    /**
     * Runs on the first access to the object, so peldaLioModule is loaded before any flow starts
     * or koinApplication is read.
     */
    init {
        koinApplication.modules(listOf(peldaLioModule))
    }

    /**
     * Unless the caller passes another value, resultType is RESULT_SCREEN_WITH_CALLBACK, and the
     * same default applies to the card and payout flows.
     */
    fun startPaymentFlow(
        paymentIntentId: String,
        launcher: ActivityResultLauncher<Pair<String, ResultType>>,
        resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
    ) {
        PaymentActivity.start(paymentIntentId, resultType, launcher)
    }

    fun startCardFlow(
        cardIntentId: String,
        launcher: ActivityResultLauncher<Pair<String, ResultType>>,
        resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
    ) {
        CardActivity.start(cardIntentId, resultType, launcher)
    }

    fun startPayoutFlow(
        payoutIntentId: String,
        launcher: ActivityResultLauncher<Pair<String, ResultType>>,
        resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
    ) {
        PayoutActivity.start(payoutIntentId, resultType, launcher)
    }
}
