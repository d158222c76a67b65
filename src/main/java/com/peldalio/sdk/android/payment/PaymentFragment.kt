/*
 * Loads the payment web page for the payment intent id held in the activity-scoped shared view
 * model and reacts to the statuses the page reports. onViewBound sets the id on PaymentViewModel,
 * loads the page, then attaches observers. Each web message goes to PaymentViewModel, which
 * publishes a status. That status is stored in the shared view model, then either shown on a
 * result screen or closed with a back press.
 */
package com.peldalio.sdk.android.payment

import androidx.core.view.isVisible
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.base.BindingFragment
import com.peldalio.sdk.android.databinding.FragmentWebviewBinding
import com.peldalio.sdk.android.extensions.replaceFragment
import com.peldalio.sdk.android.result.IntentResultFragment
import com.peldalio.sdk.android.result.IntentType
import com.peldalio.sdk.android.result.toIntentResult
import com.peldalio.sdk.android.result.toResultStatus
import com.peldalio.shared.util.Type
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentFragment : BindingFragment<FragmentWebviewBinding>() {

    override val layoutResId = R.layout.fragment_webview
    override val viewModel: PaymentViewModel by viewModel()
    private val sharedViewModel: PaymentActivityViewModel by sharedViewModel()

    override fun onViewBound(binding: FragmentWebviewBinding) {
        val paymentIntentId = sharedViewModel.paymentIntentId
        viewModel.paymentId = paymentIntentId
        // The URL is the environment's embed URL, then the payment type segment, a slash and the
        // intent id.
        setupPaymentView("${viewModel.environment.embedUrl}${Type.PAYMENT.type}/$paymentIntentId")
        setupDataObservers()
    }

    private fun setupDataObservers() {
        viewModel.paymentStatus.observe(viewLifecycleOwner) {
            handlePaymentStatus(it)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // The progress bar is visible exactly while loadingState is true.
            binding.progressBar.isVisible = it
        }
    }

    private fun handlePaymentStatus(status: PaymentStatus) {
        // The status is stored before navigating, so it stays available in the shared view model
        // after this fragment is replaced or closed.
        sharedViewModel.paymentStatus = status
        // The result screen appears only in RESULT_SCREEN_WITH_CALLBACK mode for a non-Redirect
        // status. Every other case, including a Redirect in that mode, goes back.
        if (sharedViewModel.resultType == ResultType.RESULT_SCREEN_WITH_CALLBACK && status !is PaymentStatus.Redirect) {
            requireActivity().replaceFragment(
                IntentResultFragment.getInstance(
                    IntentType.Payment,
                    status.toResultStatus(),
                    status.toIntentResult(),
                ),
                R.id.fragment_container
            )
        } else {
            requireActivity().onBackPressed()
        }
    }

    private fun setupPaymentView(url: String) {
        binding.paymentView.load(url) { message ->
            viewModel.onStatusChanged(message)
        }
    }
}
