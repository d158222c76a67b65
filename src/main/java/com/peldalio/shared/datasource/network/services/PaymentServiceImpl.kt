/*
 * Fetches card, payment and payout details by intent id through GET requests. Each URL is the
 * environment's base URL, then the suffix that Type gives for that kind, then the id. The JSON
 * reply is decoded into the matching model. The three methods differ only in the Type suffix and
 * the result type.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.util.Environment
import com.peldalio.shared.util.Type
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url

class PaymentServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient,
) : PaymentService {


    override suspend fun getCardInformation(cardIntentId: String): CardDetails {
        return httpClient.get<CardDetails> {
            // The id is appended as is, with no escaping, so it must be a single path-safe segment
            // placed straight after the suffix.
            url("${environment.baseUrl}${Type.CARDS.resultSuffix}$cardIntentId")
        }
    }

    override suspend fun getPaymentInformation(paymentIntentId: String): PaymentInformation {
        return httpClient.get<PaymentInformation> {
            url("${environment.baseUrl}${Type.PAYMENT.resultSuffix}$paymentIntentId")
        }
    }

    override suspend fun getPayoutInformation(payoutIntentId: String): PayoutDetails {
        return httpClient.get<PayoutDetails> {
            url("${environment.baseUrl}${Type.PAYOUT.resultSuffix}$payoutIntentId")
        }
    }

}
