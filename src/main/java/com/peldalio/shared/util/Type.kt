/*
 * Each constant pairs its page segment with its API path. For example, CARDS with id "x" yields
 * "cards/intents/x".
 */
package com.peldalio.shared.util

/**
 * The kinds of intent: [type] is the embed page's path segment, [resultSuffix] the API path that
 * the intent id is appended to.
 */
enum class Type(val type: String, val resultSuffix: String) {
    PAYMENT("payment", "payments/intents/"),
    PAYOUT("payout", "payouts/intents/"),
    CARDS("card", "cards/intents/"),
}
