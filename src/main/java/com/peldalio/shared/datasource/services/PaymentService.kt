/*
 * Contract for reading one card, payment or payout intent by its id. PaymentInformationUseCase
 * calls it and turns thrown failures into each kind's Error state.
 */
package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails

interface PaymentService {
    suspend fun getCardInformation(cardIntentId: String): CardDetails

    suspend fun getPaymentInformation(paymentIntentId: String): PaymentInformation

    suspend fun getPayoutInformation(payoutIntentId: String): PayoutDetails
}
