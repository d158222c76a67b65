/*
 * Builds PaymentActivity's launch intent from an id and a result type, and turns the intent it
 * finishes with back into a PaymentStatus.
 */
package com.peldalio.sdk.android.payment

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.peldalio.sdk.android.ResultType

/**
 * Starts the payment flow for an intent id and hands back the status it ended with; a flow left
 * without one gives Cancelled.
 */
class PaymentResultContract : ActivityResultContract<@JvmSuppressWildcards Pair<String, ResultType>, PaymentStatus>() {

    override fun createIntent(context: Context, input: Pair<String, ResultType>): Intent =
        Intent(context, PaymentActivity::class.java)
            .putExtra(PaymentActivity.PAYMENT_INTENT_ID, input.first)
            .putExtra(PaymentActivity.RESULT_TYPE, input.second)

    /**
     * The result code is ignored; an activity that ends without setting a result gives a null
     * intent, and so Cancelled.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PaymentStatus =
        intent?.getParcelableExtra(PaymentActivity.RESULT) ?: PaymentStatus.Cancelled
}
