/*
 * Hosts the payout flow. It reads the payout intent id and result type from the launching Intent's
 * extras and stores them in a view model shared with its fragment. It then shows PayoutFragment in
 * the container. On back it finishes with RESULT_OK and returns the last status the fragment
 * recorded, or Cancelled if there is none.
 */
package com.peldalio.sdk.android.payout

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.base.BindingActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.extensions.addFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PayoutActivity : BindingActivity<ActivityPeldalioBinding>() {
    override val layoutResId: Int = R.layout.activity_peldalio
    override val viewModel: PayoutActivityViewModel by viewModel()

    override fun onViewBound(binding: ActivityPeldalioBinding) {
        val payoutId = intent.extras?.getString(PAYOUT_ID)
        // A missing extra, or one that is not a ResultType, falls back to
        // RESULT_SCREEN_WITH_CALLBACK.
        val resultType = intent.extras?.getSerializable(RESULT_TYPE) as? ResultType
            ?: ResultType.RESULT_SCREEN_WITH_CALLBACK
        if (payoutId.isNullOrEmpty())
            throw IllegalArgumentException("Payout Intent Id is required to start the payout flow")
        viewModel.resultType = resultType
        viewModel.payoutIntentId = payoutId

        // Adds the fragment only when the container is empty, so a recreated activity keeps its
        // restored fragment instead of stacking a second one.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null)
            addFragment(PayoutFragment(), R.id.fragment_container)
    }

    override fun onBackPressed() {
        setResult()
    }

    private fun setResult() {
        // Back before any status arrives reports Cancelled. The code is RESULT_OK either way, so
        // callers must read the outcome from the RESULT extra.
        val result = viewModel.payoutStatus ?: PayoutStatus.Cancelled
            val intent = Intent()
            intent.putExtra(RESULT, result)
            setResult(Activity.RESULT_OK, intent)
            finish()
    }
    companion object {
        const val PAYOUT_ID = "PAYOUT_INTENT_ID"
        const val RESULT = "RESULT"
        const val RESULT_TYPE = "RESULT_TYPE"

        fun start(payoutIntentId: String, resultType: ResultType, launcher: ActivityResultLauncher<Pair<String, ResultType>>) {
            launcher.launch(payoutIntentId to resultType)
        }
    }
}
