/*
 * Shows the payout in a web view and turns its status updates into the activity's outcome. The id
 * comes from the activity's shared view model, and the web view's callbacks go to this fragment's
 * own PayoutViewModel. The view model's LiveData then drives two observers. One records the status
 * and either shows a result screen or ends the activity, and the other toggles the progress bar.
 */
package com.peldalio.sdk.android.payout

import android.view.View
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

internal class PayoutFragment: BindingFragment<FragmentWebviewBinding>() {
    override val layoutResId = R.layout.fragment_webview
    override val viewModel: PayoutViewModel by viewModel()
    private val sharedViewModel: PayoutActivityViewModel by sharedViewModel()

    override fun onViewBound(binding: FragmentWebviewBinding) {
        val payoutId = sharedViewModel.payoutIntentId
        viewModel.payoutId = payoutId
        val embedUrl = viewModel.environment.embedUrl
        val payoutUrl = "$embedUrl${Type.PAYOUT.type}/$payoutId"
        setupPayoutView(payoutIntentId = payoutUrl)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again each time the view is bound.
        setupDataObservers()
    }

    private fun setupDataObservers() {
        viewModel.payoutStatus.observe(viewLifecycleOwner) {
            onPayoutStatusChanged(it)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            onLoadingStateChanged(it)
        }
    }

    private fun setupPayoutView(payoutIntentId: String) {
        binding.paymentView.load(payoutIntentId) {
            viewModel.onStatusChanged(it)
        }
    }

    private fun onPayoutStatusChanged(status: PayoutStatus) {
        // Stored before navigating so that the activity's back handling returns this status rather
        // than Cancelled.
        sharedViewModel.payoutStatus = status
        when (sharedViewModel.resultType) {
            ResultType.RESULT_SCREEN_WITH_CALLBACK -> {
                // In result-screen mode a Redirect still ends the activity at once. Every other
                // status replaces this fragment with the result screen in the same container.
                when (status) {
                    is PayoutStatus.Redirect -> requireActivity().onBackPressed()
                    else -> {
                        requireActivity().replaceFragment(
                            IntentResultFragment.getInstance(
                                IntentType.Payout,
                                status.toResultStatus(),
                                status.toIntentResult(),
                            ),
                            R.id.fragment_container,
                        )
                    }
                }
            }
            else -> {
                // Any other result type, including null, skips the result screen and finishes with
                // the status just recorded.
                requireActivity().onBackPressed()
            }
        }

    }

    private fun onLoadingStateChanged(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
