/*
 * Maps a shared AuthResponse onto the SDK's own AuthenticationData by copying its user and token
 * fields.
 */
package com.peldalio.sdk.android.network.model

import com.peldalio.shared.datasource.network.model.auth.AuthResponse

fun AuthResponse.toAuthData(): AuthenticationData? {
    val userCopy = if (data?.user != null) {
        data?.user.let {
            // Arguments go by position, so their order must match User's constructor.
            User(
                it?.isSuperuser,
                it?.name,
                it?.id,
                it?.email,
                it?.isOrgAdmin,
            )
        }
    } else {
        null
    }

    val tokenCopy = if (data?.token != null) {
        data?.token.let {
            AuthToken(
                it?.access,
                it?.refresh
            )
        }
    } else {
        null
    }

    // Without data the result is null, not an object holding two nulls.
    return if (data != null) {
        AuthenticationData(userCopy, tokenCopy)
    } else {
        null
    }

}
