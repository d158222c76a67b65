package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

/**
 * A backend reply whose "data" member Retrofit's Gson converter reads as T.
 */
data class SoloResponse<T>(
    @SerializedName("data")
    val data: T? = null
)
