/*
 * Serializable pair of access and refresh token strings, each defaulting to null.
 */
package com.peldalio.sdk.android.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthToken(
    val access: String? = null,
    val refresh: String? = null,
)
