/*
 * Every property carries @JvmField, so Java callers read plain public fields with no getters. root
 * holds the same view as rootView and is set once at construction.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Binding for the loyalty QR code dialog (dialog_loyalty_qr_code); the QR image is also read as
 * main.
 */
class LoyaltyQrCodeBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnClose: MaterialButton,
    @JvmField val ivQrCode: ImageView,
    @JvmField val loyaltyPoints: MaterialCardView,
    @JvmField val marginBottom: View,
    @JvmField val marginTop: View,
    @JvmField val titleLabel: TextView,
) {
    @JvmField
    val root: ConstraintLayout = rootView

    @JvmField
    val main: ImageView = ivQrCode
}
