/*
 * Plain fields with no observers; because a ViewModel outlives configuration changes, these values
 * survive while the activity is recreated.
 */
package com.peldalio.sdk.android.payment

import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.ResultType

/**
 * Holds the values PaymentActivity reads from its extras; PaymentFragment writes paymentStatus,
 * and a null one is reported as Cancelled on exit.
 */
internal class PaymentActivityViewModel : ViewModel() {
    var paymentIntentId: String? = null
    var resultType: ResultType? = null
    var paymentStatus: PaymentStatus? = null
}
