/*
 * Every field has a null default, so a JSON object that lacks any of these keys still decodes.
 */
package com.peldalio.sdk.android.network.model

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val isSuperuser: Boolean? = null,
    val name: String? = null,
    val id: String? = null,
    val email: String? = null,
    val isOrgAdmin: Boolean? = null,
)
