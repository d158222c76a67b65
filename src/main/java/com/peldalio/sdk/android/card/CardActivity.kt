/*
 * Hosts the card flow: it copies the card intent id and result type from the launching intent into
 * CardActivityViewModel, shows CardFragment, and on back returns the view model's cardStatus as
 * its result. Callers start it through an ActivityResultLauncher.
 */
package com.peldalio.sdk.android.card

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.base.BindingActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.extensions.addFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CardActivity : BindingActivity<ActivityPeldalioBinding>() {

    override val viewModel: CardActivityViewModel by viewModel()

    override val layoutResId: Int
        get() = R.layout.activity_peldalio

    /**
     * Does not call super; back always ends the activity through setResult.
     */
    override fun onBackPressed() {
        setResult()
    }
    private fun setResult() {
        // With no status set, the result is CardStatus.Cancelled; the code is RESULT_OK either
        // way, so the outcome travels in the RESULT extra.
        val result = viewModel.cardStatus ?: CardStatus.Cancelled
        val intent = Intent()
        intent.putExtra(RESULT, result)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onViewBound(binding: ActivityPeldalioBinding) {
        val cardIntentId = intent.extras?.getString(CARD_INTENT_ID)
        val resultType =
            intent.extras?.getSerializable(RESULT_TYPE) as? ResultType
                ?: ResultType.RESULT_SCREEN_WITH_CALLBACK
        // A missing or empty id throws before the view model is filled.
        if (cardIntentId.isNullOrEmpty()) throw IllegalArgumentException("Card Intent Id is required to start the card flow")
        viewModel.apply {
            this.cardIntentId = cardIntentId
            this.resultType = resultType
        }
        // Adding only when the container is empty keeps a restored fragment from getting a second
        // CardFragment on top.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null)
            addFragment(CardFragment(), R.id.fragment_container)
    }

    companion object {

        const val CARD_INTENT_ID = "CARD_INTENT_ID"
        const val RESULT_TYPE = "RESULT_TYPE"
        const val RESULT = "RESULT"

        fun start(
            cardIntentId: String,
            resultType: ResultType,
            launcher: ActivityResultLauncher<Pair<String, ResultType>>
        ) {
            launcher.launch(Pair(cardIntentId, resultType))
        }
    }
}
