/*
 * Holds which payment intent to query and publishes each answer, mapped to PaymentStatus, through
 * paymentStatus.
 */
package com.peldalio.sdk.android.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldalio.sdk.android.BaseViewModel

/**
 * Asks the server for the payment intent's state when the page reports a status.
 */
internal class PaymentViewModel : BaseViewModel() {
    var paymentId: String? = null

    private val _paymentStatus = MutableLiveData<PaymentStatus>()
    val paymentStatus: LiveData<PaymentStatus>
        get() = _paymentStatus

    override fun getStatus() {
        // With no paymentId set, nothing is requested and observers receive no value.
        val id = paymentId ?: return
        paymentModule.paymentInformationUseCase.getPaymentInformation(id).collectCommon(viewModelScope) {
            // Each new answer replaces the last one, and observers that start later still receive
            // the latest.
            _paymentStatus.value = it.toPaymentStatus()
        }
    }
}
