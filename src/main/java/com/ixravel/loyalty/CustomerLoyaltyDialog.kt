/*
 * Shows a full-screen loyalty QR code dialog. onCreateView inflates the layout and packs its views
 * into a binding, and onViewCreated starts loadLoyaltyQrCode in a coroutine and sets translated
 * texts. onStart then sizes the window. The binding lives from onCreateView until onDestroy, and
 * onAttach picks up a host implementing OnAction. show uses a plain add transaction, so a late
 * call is logged rather than crashing.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lahza.app.R
import app.core.AppCache
import app.binding.LoyaltyQrCodeBinding as CartBinding
import base.BaseDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.widget.ImageView
import android.widget.TextView

class CustomerLoyaltyDialog(var title: String = ""): BaseDialogFragment() {

    private var _binding: CartBinding? = null
    /**
     * Throws an Error when read before onCreateView or after onDestroy, so only callbacks in
     * between may reach views through it.
     */
    val binding: CartBinding
        get() = _binding ?: throw Error("binding should not be null")

    private var listener: OnAction? = null

    interface OnAction {
        fun onClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_loyalty_qr_code, group, false)
        // Every child of the layout must be present, as in a generated view binding
        fun requireChild(id: Int): View = view.findViewById<View>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The casts throw ClassCastException if a view has another type than expected, for example
        // a root that is not a ConstraintLayout.
        _binding = CartBinding(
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

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)

        // The coroutine is launched and not awaited, so the close button and texts below are set
        // while loadLoyaltyQrCode may still be running.
        GlobalScope.launch {
            loadLoyaltyQrCode(this@CustomerLoyaltyDialog)
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        val provider = AppCache.getInstance()
        // The close label is uppercased whether it comes from the translation or from the default.
        binding.btnClose.text = provider.getTranslationOrDefault("close", "CLOSE").uppercase()
        binding.titleLabel.text = provider.getTranslationOrDefault("loyalty_qr_code", "Loyalty QR Code")
    }

    override fun show(
        manager: FragmentManager,
        s: String?,
    ) {
        // commit throws IllegalStateException once the host has saved its state; catching it
        // leaves the dialog unshown and only logs the exception.
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, s)
            transaction.commit()
        } catch (e: IllegalStateException) {
            Log.d("ABSDIALOGFRAG", "Exception", e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context is checked before the activity; when neither implements OnAction the
        // listener stays null.
        listener = when {
            context is OnAction -> context
            activity is OnAction -> activity as OnAction
            else -> null
        }
    }

    override fun onStart() {
        super.onStart()
        val d = dialog
        if (d != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Filling the whole window with a transparent background leaves the layout to draw
            // everything visible. FLAG_BLUR_BEHIND applies to what lies behind, and ADJUST_PAN
            // moves the window rather than resizing it when the keyboard opens.
            d.window!!.setLayout(width, height)
            d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            d.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()
            val flag = WindowManager.LayoutParams.FLAG_BLUR_BEHIND
            d.window!!.addFlags(flag)
            d.window!!.statusBarColor = typedValue.data
        }
    }

    override fun onDestroy() {
        // Both references are dropped before super, so the destroyed fragment holds neither views
        // nor host.
        _binding = null
        listener = null
        super.onDestroy()
    }

    companion object
}
