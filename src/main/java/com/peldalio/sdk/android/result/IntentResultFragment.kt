/*
 * Shows the result screen for an intent from values packed into the fragment arguments.
 * getInstance stores the intent type, status and optional result under fixed keys, and onViewBound
 * reads them back and rejects a missing type or status. setupView then fills the status widget
 * with one layout chosen by status. After that it applies the brand header and payment details
 * only when a result is present. The status branch runs first, and the header and details steps
 * run after it for every status.
 */
package com.peldalio.sdk.android.result

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.base.BindingFragment
import com.peldalio.sdk.android.databinding.FragmentIntentResultBinding
import com.peldalio.sdk.android.extensions.copyToClipboard
import com.peldalio.sdk.android.extensions.toDateFormat
import com.peldalio.sdk.android.model.BrandSettings
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class IntentResultFragment : BindingFragment<FragmentIntentResultBinding>() {

    companion object {

        /**
         * These keys are shared by getInstance and onViewBound, so changing one on only one side
         * leaves the screen without that value.
         */
        private const val INTENT_TYPE = "INTENT_TYPE"
        private const val RESULT_STATUS = "RESULT_STATUS"
        private const val INTENT_RESULT = "INTENT_RESULT"

        fun getInstance(
            intentType: IntentType,
            status: ResultStatus,
            intent: IntentResult?
        ): IntentResultFragment {
            val fragment = IntentResultFragment()
            // A null intent is stored as a null entry, so onViewBound reads it back as null and
            // the header and details steps are skipped.
            fragment.arguments =
                bundleOf(
                    INTENT_TYPE to intentType,
                    RESULT_STATUS to status,
                    INTENT_RESULT to intent
                )
            return fragment
        }
    }

    override val viewModel: IntentResultViewModel by viewModel()

    override val layoutResId: Int
        get() = R.layout.fragment_intent_result

    override fun onViewBound(binding: FragmentIntentResultBinding) {
        // as? turns both a missing key and a value of another type into null, so the checks below
        // reject either case with an exception.
        val intentType: IntentType? = arguments?.get(INTENT_TYPE) as? IntentType
        val resultStatus: ResultStatus? = arguments?.get(RESULT_STATUS) as? ResultStatus
        val intentResult: IntentResult? = arguments?.get(INTENT_RESULT) as? IntentResult

        if (intentType == null) {
            throw IllegalArgumentException("Intent type is required to show the result screen")
        }

        if (resultStatus == null) {
            throw IllegalArgumentException("Intent status is required to show the result screen")
        }

        setupView(intentType, resultStatus, intentResult)

    }


    private fun setupView(
        intentType: IntentType,
        resultStatus: ResultStatus,
        intentResult: IntentResult?
    ) {
        // Exactly one branch sets up the status widget. Success and Failed are matched by
        // equality, while RequireExtraActions is matched by type so its actions list can be read
        // through the smart cast; any other status falls to the unknown view.
        when {
            resultStatus == ResultStatus.Success -> {
                setSuccessView(intentType)
            }

            resultStatus == ResultStatus.Failed -> {
                setupFailedView(intentType)
            }


            resultStatus is ResultStatus.RequireExtraActions -> {
                val brandSettings: BrandSettings? = intentResult?.brandSettings
                setActionView(brandSettings, resultStatus.actions, intentType)
            }

            else -> {
                setUnknownView(intentType)
            }
        }
        // This step runs after whichever status branch was taken, so every status gets the brand
        // header whenever the result carries brand settings.
        intentResult?.brandSettings?.let { brandSettings ->
            setupBrandSetting(brandSettings)
        }
        intentResult?.let { showResultDetails(intentType, it) }

    }

    private fun showResultDetails(intentType: IntentType, intentResult: IntentResult) {
        // Cards intents never show the details widget, even when a result is present.
        if (intentType == IntentType.Cards) return

        with(binding.detailsWidget) {
            isVisible = true
            // Missing fields fall back to 0.0, an empty string or an empty list, so every setter
            // receives a non-null value.
            setAmount(intentResult.amount ?: 0.0, intentResult.currency ?: "")
            setTransactionId(intentResult.transactionId ?: "")
            setCheckoutIcons(intentResult.methodIcons ?: emptyList())
            setPaidWith(intentResult.methodName ?: "")
            setPaidDate(intentResult.date?.toDateFormat() ?: "")
            setCopyClickCallback {
                // The lambda copies the transaction id of the result bound at setup, or an empty
                // string when that id is absent.
                requireContext().copyToClipboard(intentResult.transactionId ?: "")
            }
        }
    }

    private fun setupFailedView(intentType: IntentType) {
        with(binding.statusWidget) {
            setStatusImage(R.drawable.ic_payment_rejected)
            setTitle(getString(intentType.getFailedMessage()))
        }
    }

    private fun setupBrandSetting(brandSettings: BrandSettings) {
        val hideHeader = brandSettings.hideHeader ?: false
        val logoUrl = brandSettings.icon
        with(binding.headerWidget) {
            // A null hideHeader counts as false. For example, hideHeader null with icon "a" shows
            // the header, while hideHeader true or a null or empty icon hides it.
            isGone = hideHeader || logoUrl.isNullOrEmpty()
            setLogo(logoUrl ?: "")
        }
    }

    private fun setUnknownView(intentType: IntentType) {
        with(binding.statusWidget) {
            setStatusImage(R.drawable.ic_payment_pending)
            setTitle(getString(intentType.getUnknownMessage()))
            // The unknown status reuses the pending image and adds a generic retry subtitle, with
            // no intent-specific hint.
            setSubTitle(getString(R.string.try_again_later))
        }

    }

    private fun setSuccessView(intentType: IntentType) {
        with(binding.statusWidget) {
            setStatusImage(R.drawable.ic_payment_success)
            setTitle(getString(intentType.getSuccessMessage()))
        }
    }

    private fun setActionView(
        brandSetting: BrandSettings?,
        actions: List<String>,
        intentType: IntentType
    ) {
        // The actions widget is branded only when settings exist, while the status text uses the
        // intent's pending message and hint.
        brandSetting?.let {
            binding.actionsWidget.setBrandSettings(it)
        }
        with(binding.statusWidget) {
            setStatusImage(R.drawable.ic_payment_pending)
            setTitle(getString(intentType.getPendingMessage()))
            setSubTitle(getString(intentType.getPendingHint()))
        }
        with(binding.actionsWidget) {
            // Only this branch sets the actions widget visible and gives it the list of required
            // actions.
            isVisible = true
            submitActionsList(actions)
        }

    }

}
