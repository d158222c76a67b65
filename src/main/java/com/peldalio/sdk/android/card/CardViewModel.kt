/*
 * Turns a page status report into a request for the card intent's current state. It posts the
 * mapped CardStatus to the LiveData that CardFragment observes. The request needs cardId, which
 * the fragment sets before the page loads.
 */
package com.peldalio.sdk.android.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldalio.sdk.android.BaseViewModel

/**
 * Asks the server for the card intent's state when the page reports a status.
 */
internal class CardViewModel : BaseViewModel() {
    var cardId: String? = null

    private val _cardStatus = MutableLiveData<CardStatus>()
    val cardStatus: LiveData<CardStatus>
        get() = _cardStatus

    override fun getStatus() {
        // Without an id no request is made and no status is posted.
        val id = cardId ?: return
        paymentModule.paymentInformationUseCase.getCardInformation(id).collectCommon(viewModelScope) {
            // Each emitted state is mapped and replaces the previous value, so observers see only
            // the latest status.
            _cardStatus.value = it.toCardStatus()
        }
    }
}
