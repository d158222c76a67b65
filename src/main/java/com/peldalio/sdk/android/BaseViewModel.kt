/*
 * Gives the SDK's view models a production network stack and a loading flag, and turns a page URL
 * that carries a non-empty "status" query parameter into a status refresh. Subclasses supply
 * getStatus, which onStatusChanged calls only after setting the loading flag to true.
 */
package com.peldalio.sdk.android

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.util.Environment

abstract class BaseViewModel : ViewModel() {
    val environment = Environment.Production
    /**
     * Built on first access to paymentModule, so no network module exists until a subclass uses
     * payments.
     */
    private val networkModule by lazy { NetworkModule(environment, false) }
    val paymentModule: PaymentInformationModule by lazy { PaymentInformationModule(networkModule) }

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    abstract fun getStatus()
    fun onStatusChanged(url: String?) {
        url?.let {
            val uri = Uri.parse(it)
            val status = uri.getQueryParameter("status")
            if (!status.isNullOrEmpty()) {
                // Set before getStatus so observers show loading first; LiveData's value setter
                // must run on the main thread.
                _loadingState.value = true
                getStatus()
            }
        }
    }
}
