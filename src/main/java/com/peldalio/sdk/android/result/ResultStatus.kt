/*
 * Models the outcome shown on the result screen as a sealed Parcelable hierarchy, each variant
 * fixing its drawable through the constructor. Outcomes without data are objects. Redirect and
 * RequireExtraActions are classes because they carry a URL or an action list for @Parcelize to
 * write into the parcel.
 */
package com.peldalio.sdk.android.result

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.peldalio.sdk.android.R
import kotlinx.parcelize.Parcelize

/**
 * Result status
 *
 * @hide
 */
internal sealed class ResultStatus(
    @DrawableRes val icon: Int,
) : Parcelable {

    @Parcelize
    object Success :
        ResultStatus(
            icon = R.drawable.ic_payment_success,
        )

    @Parcelize
    object Failed :
        ResultStatus(
            icon = R.drawable.ic_payment_rejected,
        )

    /**
     * Redirect reuses the success icon rather than a pending one.
     */
    @Parcelize
    class Redirect(
        val redirectUrl: String,
    ) : ResultStatus(
            icon = R.drawable.ic_payment_success,
        )

    @Parcelize
    class RequireExtraActions(
        val actions: List<String>,
    ) : ResultStatus(
            icon = R.drawable.ic_payment_pending,
        )

    /**
     * Unknown and Errors share one icon, so the icon alone cannot tell them apart.
     */
    @Parcelize
    object Unknown :
        ResultStatus(
            icon = R.drawable.ic_wallet_alert,
        )

    @Parcelize
    object Errors :
        ResultStatus(
            icon = R.drawable.ic_wallet_alert,
        )

    @Parcelize
    object Cancelled :
        ResultStatus(
            icon = R.drawable.ic_wallet_remove,
        )
}
