/*
 * Static checks and formatters shared by the screens. Digits are handled in both directions.
 * localizeDigits maps Western digits to Arabic-Indic for display while LanguageManager reports
 * Arabic. normalizeDigits maps both Arabic-Indic sets back to Western digits before text is
 * validated or parsed, as isValidPhone does. Amounts and prices go through MoneyFormatter's shared
 * formatter, and the phone checks read the concept's allowed countries from AppCache.
 */
package app.core;

import android.text.SpannedString;
import android.util.Patterns;

import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.List;
import java.util.Locale;

/**
 * Checks what customers type (names, emails, phone numbers) and formats what the screens show:
 * digits in the app's language, amounts and prices in the concept's format, image URLs and
 * colours.
 */
public final class InputValidator {
    /**
     * Each Unicode digit set runs without gaps from zero to nine, so a digit's value is its offset
     * from these constants.
     */
    private static final char ARABIC_ZERO = '\u0660';
    private static final char EXTENDED_ARABIC_ZERO = '\u06F0';

    private InputValidator() {
    }

    /**
     * Western digits become Arabic-Indic ones while the app is in Arabic, e.g. "12" shows as
     * "١٢"; in other languages the text is returned as it is.
     */
    public static String localizeDigits(String text) {
        if (text == null || !LanguageManager.getInstance().isArabic()) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Offset arithmetic: '7' minus '0' is 7, so it becomes ARABIC_ZERO + 7.
            builder.append(c >= '0' && c <= '9' ? (char) (ARABIC_ZERO + (c - '0')) : c);
        }
        return builder.toString();
    }

    /**
     * Arabic-Indic (and extended Arabic-Indic) digits and the Arabic decimal separator become
     * their Western forms, so typed numbers can be parsed and sent, e.g. "١٢٫٥" gives "12.5".
     */
    public static String normalizeDigits(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= ARABIC_ZERO && c <= ARABIC_ZERO + 9) {
                builder.append((char) ('0' + (c - ARABIC_ZERO)));
            } else if (c >= EXTENDED_ARABIC_ZERO && c <= EXTENDED_ARABIC_ZERO + 9) {
                builder.append((char) ('0' + (c - EXTENDED_ARABIC_ZERO)));
            } else if (c == '\u066B') {
                builder.append('.');
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * An amount without currency in the concept's decimal places and the app's digits, e.g.
     * "12.50" for two decimal places.
     */
    public static String formatAmount(double amount) {
        // Formatted in Western digits first and converted afterwards, so in Arabic "12.50" shows
        // as "١٢.٥٠", with the dot kept.
        return localizeDigits(MoneyFormatter.formatter.formatAmount(amount, false));
    }

    /**
     * A price with the concept's currency placed as its currency format says, e.g. "SAR 12.50"
     * or "12.50 SAR".
     */
    public static SpannedString formatPrice(double amount) {
        return MoneyFormatter.formatter.formatWithSymbol(amount, true, false, false);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Names take letters and spaces only: no digits and no special characters.
     */
    public static boolean isValidName(String name) {
        // \p{L} matches letters of any script, so Arabic and Latin names both pass; a name of only
        // spaces fails the non-empty check.
        return name != null && !name.trim().isEmpty() && name.trim().matches("[\\p{L} ]+");
    }

    /**
     * A phone number, in Western or Arabic digits, with or without its dialing code; a dialing
     * code of the concept's countries alone (what callers hand for an empty field) is none.
     */
    public static boolean isValidPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // Normalised first, so numbers typed in Arabic-Indic digits are matched by Patterns.PHONE
        // and compared with the dial codes.
        String number = normalizeDigits(phone.trim());
        Concept concept = AppCache.getInstance().getConcept();
        // Without a cached concept or allowed countries, the dial-code check is skipped and only
        // the pattern decides.
        if (concept != null && concept.getAllowedCountries() != null) {
            for (AllowedCountries country : concept.getAllowedCountries()) {
                // Plus signs are removed on both sides, so "+44" and "44" both equal a dial code
                // of 44 and are rejected as an empty number.
                if (number.replace("+", "").equals(String.valueOf(country.getDialCode()).replace("+", ""))) {
                    return false;
                }
            }
        }
        return Patterns.PHONE.matcher(number).matches();
    }

    /**
     * A phone number of the concept's allowed country at the given index, checked as the caller
     * hands it (with or without the dialing code).
     */
    public static boolean isValidPhone(String phone, int countryIndex) {
        // getConcept() is dereferenced before any check, so a concept must be cached when this is
        // called.
        List<AllowedCountries> countries = AppCache.getInstance().getConcept().getAllowedCountries();
        // A null phone or an index outside the allowed countries fails before the number is
        // checked.
        if (phone == null || countryIndex < 0 || countryIndex >= countries.size()) {
            return false;
        }
        return isValidPhone(phone);
    }

    /**
     * The label of a store that is open now.
     */
    public static String formatStoreStatus(Store store) {
        return AppCache.getInstance().getTranslationOrDefault("open", "Open");
    }

    /**
     * Whether an order location (latitude and longitude) is cached, which maps can start
     * directions from.
     */
    public static boolean isLocationAvailable() {
        String latitude = AppCache.getInstance().getOrderLatitude();
        String longitude = AppCache.getInstance().getOrderLongitude();
        return latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty();
    }

    /**
     * Image paths may hold spaces, which image loaders do not accept in a URL.
     */
    public static String formatImageUrl(String url) {
        // Trimmed first, so leading and trailing spaces are dropped rather than encoded, and inner
        // spaces become %20; e.g. "img/a b.png" gives "img/a%20b.png".
        return url == null ? null : url.trim().replace(" ", "%20");
    }

    /**
     * "#RRGGBB" of a colour, without its alpha, e.g. 0xFFF26224 gives "#F26224".
     */
    public static String toHexColor(int color) {
        // The 0xFFFFFF mask drops the alpha byte, and %06X pads to six upper-case digits; e.g.
        // 0xFF0000FF gives "#0000FF". Locale.ROOT keeps Western digits whatever the default locale
        // is.
        return String.format(Locale.ROOT, "#%06X", 0xFFFFFF & color);
    }
}
