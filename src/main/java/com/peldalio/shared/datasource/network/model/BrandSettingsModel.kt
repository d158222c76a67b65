/*
 * Carries optional branding settings decoded with kotlinx.serialization; every field defaults to
 * null, so a payload may omit any key.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BrandSettingsModel(
    val brandPrimaryColor: String? = null,
    val brandAccentColor: String? = null,
    val icon: String? = null,
    val privacyPolicy: String? = null,
    val termsOfService: String? = null,
    val hideHeader: Boolean? = null,
    val hideAmountSidebar: Boolean? = null
)
