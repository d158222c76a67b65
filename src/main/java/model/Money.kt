package model

import app.core.LanguageManager
import java.util.Locale

/**
 * An amount with its currency and the locale whose separators it is shown with.
 */
data class Money(
    val amount: Double,
    val currencyCode: String,
    val locale: Locale,
) {
    /**
     * An amount in the app's language; currencySymbol is kept only when no code is given.
     */
    constructor(amount: Double, currencySymbol: String, currencyCode: String?) : this(
        amount,
        currencyCode ?: currencySymbol,
        Locale(LanguageManager.getInstance().getSavedLocaleTag()),
    )
}
