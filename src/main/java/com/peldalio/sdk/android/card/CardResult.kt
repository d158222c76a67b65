/*
 * Carries the outcome of a card flow across Android and serialization boundaries. It is built from
 * the network result by converting the brand settings into the SDK's own model.
 */
package com.peldalio.sdk.android.card

import android.os.Parcelable
import com.peldalio.sdk.android.model.BrandSettings
import com.peldalio.sdk.android.model.toBrandSettings
import com.peldalio.shared.datasource.network.model.card.CardIntentResult
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * What a card flow ends with: the card intent's id and the merchant's brand settings.
 */
@Parcelize
@Serializable
data class CardResult(
    val id: String?,
    val brandSettings: BrandSettings?,
) : Parcelable

/**
 * The id is copied as it is. Brand settings are converted only when present, and null stays null.
 */
fun CardIntentResult.toCardResult(): CardResult =
    CardResult(
        id = id,
        brandSettings = brandSettings?.toBrandSettings(),
    )
