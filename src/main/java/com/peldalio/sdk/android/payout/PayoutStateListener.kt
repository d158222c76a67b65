/*
 * Maps each shared PayoutState to the parcelable PayoutStatus the SDK hands back, converting any
 * attached result with toPayoutResult.
 */
package com.peldalio.sdk.android.payout

import com.peldalio.shared.domain.model.PayoutState

/**
 * The when has no else branch, so a new PayoutState subtype stops compilation until it is mapped
 * here; Cancelled is never produced by this mapping.
 */
internal fun PayoutState.toPayoutStatus(): PayoutStatus = when (this) {
    is PayoutState.Success -> PayoutStatus.Success(result = payoutResult.toPayoutResult())
    is PayoutState.Failed -> PayoutStatus.Failed(result = payoutResult.toPayoutResult(), errors = errors)
    is PayoutState.Error -> PayoutStatus.Error(errors = errors)
    is PayoutState.RequireExtraAction -> PayoutStatus.RequireExtraAction(
        actions = actions,
        result = payoutResult.toPayoutResult(),
    )
    is PayoutState.Redirect -> PayoutStatus.Redirect(
        redirectUrl = redirectUrl,
        result = payoutResult.toPayoutResult(),
    )
    is PayoutState.Unknown -> PayoutStatus.Unknown
}
