package com.peldalio.sdk.android

import com.peldalio.sdk.android.card.CardActivityViewModel
import com.peldalio.sdk.android.card.CardViewModel
import com.peldalio.sdk.android.payment.PaymentActivityViewModel
import com.peldalio.sdk.android.payment.PaymentViewModel
import com.peldalio.sdk.android.payout.PayoutActivityViewModel
import com.peldalio.sdk.android.payout.PayoutViewModel
import com.peldalio.sdk.android.result.IntentResultViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each entry builds a fresh view model with no arguments; this module is loaded into PeldaLio's
 * KoinApplication only.
 */
val peldaLioModule = module {
    viewModel { CardActivityViewModel() }
    viewModel { CardViewModel() }
    viewModel { IntentResultViewModel() }
    viewModel { PaymentActivityViewModel() }
    viewModel { PaymentViewModel() }
    viewModel { PayoutViewModel() }
    viewModel { PayoutActivityViewModel() }
}
