/*
 * Maps the domain card state onto CardStatus. Success and Failed carry the converted result, Error
 * carries its messages, and Unknown maps to Unknown. Cancelled is never produced here.
 */
package com.peldalio.sdk.android.card

import com.peldalio.shared.domain.model.CardState

internal fun CardState.toCardStatus(): CardStatus = when (this) {
    is CardState.Success -> CardStatus.Success(result = cardResult.toCardResult())
    is CardState.Failed -> CardStatus.Failed(result = cardResult.toCardResult())
    is CardState.Error -> CardStatus.Error(errors = errors)
    is CardState.Unknown -> CardStatus.Unknown
}
