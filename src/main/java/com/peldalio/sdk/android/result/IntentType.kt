/*
 * Supplies each flow kind (payment, payout, cards) with its result-screen resources: string IDs
 * for success, failure, pending and hint text, and a drawable ID for the icon. Every getter except
 * the unknown-message one is an exhaustive when over the three constants, so adding a constant
 * fails to compile until each of those getters handles it.
 */
package com.peldalio.sdk.android.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.peldalio.sdk.android.R

/**
 * @hide
 */
enum class IntentType {
    Payment,
    Payout,
    Cards,
    ;

    @StringRes
    fun getSuccessMessage(): Int {
        return when (this) {
            Payment -> R.string.your_payment_was_successful
            Payout -> R.string.your_payout_sent_successful
            Cards -> R.string.your_card_added_successful
        }
    }

    @DrawableRes
    fun getIcon(): Int {
        return when (this) {
            Payment -> R.drawable.ic_money_recive
            Payout -> R.drawable.ic_money_send
            Cards -> R.drawable.ic_add_card
        }
    }

    @StringRes
    fun getFailedMessage(): Int {
        return when (this) {
            Payment -> R.string.your_payment_failed
            Payout -> R.string.your_payout_request_failed_to_send
            Cards -> R.string.failed_to_add_your_card_information
        }
    }

    @StringRes
    fun getPendingMessage(): Int {
        return when (this) {
            Payment -> R.string.your_payment_pending
            Payout -> R.string.your_payout_is_pending
            // Cards has no pending text, and 0 is returned instead of a resource ID, so callers
            // must check for 0 before resolving it; getPendingHint does the same.
            Cards -> 0
        }
    }

    @StringRes
    fun getPendingHint(): Int {
        return when (this) {
            Payment -> R.string.follow_below_instructions
            Payout -> R.string.please_complete_payout_steps
            Cards -> 0
        }
    }

    @StringRes
    fun getUnknownMessage(): Int {
        // The constant is ignored here: all three types share one unknown-status message.
        return R.string.unknown_error_status
    }
}
