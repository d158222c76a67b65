/*
 * Turns amounts into display text using the cached Concept's decimal places, currency symbol or
 * code, and currency format, with separators from the system locale. Each method builds a
 * DecimalFormat pattern and formats the amount with it. The pattern is either "#" for a whole
 * number or "#,##0." followed by a run of zeros. The span-returning methods pass the digits
 * through InputValidator.localizeDigits and add the translated currency text. The wrapper methods
 * reach the four-argument formatWithSymbol through formatWithSymbolDefaults.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.errors.AppUtils;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;

import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CurrencyFormat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import org.jetbrains.annotations.NotNull;

public final class MoneyFormatter {
   @NotNull
   public static final MoneyFormatter.Formatter formatter = new MoneyFormatter.Formatter();

   public static final class Formatter {
      /**
       * Returns the bare number without currency and without localizeDigits. With
       * forcefixedDecimals, an amount that hasDecimals accepts gets exactly two places, so 1234.5
       * gives "1,234.50" with the locale's separators; any other amount keeps "#". Otherwise the
       * concept's places apply, so 3 places give "1,234.500". The "#" pattern has no grouping and
       * rounds half-even, so 2.5 prints as "2".
       */
      @NotNull
      public final String formatAmount(double amount, boolean forcefixedDecimals) {
         Concept concept = AppCache.getInstance().getConcept();
         DecimalFormatSymbols decimalSymbol = new DecimalFormatSymbols(LanguageManager.getSystemLocale());
         String format = "#";
         StringBuilder builder;
         int places;
         if (forcefixedDecimals) {
            if (AppUtils.hasDecimals(amount)) {
               builder = android.support.v4.media.c_2.j("#,##0.");
               places = 2;
               format = builder.append(kotlin.text.StringsKt.repeat("0", places)).toString();
            }
         } else if (concept.getDecimalPlaces() > 0) {
            builder = android.support.v4.media.c_2.j("#,##0.");
            places = concept.getDecimalPlaces();
            format = builder.append(kotlin.text.StringsKt.repeat("0", places)).toString();
         }

         String formatted = new DecimalFormat(format, decimalSymbol).format(amount);
         Intrinsics.checkNotNullExpressionValue(formatted, "decimalFormat.format(amount)");
         return formatted;
      }

      /**
       * Always puts the amount first, then a space, then the translated currency symbol. It adds
       * no size span and ignores the concept's currency format. Decimals follow only the concept's
       * places.
       */
      @NotNull
      public final SpannedString formatWithCurrency(double amount) {
         Concept concept = AppCache.getInstance().getConcept();
         DecimalFormatSymbols symbols = new DecimalFormatSymbols(LanguageManager.getSystemLocale());
         String pattern = concept.getDecimalPlaces() > 0
               ? android.support.v4.media.c_2.j("#,##0.").append(kotlin.text.StringsKt.repeat("0", concept.getDecimalPlaces())).toString()
               : "#";
         String decimalValue = new DecimalFormat(pattern, symbols).format(amount);
         Intrinsics.checkNotNullExpressionValue(decimalValue, "decimalFormat.format(amount)");
         SpannableStringBuilder builder = new SpannableStringBuilder();
         builder.append(InputValidator.localizeDigits(decimalValue));
         builder.append(" ");
         builder.append(AppCache.getInstance().getTranslation(concept.getCurrencySymbol()));
         return new SpannedString(builder);
      }

      /**
       * The defaults value 12 has bit 4 set, which turns fixed decimals off, and bit 2 clear, so
       * the space flag passes through.
       */
      @NotNull
      public final SpannedString formatWithSpace(double amount, boolean space) {
         return formatWithSymbolDefaults(this, amount, space, false, 12);
      }

      /**
       * The defaults value 8 sets neither bit 2 nor bit 4, so the space stays on and
       * forceFixedDecimals passes through unchanged.
       */
      @NotNull
      public final SpannedString formatSpacedFixedDecimals(double amount, boolean forceFixedDecimals) {
         return formatWithSymbolDefaults(this, amount, true, forceFixedDecimals, 8);
      }

      /**
       * The amount with its currency, not marked negative.
       */
      @NotNull
      public final SpannedString formatWithSymbol(double amount, boolean space, boolean fixedDecimals) {
         return formatWithSymbol(amount, space, fixedDecimals, false);
      }

      /**
       * Places the translated symbol or code before or after the amount, following the concept's
       * CurrencyFormat. That currency text is shrunk to 58% of the surrounding size. Example: 12.5
       * with 2 places, currencySymbolAmount, and space and negative set gives "-", the small
       * symbol, a space, then "12.50". The leading minus comes from the negative flag alone.
       */
      @NotNull
      public final SpannedString formatWithSymbol(double amount, boolean space, boolean fixedDecimals, boolean negative) {
         Concept concept = AppCache.getInstance().getConcept();
         DecimalFormatSymbols decimalSymbol = new DecimalFormatSymbols(LanguageManager.getSystemLocale());
         String format = "#";
         if (fixedDecimals) {
            if (AppUtils.hasDecimals(amount)) {
               format = android.support.v4.media.c_2.j("#,##0.").append(kotlin.text.StringsKt.repeat("0", 2)).toString();
            }
         } else if (concept.getDecimalPlaces() > 0) {
            format = android.support.v4.media.c_2.j("#,##0.").append(kotlin.text.StringsKt.repeat("0", concept.getDecimalPlaces())).toString();
         }

         String amountWithDecimals = new DecimalFormat(format, decimalSymbol).format(amount);
         Intrinsics.checkNotNullExpressionValue(amountWithDecimals, "decimalFormat.format(amount)");

         String spacing = "";
         String prefix;
         if (negative) {
            prefix = "-";
         } else {
            prefix = "";
         }

         if (space) {
            spacing = " ";
         }

         CurrencyFormat currencyFormat = concept.getCurrencyFormat();
         SpannedString result;
         switch (currencyFormat) {
         case currencySymbolAmount: {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(prefix);
            RelativeSizeSpan span = new RelativeSizeSpan(0.58F);
            // start marks where the currency text begins, so the span covers only that text and
            // not the prefix.
            int start = sb.length();
            sb.append(AppCache.getInstance().getTranslation(concept.getCurrencySymbol()));
            sb.setSpan(span, start, sb.length(), 17);
            sb.append(spacing);
            sb.append(InputValidator.localizeDigits(amountWithDecimals));
            result = new SpannedString(sb);
            break;
         }
         case currencyCodeAmount: {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(prefix);
            RelativeSizeSpan span = new RelativeSizeSpan(0.58F);
            int start = sb.length();
            sb.append(AppCache.getInstance().getTranslation(concept.getCurrencyCode()));
            sb.setSpan(span, start, sb.length(), 17);
            sb.append(spacing);
            sb.append(InputValidator.localizeDigits(amountWithDecimals));
            result = new SpannedString(sb);
            break;
         }
         case amountCurrencySymbol: {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(prefix);
            sb.append(InputValidator.localizeDigits(amountWithDecimals));
            sb.append(spacing);
            RelativeSizeSpan span = new RelativeSizeSpan(0.58F);
            int start = sb.length();
            sb.append(AppCache.getInstance().getTranslation(concept.getCurrencySymbol()));
            sb.setSpan(span, start, sb.length(), 17);
            result = new SpannedString(sb);
            break;
         }
         case amountCurrencyCode: {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(prefix);
            sb.append(InputValidator.localizeDigits(amountWithDecimals));
            sb.append(spacing);
            RelativeSizeSpan span = new RelativeSizeSpan(0.58F);
            int start = sb.length();
            sb.append(AppCache.getInstance().getTranslation(concept.getCurrencyCode()));
            sb.setSpan(span, start, sb.length(), 17);
            result = new SpannedString(sb);
            break;
         }
         // A CurrencyFormat constant outside these four cases ends in
         // NoWhenBranchMatchedException.
         default:
            throw new kotlin.NoWhenBranchMatchedException();
         }

         return result;
      }

      // Applies default arguments: bit 2 clears space, bit 4 clears fixed decimals; never negative.
      public static SpannedString formatWithSymbolDefaults(MoneyFormatter.Formatter formatter, double amount, boolean space, boolean fixedDecimals, int defaults) {
         return formatter.formatWithSymbol(amount, (defaults & 2) != 0 ? false : space, (defaults & 4) != 0 ? false : fixedDecimals, false);
      }
   }
}
