/*
 * Shows a full-screen, transparent dialog with a QR code of qrData, a close button and two
 * translated labels. onCreateView builds the binding by hand from the inflated layout.
 * onViewCreated then draws the code on a background coroutine, hands the result back to the main
 * thread, and wires the button and texts. A close is reported through QrOnAction when onAttach
 * finds a host implementing it, and onDestroy drops both the binding and that listener.
 */
package com.ixravel.loyalty

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.binding.LoyaltyQrCodeBinding
import app.core.AppCache
import app.core.QRHelper
import app.dispatch.CallbackTask
import base.BaseDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lahza.app.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The customer's loyalty QR code, opened from the loyalty screen's toolbar. The code of [qrData]
 * is drawn off the main thread and set on the image when ready.
 */
class LoyaltyQrCodeDialog(var qrData: String = "") : BaseDialogFragment() {

    private var _binding: LoyaltyQrCodeBinding? = null
    /**
     * Throws when read before onCreateView has run or after onDestroy has cleared _binding.
     */
    val binding: LoyaltyQrCodeBinding
        get() = _binding ?: throw Error("binding should not be null")

    /**
     * Stays null unless the context or activity implements QrOnAction, in which case closes are
     * reported to it.
     */
    private var listener: QrOnAction? = null

    interface QrOnAction {
        fun onClose()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_loyalty_qr_code, group, false)
        // Fails at once with the missing view's resource name rather than later in a cast; the
        // root must also be a ConstraintLayout or the cast below throws.
        fun requireChild(id: Int): View = view.findViewById<View>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        _binding = LoyaltyQrCodeBinding(
            rootView = view as ConstraintLayout,
            btnClose = requireChild(R.id.btnClose) as MaterialButton,
            ivQrCode = requireChild(R.id.ivQrCode) as ImageView,
            loyaltyPoints = requireChild(R.id.loyalty_points) as MaterialCardView,
            marginBottom = requireChild(R.id.marginBottom),
            marginTop = requireChild(R.id.marginTop),
            titleLabel = requireChild(R.id.titleLabel) as TextView
        )
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val helper = QRHelper(view.context)
        // qrData is read here on the main thread, so a later change does not reach the code being
        // drawn.
        val data = qrData
        GlobalScope.launch {
            val drawable = helper.generateQR(data)
            // When the fragment has lost its activity by then, the drawable is dropped.
            activity?.runOnUiThread(CallbackTask(this@LoyaltyQrCodeDialog, drawable, 7))
        }
        binding.btnClose.setOnClickListener {
            // The dialog is dismissed before the host hears of it; with no implementing host
            // nothing else happens.
            dismiss()
            listener?.onClose()
        }
        val provider = AppCache.getInstance()
        binding.btnClose.text = provider.getTranslationOrDefault("close", "CLOSE").uppercase()
        binding.titleLabel.text = provider.getTranslationOrDefault("loyalty_qr_code", "Loyalty QR Code")
    }

    override fun show(manager: FragmentManager, s: String?) {
        try {
            val transaction = manager.beginTransaction()
            // commit throws IllegalStateException once the host has saved its state; the exception
            // is then only logged and the dialog is not shown.
            transaction.add(this, s)
            transaction.commit()
        } catch (e: IllegalStateException) {
            Log.d("ABSDIALOGFRAG", "Exception", e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            // The context is checked first; the activity is only the fallback.
            context is QrOnAction -> context
            activity is QrOnAction -> activity as QrOnAction
            else -> null
        }
    }

    override fun onStart() {
        super.onStart()
        val d = dialog
        if (d != null) {
            d.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            d.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            d.window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            // A new TypedValue's data is 0, so the status bar color is fully transparent.
            d.window!!.statusBarColor = TypedValue().data
        }
    }

    override fun onDestroy() {
        _binding = null
        listener = null
        super.onDestroy()
    }

    companion object
}
