/*
 * Each read is a cold flow that emits exactly one state: the server's intent mapped by its state
 * string, or Error if the call throws. The three readers share errorMessages and one mapper
 * instance. They differ only in which mapping they apply.
 */
package com.peldalio.shared.domain.usecase

import com.peldalio.shared.datasource.network.model.card.CardIntentResult
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentResult
import com.peldalio.shared.datasource.network.model.payout.PayoutIntentResult
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.domain.extensions.toStringContent
import com.peldalio.shared.domain.model.CardState
import com.peldalio.shared.domain.model.PaymentState
import com.peldalio.shared.domain.model.PayoutState
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Reads an intent from the server and tells its state; a failed call gives the Error state with
 * the server's messages.
 */
class PaymentInformationUseCase(
    private val paymentService: PaymentService,
) {
    private val errorMapper = NetworkErrorMapper()

    fun getPaymentInformation(paymentIntentId: String): CommonFlow<PaymentState> = flow {
        // A reply whose data is null maps to Unknown, not Error, because only a thrown failure
        // reaches the catch.
        emit(paymentService.getPaymentInformation(paymentIntentId).data.toPaymentState())
    }.catch {
        emit(PaymentState.Error(errorMessages(it)))
    }.asCommonFlow()

    fun getCardInformation(cardIntentId: String): CommonFlow<CardState> = flow {
        emit(paymentService.getCardInformation(cardIntentId).data.toCardState())
    }.catch {
        emit(CardState.Error(errorMessages(it)))
    }.asCommonFlow()

    fun getPayoutInformation(payoutIntentId: String): CommonFlow<PayoutState> = flow {
        emit(paymentService.getPayoutInformation(payoutIntentId).data.toPayoutState())
    }.catch {
        emit(PayoutState.Error(errorMessages(it)))
    }.asCommonFlow()

    /**
     * Prefers the field messages and falls back to the plain message only when there are none. For
     * example, errors [] with message "timeout" gives ["timeout"], and a null message gives an
     * empty list.
     */
    private fun errorMessages(throwable: Throwable): List<String> {
        val error = errorMapper.map(throwable)
        return error.errors.ifEmpty { listOfNotNull(error.message) }
    }

    private fun PaymentIntentResult?.toPaymentState(): PaymentState {
        val result = this ?: return PaymentState.Unknown
        // States are matched by exact, case-sensitive string equality against the constants below,
        // so "success" or any new state falls to Unknown.
        return when (result.state) {
            SUCCESS -> PaymentState.Success(result)
            FAILED -> PaymentState.Failed(result, result.errors.orEmpty().toStringContent())
            REQUIRE_EXTRA_ACTION -> PaymentState.RequireExtraAction(result.actions.orEmpty().toStringContent(), result)
            // A missing redirect block gives an empty URL instead of null.
            REDIRECT -> PaymentState.Redirect(result, result.redirect?.redirect_url.orEmpty())
            else -> PaymentState.Unknown
        }
    }

    private fun CardIntentResult?.toCardState(): CardState {
        val result = this ?: return CardState.Unknown
        // Cards have no extra-action or redirect states, so those strings map to Unknown here.
        return when (result.state) {
            SUCCESS -> CardState.Success(result)
            FAILED -> CardState.Failed(result)
            else -> CardState.Unknown
        }
    }

    private fun PayoutIntentResult?.toPayoutState(): PayoutState {
        val result = this ?: return PayoutState.Unknown
        return when (result.state) {
            SUCCESS -> PayoutState.Success(result)
            FAILED -> PayoutState.Failed(result, result.errors.orEmpty().toStringContent())
            REQUIRE_EXTRA_ACTION -> PayoutState.RequireExtraAction(result.actions.orEmpty().toStringContent(), result)
            REDIRECT -> PayoutState.Redirect(result, result.redirect?.redirect_url.orEmpty())
            else -> PayoutState.Unknown
        }
    }

    /**
     * The state strings the server sends; all three mappings compare against them.
     */
    companion object {
        const val SUCCESS = "SUCCESS"
        const val FAILED = "FAILED"
        const val REQUIRE_EXTRA_ACTION = "REQUIRE_EXTRA_ACTION"
        const val REDIRECT = "REDIRECT"
    }
}
