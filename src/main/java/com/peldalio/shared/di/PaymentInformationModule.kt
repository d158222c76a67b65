/*
 * Wires the intent-reading use case to a service built on the network module's environment and
 * client. Both are created lazily on the first read of paymentInformationUseCase and reused after
 * that.
 */
package com.peldalio.shared.di

import com.peldalio.shared.datasource.network.services.PaymentServiceImpl
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.domain.usecase.PaymentInformationUseCase

class PaymentInformationModule(
    private val networkModule: NetworkModule,
) {
    private val paymentService: PaymentService by lazy {
        PaymentServiceImpl(networkModule.environment, networkModule.httpClient)
    }

    val paymentInformationUseCase: PaymentInformationUseCase by lazy {
        PaymentInformationUseCase(paymentService)
    }
}
