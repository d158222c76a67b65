/*
 * On click, opens a WhatsApp chat with the trimmed number through a send URL pinned to the
 * WhatsApp package. It falls back to the WhatsApp store page when that app can't handle the intent
 * or any step throws.
 */
package com.ixravel.history.views

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View

import com.ixravel.main.MainActivity

class WhatsAppClickMain(val activity: MainActivity, val phoneNumber: String, val fragment: OrderFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val manager: PackageManager = activity.packageManager
            val i = Intent(Intent.ACTION_VIEW)
            val url = "https://api.whatsapp.com/send?phone=${phoneNumber.trim { it <= ' ' }}"
            i.setPackage("com.whatsapp")
            i.data = Uri.parse(url)
            // resolveActivity returns null when no installed app, here only WhatsApp, accepts the
            // intent, so that case goes to the store page.
            if (i.resolveActivity(manager) != null) {
                fragment.startActivity(i)
            } else {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.whatsapp")
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.whatsapp")
                )
            )
        }
    }
}
