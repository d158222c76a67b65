/*
 * Shows a confirmation dialog for cancelling an order and reports the user's choice to its host.
 * The host is found in onAttach, first as the activity and then as the parent fragment, and is
 * cleared again in onDestroy. onCreateView inflates the layout and checks that each view the
 * dialog needs is present. onStart sizes and styles the window, and onViewCreated fills the texts
 * from translations and wires the two buttons to the host's callbacks.
 */
package com.ixravel.history.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lahza.app.R
import app.core.AppCache

class CancelOrderDialog : DialogFragment() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    /**
     * Holds the host found in onAttach and is nulled in onDestroy; clicks use safe calls, so with
     * no host a click does nothing beyond its own dismiss.
     */
    @JvmField var listener: OnAction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title bar has to be removed before the dialog gets its content, so this runs here,
        // before the inflated view is returned.
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val view = inflater.inflate(R.layout.dialog_cancel_order, container, false)
        // every one of these views has to be present in the layout
        val requiredIds = intArrayOf(
            R.id.btn_back,
            R.id.btn_cancel,
            R.id.card,
            R.id.center,
            com.garvatro.R.id.content,
            R.id.label_desc,
            com.garvatro.R.id.title
        )
        // Fails at once and names the missing view, for example "Missing required view with ID:
        // com.lahza.app:id/btn_cancel", so the non-null assertions in onViewCreated can rely on
        // these lookups.
        for (id in requiredIds) {
            if (view.findViewById<View>(id) == null) {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so when both the activity and the parent fragment
        // implement OnAction, the activity receives the callbacks.
        listener = if (context is OnAction) {
            context
        } else if (parentFragment is OnAction) {
            parentFragment as OnAction
        } else {
            null
        }

    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    /**
     * Callbacks for the host: onCancelConfirmed after the cancel button has dismissed the dialog,
     * onBack when the back button is tapped.
     */
    interface OnAction {
        fun onCancelConfirmed()
        fun onBack()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Stretches the window to the full width with a height that follows the content, and a
            // transparent window background so only the layout's own views draw.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
            it.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // finally change the color:
            it.window!!.setStatusBarColor(typedValue.data)
        }
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancelBtn = view.findViewById<TextView>(R.id.btn_cancel)!!
        val backBtn = view.findViewById<TextView>(R.id.btn_back)!!
        val titleTXT = view.findViewById<TextView>(com.garvatro.R.id.title)!!
        val descTXT = view.findViewById<TextView>(R.id.label_desc)!!
        titleTXT.text = AppCache.getInstance().getTranslationOrDefault("cancel_order", "CANCEL ORDER")
        descTXT.text = AppCache.getInstance().getTranslationOrDefault("are_you_sure_you_want_to_cancel", "Are you sure you want to cancel this order? This can't be undone.")
        backBtn.text = AppCache.getInstance().getTranslationOrDefault("back", "Back")
        cancelBtn.text = AppCache.getInstance().getTranslationOrDefault("yes_cancel", "Yes, cancel")
        // The dialog is dismissed before the host is told; the listener is still set here because
        // onDestroy, which clears it, runs later.
        cancelBtn.setOnClickListener() {
            dismiss(); listener?.onCancelConfirmed()
        }
        // Back does not dismiss the dialog itself, so closing it is left to the host's onBack.
        backBtn.setOnClickListener() {
            listener?.onBack()
        }
    }
 
}
