/*
 * Snake_case property names serve directly as the serialized keys; both fields default to null.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Redirect(
    val redirect_url: String? = null,
    val redirect_strategy: String? = null,
)
