/*
 * Holds the card intent id, result type and final status that CardActivity reads and writes.
 */
package com.peldalio.sdk.android.card

import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.ResultType

internal class CardActivityViewModel : ViewModel() {
    var cardIntentId: String? = null
    var resultType: ResultType? = null
    var cardStatus: CardStatus? = null
}
