/*
 * Hosts the payment flow: it reads the payment intent id and result type from its launch extras,
 * stores them in PaymentActivityViewModel, shows PaymentFragment, and on leaving returns the
 * recorded PaymentStatus to the caller. PaymentResultContract builds the launch intent and reads
 * the result back.
 */
package com.peldalio.sdk.android.payment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.base.BindingActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.extensions.addFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentActivity : BindingActivity<ActivityPeldalioBinding>() {

    /**
     * Koin supplies the ViewModel, which outlives the activity across rotation, so the extras and
     * any recorded status survive configuration changes.
     */
    override val viewModel: PaymentActivityViewModel by viewModel()

    override val layoutResId: Int
        get() = R.layout.activity_peldalio

    /**
     * Back always finishes through setResult with a status.
     */
    override fun onBackPressed() {
        setResult()
    }

    private fun setResult() {
        // With no status recorded, leaving is reported as Cancelled.
        val result = viewModel.paymentStatus ?: PaymentStatus.Cancelled
        val intent = Intent()
        intent.putExtra(RESULT, result)
        // The result code is always RESULT_OK; the outcome travels only in the RESULT extra.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onViewBound(binding: ActivityPeldalioBinding) {
        val paymentIntentId = intent.extras?.getString(PAYMENT_INTENT_ID)
        val resultType =
            intent.extras?.getSerializable(RESULT_TYPE) as? ResultType
                ?: ResultType.RESULT_SCREEN_WITH_CALLBACK
        // Without an id the activity crashes at once instead of showing an empty flow.
        if (paymentIntentId.isNullOrEmpty()) throw IllegalArgumentException("Payment Intent Id is required to start the payment flow")
        viewModel.apply {
            this.paymentIntentId = paymentIntentId
            this.resultType = resultType
        }
        // After a configuration change the fragment manager restores the fragment itself, so
        // adding another would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null)
            addFragment(PaymentFragment(), R.id.fragment_container)
    }

    companion object {

        const val PAYMENT_INTENT_ID = "PAYMENT_INTENT_ID"
        const val RESULT_TYPE = "RESULT_TYPE"
        const val RESULT = "RESULT"

        fun start(
            paymentIntentId: String,
            resultType: ResultType,
            launcher: ActivityResultLauncher<Pair<String, ResultType>>
        ) {
            // The launcher's contract (PaymentResultContract) turns this pair into the launch intent.
            launcher.launch(Pair(paymentIntentId, resultType))
        }
    }
}
