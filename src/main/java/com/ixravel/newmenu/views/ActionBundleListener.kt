/*
 * Reacts once to the auth_result fragment result on the menu screen. It reads action_type and
 * action_value from the bundle and hands the value to the fragment's matching opener.
 */
package com.ixravel.newmenu.views

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import kotlin.jvm.internal.Lambda

class ActionBundleListener(
    private val fragment: NewMenuFragment
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        fragment.clearFragmentResultListener("auth_result")
        // If action_type is missing, or is not one of the four types listed, the call ends with no
        // action. Both product and item open an item.
        bundle.getString("action_type")?.let { actionType ->
            when (actionType) {
                "product" -> {
                    fragment.openItem(bundle.getString("action_value").orEmpty())
                }
                "url" -> {
                    val uri = Uri.parse(bundle.getString("action_value"))
                    fragment.openUrl(uri)
                }
                "item" -> {
                    fragment.openItem(bundle.getString("action_value").orEmpty())
                }
                "category" -> {
                    fragment.showCategory(bundle.getString("action_value").orEmpty())
                }
            }
        }
    }
}
