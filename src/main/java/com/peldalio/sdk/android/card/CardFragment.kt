/*
 * Shows the card page in a web view and turns its messages into a card status. The card intent id
 * comes from the activity-scoped view model and is copied into this fragment's own view model.
 * Each message from the page goes to the view model, which posts a CardStatus. The fragment stores
 * that status in the shared model and then either swaps in the result screen or leaves the flow,
 * depending on the shared resultType. A loading flag drives the progress bar.
 */
package com.peldalio.sdk.android.card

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

internal class CardFragment : BindingFragment<FragmentWebviewBinding>() {

    override val layoutResId = R.layout.fragment_webview
    /**
     * This view model belongs to the fragment. The one below is shared with the hosting activity,
     * so values written to it outlive this fragment.
     */
    override val viewModel: CardViewModel by viewModel()
    private val sharedViewModel: CardActivityViewModel by sharedViewModel()

    override fun onViewBound(binding: FragmentWebviewBinding) {
        val cardIntentId = sharedViewModel.cardIntentId
        // The id is copied before the page loads, so the view model's status request knows which
        // card intent to ask about.
        viewModel.cardId = cardIntentId
        // The URL is the environment's embed base, then the cards type segment, a slash and the
        // id.
        setupCardView("${viewModel.environment.embedUrl}${Type.CARDS.type}/$cardIntentId")
        setupDataObservers()
    }

    private fun setupDataObservers() {
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed.
        viewModel.cardStatus.observe(viewLifecycleOwner) {
            handleCardStatus(it)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }
    }

    private fun handleCardStatus(status: CardStatus) {
        // Saved first, so the activity returns it when the flow is left.
        sharedViewModel.cardStatus = status
        // The result screen replaces this fragment in the same container and gets the status both
        // as a result status and as an intent result. With CALLBACK the flow is left at once.
        if (sharedViewModel.resultType == ResultType.RESULT_SCREEN_WITH_CALLBACK) {
            requireActivity().replaceFragment(
                IntentResultFragment.getInstance(
                    IntentType.Cards,
                    status.toResultStatus(),
                    status.toIntentResult(),
                ),
                R.id.fragment_container
            )
        } else {
            requireActivity().onBackPressed()
        }
    }

    private fun setupCardView(url: String) {
        // Each message the page posts is passed on to the view model.
        binding.paymentView.load(url) { message ->
            viewModel.onStatusChanged(message)
        }
    }
}
