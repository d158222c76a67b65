/*
 * A header-free amount display that inflates amount_view as its single child and shows a number
 * between optional start and end currency texts. The init block reads text sizes and colors from
 * AmountViewStyleable.attrs once. Assigning amount formats the number with the concept's decimal
 * places and puts the concept's currency code before or after it, following the concept's
 * currencyFormat. The setter uses binding, so assignments only work after construction; the
 * initial Money value is stored without running the setter.
 */
package com.ixravel.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lahza.app.R
import com.ixravel.solosdk.api.models.objects.CurrencyFormat
import common.AmountViewStyleable
import app.core.AppCache
import app.core.LanguageManager
import core.sanitize
import app.binding.AmountViewBinding
import model.Money
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var amount: Money = Money(
        amount = 0.0,
        currencyCode = "SR",
        locale = java.util.Locale(LanguageManager.getInstance().getSavedLocaleTag())
    )
        set(value) {
            field = value
            val decimalFormatSymbols = DecimalFormatSymbols(value.locale)
            // Builds a grouped pattern with exactly decimalPlaces fraction digits; for 2 places
            // this gives "#,##0.00", so 1234.5 becomes "1,234.50" with English symbols. Zero or
            // fewer places gives "#", which drops grouping and fractions and rounds half-even, so
            // 2.5 shows as "2".
            val formatPattern = if (concept.decimalPlaces > 0) {
                buildString {
                    append("#,##0.")
                    append("0".repeat(concept.decimalPlaces))
                }
            } else {
                "#"
            }
            val decimalFormat = DecimalFormat(formatPattern, decimalFormatSymbols)
            val formatAmount = decimalFormat.format(value.amount)
            binding.midText.text = formatAmount.sanitize()
            // Prefix formats hide the end text and its spacer and put the code in startText.
            // Suffix formats do the opposite. Any other format leaves both sides unchanged.
            when (concept.currencyFormat) {
                CurrencyFormat.currencySymbolAmount, CurrencyFormat.currencyCodeAmount -> {
                    binding.endText.visibility = View.GONE
                    binding.endSpace.visibility = View.GONE
                    binding.startText.text = when (concept.currencyFormat) {
                        CurrencyFormat.currencySymbolAmount, CurrencyFormat.currencyCodeAmount -> concept.getCurrencyCode()

                        else -> ""
                    }
                }

                CurrencyFormat.amountCurrencySymbol, CurrencyFormat.amountCurrencyCode -> {
                    binding.startText.visibility = View.GONE
                    binding.startSpace.visibility = View.GONE
                    binding.endText.text = when (concept.currencyFormat) {
                        CurrencyFormat.amountCurrencySymbol, CurrencyFormat.amountCurrencyCode -> concept.getCurrencyCode()

                        else -> ""
                    }
                }

                else -> Unit
            }
        }

    /**
     * Read from the AppCache singleton once, when the view is constructed.
     */
    @JvmField val concept = AppCache.getInstance().concept

    @JvmField val binding: AmountViewBinding

    init {
        // The view is inflated unattached and then added by hand, so it becomes this layout's only
        // child.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.amount_view, this, false)
        addView(view)
        binding = AmountViewBinding.bind(view)
        // Indexes 1 to 4 below refer to positions in AmountViewStyleable.attrs. Defaults are raw
        // pixels, because every size is applied with COMPLEX_UNIT_PX.
        val styledAttributes =
            context.obtainStyledAttributes(attrs, AmountViewStyleable.attrs, 0, 0)
        binding.midText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, styledAttributes.getDimension(
                2,
                26f
            )
        )
        // One size and one color are shared by startText and endText.
        val textSize = styledAttributes.getDimension(4, 18f)

        binding.endText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, textSize
        )

        binding.startText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, textSize
        )


        binding.midText.setTextColor(
            styledAttributes.getColor(
                1,
                Color.BLACK
            )
        )
        val currencyTextColor = styledAttributes.getColor(
            3,
            Color.BLACK
        )
        binding.endText.setTextColor(currencyTextColor)
        binding.startText.setTextColor(currencyTextColor)

        // Must come after the last attribute read.
        styledAttributes.recycle()
    }

}
