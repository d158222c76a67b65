/*
 * Click handler that builds an https maps directions URI for driving to the store held in the
 * shared ref and starts a VIEW intent with it. The destination always comes from the store's
 * coordinates. The user's cached order position is added as the origin only when location is
 * available.
 */
package com.ixravel.order.views

import android.content.Intent
import android.net.Uri
import android.view.View
import app.core.AppCache
import app.core.InputValidator
import com.ixravel.solosdk.api.models.objects.Store
import kotlin.jvm.internal.Ref

internal class OpenDirectionsClickListener(
    `$stores`: Ref.ObjectRef<Store?>,
    `$fragment`: OrderTypeFragment
) : View.OnClickListener {
    val `stores`: Ref.ObjectRef<Store?> = `$stores`
    val `fragment`: OrderTypeFragment = `$fragment`
    override fun onClick(v: View) {
        // The destination is the store's latitude and longitude joined by a comma, for example
        // 40.1,-73.9.
        val gmmIntentUri = Uri.Builder()
            .scheme("https")
            .authority("www.google.com")
            .appendPath("maps")
            .appendPath("dir")
            .appendPath("")
            .appendQueryParameter("api", "1")
            .appendQueryParameter("travelmode", "driving")
            .appendQueryParameter(
                "destination",
                (stores.element?.attributes?.lat.toString() + ',') + stores.element?.attributes?.lng
            )
        // When location is not available the origin parameter is left out and only the destination
        // is sent.
        if (InputValidator.isLocationAvailable()) {
            gmmIntentUri.appendQueryParameter(
                "origin",
                AppCache.getInstance().orderLatitude.toString() + "," + AppCache.getInstance().orderLongitude.toString()
            )
        }
        val mapIntent = Intent("android.intent.action.VIEW", gmmIntentUri.build())
        // Any exception from starting the activity is printed and otherwise ignored. When the
        // fragment has no activity, nothing is started.
        try {
            fragment.activity?.startActivity(mapIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
