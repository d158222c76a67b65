/*
 * Decodes the login answer; every level is optional, so a partial or empty body decodes to nulls
 * instead of failing.
 */
package com.peldalio.shared.datasource.network.model.auth

import kotlinx.serialization.Serializable

/**
 * The login answer: {"data": {"user": {...}, "token": {"access", "refresh"}}}.
 */
@Serializable
data class AuthResponse(
    val data: AuthData? = null,
)

@Serializable
data class AuthData(
    val user: UserModel? = null,
    val token: TokenModel? = null,
)

/**
 * Same fields as the SDK's User model.
 */
@Serializable
data class UserModel(
    val isSuperuser: Boolean? = null,
    val name: String? = null,
    val id: String? = null,
    val email: String? = null,
    val isOrgAdmin: Boolean? = null,
)

@Serializable
data class TokenModel(
    val access: String? = null,
    val refresh: String? = null,
)
