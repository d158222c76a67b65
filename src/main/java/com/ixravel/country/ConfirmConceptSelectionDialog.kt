/*
 * Full-screen confirmation dialog that warns the cart will be cleared when switching stores. The
 * message and button labels come from AppCache translations, with English defaults. The host
 * listener is resolved in onAttach, from the activity or else the parent fragment. Each button
 * dismisses the dialog and then calls onYes or onBack. Both the binding and the listener are
 * cleared in onDestroy.
 */
package com.ixravel.country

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
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.lahza.app.R
import app.core.AppCache
import app.binding.SimpleBinding
import base.BaseDialogFragment

class ConfirmConceptSelectionDialog : BaseDialogFragment() {
    private var _binding: SimpleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy.
     */
    private val binding get() = _binding ?: throw Error("binding should not be null")
    private var _onDialogAction: OnDialogAction? = null
    private val onDialogAction: OnDialogAction
        get() {
            // Throws when neither the activity nor the parent fragment implements OnDialogAction,
            // so a click then fails.
            return _onDialogAction ?: throw Error("onDialogAction should not be null")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = inflater.inflate(R.layout.dialog_confirm_concept_selection, container, false)
        _binding = SimpleBinding.bind(root)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins when both hosts implement the interface.
        _onDialogAction =
            if (context is OnDialogAction) context else if (parentFragment is OnDialogAction) parentFragment as OnDialogAction else null
    }

    override fun onDestroy() {
        _binding = null
        _onDialogAction = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Stretches the window to full screen with a transparent background, so the layout
            // draws its own backdrop.
            it.window!!.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val value = TypedValue()
            // The status bar color only takes effect while the window draws the system bar
            // backgrounds.
            it.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.window!!.statusBarColor = value.data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! checks throw if the layout lacks these ids.
        val noButton = view.findViewById<MaterialButton>(R.id.no)!!
        val yesButton = view.findViewById<MaterialButton>(R.id.yes)!!
        view.findViewById<TextView>(com.garvatro.R.id.message)!!.text =
            AppCache.getInstance().getTranslationOrDefault(
                "multi_country_switch_message",
                "Your current items in the cart will be removed. Do you want to proceed switching to another store?"
            )

        noButton.text = AppCache.getInstance().getTranslationOrDefault("no_caps", "NO")
        yesButton.text = AppCache.getInstance().getTranslationOrDefault("yes_caps", "YES")

        // The dialog closes first, then the host is told to proceed.
        yesButton.setOnClickListener {
            dismiss()
            onDialogAction.onYes()
        }
        noButton.setOnClickListener {
            dismiss()
            onDialogAction.onBack()
        }

    }

    interface OnDialogAction {
        fun onYes()
        fun onBack()
    }

    companion object {
        /**
         * Takes no arguments, so nothing needs restoring from a Bundle.
         */
        fun newInstance(): ConfirmConceptSelectionDialog = ConfirmConceptSelectionDialog()

        /**
         * The yes button's click: the dialog closes, then the host switches.
         */
        @JvmStatic
        fun handleYes(dialog: ConfirmConceptSelectionDialog, view: View) {
            dialog.dismiss()
            // Throws the same Error as a click when no host listener was found.
            dialog.onDialogAction.onYes()
        }
    }
}
