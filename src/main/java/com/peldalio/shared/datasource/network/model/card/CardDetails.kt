/*
 * Decodes a card intent's result; every field defaults to null, so keys the server omits do not
 * fail decoding.
 */
package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.BrandSettingsModel
import kotlinx.serialization.Serializable

/**
 * A card intent as the server reports it: {"data": {"id", "state", "brandSettings"}}, where state
 * is SUCCESS or FAILED (anything else is unknown).
 */
@Serializable
data class CardDetails(
    val data: CardIntentResult? = null,
)

/**
 * state is kept as raw text rather than as an enum.
 */
@Serializable
data class CardIntentResult(
    val id: String? = null,
    val state: String? = null,
    val brandSettings: BrandSettingsModel? = null,
)
