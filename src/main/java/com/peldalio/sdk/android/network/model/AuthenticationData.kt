/*
 * Serializable holder pairing an optional User with an optional AuthToken, both defaulting to
 * null.
 */
package com.peldalio.sdk.android.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationData(
    val user: User? = null,
    val token: AuthToken? = null,
)
