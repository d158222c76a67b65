/*
 * Activity-scoped state written and read by both PayoutActivity and PayoutFragment; all fields
 * start null.
 */
package com.peldalio.sdk.android.payout

import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.ResultType

internal class PayoutActivityViewModel: ViewModel() {
    var payoutIntentId: String? = null
    var resultType: ResultType? = null
    var payoutStatus: PayoutStatus? = null
}
