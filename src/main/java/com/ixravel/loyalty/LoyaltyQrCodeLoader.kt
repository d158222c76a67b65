/*
 * Draws the dialog's title as a QR code in the calling coroutine, then sets it on the main thread
 * only if the dialog is still added; without a context nothing is done.
 */
package com.ixravel.loyalty

import app.core.QRHelper

/**
 * Draws the QR code of the customer loyalty dialog's data (its title) and sets it on the dialog's
 * image once ready.
 */
suspend fun loadLoyaltyQrCode(dialog: CustomerLoyaltyDialog) {
    val context = dialog.context ?: return
    val drawable = QRHelper(context).generateQR(dialog.title)
    dialog.activity?.runOnUiThread {
        if (dialog.isAdded) {
            dialog.binding.ivQrCode.setImageDrawable(drawable)
        }
    }
}
