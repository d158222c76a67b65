package com.ixravel.loyalty

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.lahza.app.R
import com.ixravel.solosdk.api.models.objects.Loyalty
import bindings.RedeemLoyaltyBinding
import app.core.AppCache
import app.core.PreferencesStore
import app.core.InputValidator
import app.core.DimensionUtils
import app.loyalty.redeem.PointsTextWatcher
import base.BaseDialogFragment
import java.util.Locale

class RedeemLoyaltyDialog(@JvmField var loyalty: Loyalty?) : BaseDialogFragment() {

    var listener: OnAction? = null

    private var _binding: RedeemLoyaltyBinding? = null
    val binding: RedeemLoyaltyBinding
        get() = _binding ?: throw Error("binding should not be null")

    @JvmField
    var pendingRunnable: Runnable? = null
    @JvmField
    var handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_redeem_loyalty, group, false)
        // Every child of the layout must be present, as in a generated view binding
        fun requireChild(id: Int): View = view.findViewById<View>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Views that are only type-checked and not kept still must exist, so a layout change that
        // drops them fails here.
        val availableLabel = requireChild(R.id.available_label) as AppCompatTextView
        val btnApply = requireChild(R.id.btn_apply) as MaterialButton
        val btnCancel = requireChild(R.id.btnCancel) as MaterialButton
        val btnUseAll = requireChild(R.id.btn_use_all) as MaterialButton
        val howMuchLabel = requireChild(R.id.how_much_label) as AppCompatTextView
        requireChild(R.id.loyalty_image) as ImageView
        val loyaltyLabel = requireChild(R.id.loyalty_label) as AppCompatTextView
        requireChild(R.id.loyalty_points) as MaterialCardView
        val pointsInSar = requireChild(R.id.pointsInSar) as TextInputEditText
        requireChild(R.id.pointsInSarButtonsContainer) as LinearLayout
        requireChild(R.id.pointsInSarContainer) as ConstraintLayout
        requireChild(R.id.pointsLayout) as ConstraintLayout
        val tvErrorPointsInSar = requireChild(R.id.tvErrorPointsInSar) as AppCompatTextView
        _binding = RedeemLoyaltyBinding(
            rootView = view as ConstraintLayout,
            availableLabel = availableLabel,
            btnApply = btnApply,
            btnCancel = btnCancel,
            btnUseAll = btnUseAll,
            howMuchLabel = howMuchLabel,
            loyaltyLabel = loyaltyLabel,
            pointsInSar = pointsInSar,
            tvErrorPointsInSar = tvErrorPointsInSar
        )
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        loyalty?.apply {
            val label: String
            val amount: String
            // Whole-number check: 12.0 becomes 12 and back to 12.0, which is equal, so the plain
            // number format is used; 12.5 becomes 12.0, which differs, so the amount format is
            // used.
            if (this.attributes.currentBalanceAmount.toInt().toDouble() == this.attributes.currentBalanceAmount) {
                // The translated template carries "(x)" for the points and "(y)" for the money
                // value; both are filled in below.
                label = AppCache.getInstance().getTranslationOrDefault("points_conversion_label", "(x) Points ((y))")
                    .replace("(x)", PreferencesStore.getInstance().loyalty.attributes.currentBalance.toString())
                amount = InputValidator.localizeDigits(this.attributes.currentBalanceAmount.toString())
            } else {
                label = AppCache.getInstance().getTranslationOrDefault("points_sar_label", "(x) Points ((y))")
                    .replace(
                        "(x)",
                        InputValidator.formatAmount(PreferencesStore.getInstance().loyalty.attributes.currentBalance.toDouble())
                    )
                amount = InputValidator.formatAmount(this.attributes.currentBalanceAmount)
            }
            // "(y)" becomes the amount plus the currency symbol in upper case, e.g. "150 Points
            // (15 SAR)".
            binding.loyaltyLabel.text =
                label.replace("(y)", "$amount ${AppCache.getInstance().getConcept().currencySymbol.lowercase(Locale.getDefault()).uppercase(
                    Locale.ROOT)}")
        }
        binding.btnUseAll.setOnClickListener {
            // "Use all" copies the balance from AuthUtil, not from the loyalty passed to this
            // dialog; the text watcher then sees the new text like typed input.
            binding.pointsInSar.setText(PreferencesStore.getInstance().loyalty.attributes.currentBalance.toString())
        }
        binding.btnCancel.setOnClickListener {
            disableApplyButton()
            listener?.cancel()
            dismiss()
        }
        // Apply starts disabled and is only re-enabled through enableApplyButton.
        disableApplyButton()
        binding.btnApply.setOnClickListener {
            if (binding.pointsInSar.text?.isNotEmpty() == true) {
                // toInt throws NumberFormatException for text that is not a plain integer or is
                // beyond Int range.
                val points = binding.pointsInSar.text.toString().toInt()
                listener?.onPointsApplied(points)
                disableApplyButton()
                binding.pointsInSar.text?.clear()
                dismiss()
            } else {
                // An empty field still reports to the listener, with 0 points, and then closes the
                // dialog.
                listener?.onPointsApplied(0)
                disableApplyButton()
                binding.pointsInSar.text?.clear()
                dismiss()
            }
        }
        binding.pointsInSar.addTextChangedListener(PointsTextWatcher(this))
        val provider = AppCache.getInstance()
        binding.btnCancel.text = provider.getTranslationOrDefault("cancel", "CANCEL").uppercase()
        binding.btnUseAll.text = provider.getTranslationOrDefault("use_all", "USE ALL".uppercase())
        binding.btnApply.text = provider.getTranslationOrDefault("apply", "APPLY").uppercase()
        binding.howMuchLabel.text = provider.getTranslationOrDefault("points_to_redeem", "HOW MANY POINTS WOULD YOU LIKE TO REDEEM?")
        binding.availableLabel.text = provider.getTranslationOrDefault("available_loyalty_points", "Available Loyalty Points")
        binding.pointsInSar.hint = provider.getTranslationOrDefault("enter_points_amount_here", "Enter points amount here")
    }

    override fun show(
        manager: FragmentManager,
        s: String?
    ) {
        // As in the other dialog, an IllegalStateException on commit is logged and the dialog is
        // not shown.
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

        // The attached context wins over the activity; with neither implementing OnAction, apply
        // and cancel are not reported to anyone.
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
        _binding = null
        listener = null
        super.onDestroy()
    }

    /**
     * With no context, as after detach, only the enabled state changes and the tint stays as it
     * was.
     */
    fun disableApplyButton() {
        binding.btnApply.isEnabled = false
        context?.let { binding.btnApply.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.gray_light)) }
    }

    /**
     * The tint comes from the theme color, so the enabled look follows the current theme.
     */
    fun enableApplyButton() {
        binding.btnApply.isEnabled = true
        context?.let { binding.btnApply.backgroundTintList = ColorStateList.valueOf(DimensionUtils.getThemeColor(it)) }
    }

    companion object

    interface OnAction {
        fun onPointsApplied(points: Int)
        fun cancel()
    }
}
