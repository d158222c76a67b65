/*
 * Decodes the sandbox's demo-intent reply. Every field defaults to null, so a reply missing the
 * wrapper or any id still decodes.
 */
package com.peldalio.shared.datasource.network.model.sandbox

import kotlinx.serialization.Serializable

/**
 * Intents made on the sandbox for trying the flows: {"data": {"paymentIntentId", ...}}.
 */
@Serializable
data class DemoIntentResponse(
    val data: DemoIntents? = null,
)

@Serializable
data class DemoIntents(
    val paymentIntentId: String? = null,
    val payoutIntentId: String? = null,
    val cardIntentId: String? = null,
)
