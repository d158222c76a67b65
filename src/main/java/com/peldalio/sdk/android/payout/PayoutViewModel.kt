/*
 * Holds which payout intent to query and publishes each answer, mapped through toPayoutStatus, on
 * payoutStatus.
 */
package com.peldalio.sdk.android.payout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldalio.sdk.android.BaseViewModel

/**
 * Asks the server for the payout intent's state when the page reports a status.
 */
internal class PayoutViewModel : BaseViewModel() {
    var payoutId: String? = null

    private val _payoutStatus = MutableLiveData<PayoutStatus>()
    val payoutStatus: LiveData<PayoutStatus>
        get() = _payoutStatus

    override fun getStatus() {
        // Without a payoutId the call returns at once and observers receive nothing.
        val id = payoutId ?: return
        paymentModule.paymentInformationUseCase.getPayoutInformation(id).collectCommon(viewModelScope) {
            // Each answer overwrites the previous status; late observers still get the newest one.
            _payoutStatus.value = it.toPayoutStatus()
        }
    }
}
