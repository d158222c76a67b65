/*
 * Decodes the server's error body. Every field is optional and defaults to null, and each entry of
 * errors stays undecoded JSON, so entries of any shape are accepted.
 */
package com.peldalio.shared.errorhandling

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The server's error body: {"error": {"code", "message", "errors": [{field: message}, ...]}}.
 */
@Serializable
data class NetworkApiErrorResponseModel(
    val error: NetworkApiError? = null,
)

@Serializable
data class NetworkApiError(
    val code: Int? = null,
    val message: String? = null,
    val errors: List<JsonElement>? = null,
)
