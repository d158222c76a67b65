/*
 * @JvmField exposes the styleable array as a static field, so Java code reads
 * AmountViewStyleable.attrs directly.
 */
package common

import com.lahza.app.R

/**
 * The attributes of AmountTextView, by index: 0 amount, 1 amountColor, 2 amountSize,
 * 3 currencyColor, 4 currencySize.
 */
object AmountViewStyleable {
    @JvmField
    val attrs: IntArray = R.styleable.AmountTextView
}
