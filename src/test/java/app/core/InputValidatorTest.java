/*
 * Tests InputValidator's price formatting and digit conversion. Each test installs fresh
 * LanguageManager and AppCache singletons, then sets the concept or the language the formatter
 * reads. Prices take their currency placement and decimal places from the concept. localizeDigits
 * and normalizeDigits must undo each other under Arabic.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.util.ModelGson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Prices follow the concept's currency format and decimal places; digits follow the app's
 * language one way and are read back the other.
 */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Fresh singletons for each test, so a language or concept set in one test cannot leak
        // into the next.
        LanguageManager.instance = new LanguageManager(context);
        AppCache.instance = new AppCache(context);
    }

    /**
     * Builds a concept with the given currency format and decimal places through ModelGson, using
     * the same JSON keys the API uses.
     */
    private void concept(String format, int decimalPlaces) {
        AppCache.getInstance().setConcept(ModelGson.GSON.fromJson("{\"currency-code\":\"SAR\",\"currency-symbol\":\"SR\","
                + "\"currency-format\":\"" + format + "\",\"decimal-places\":" + decimalPlaces + "}", Concept.class));
    }

    @Test
    public void pricePlacesTheCurrencyAsTheConceptSays() {
        concept("amountCurrencyCode", 2);
        // With 2 places and the code after the amount, 1234.5 becomes "1,234.50 SAR", with a
        // grouping comma.
        assertEquals("1,234.50 SAR", InputValidator.formatPrice(1234.5).toString());

        concept("currencySymbolAmount", 0);
        // With 0 places and the symbol first, 12.0 becomes "SR 12"; formatAmount gives the bare
        // number.
        assertEquals("SR 12", InputValidator.formatPrice(12.0).toString());
        assertEquals("12", InputValidator.formatAmount(12.0));
    }

    @Test
    public void digitsShowInArabicAndAreReadBackAsWestern() {
        // commit() writes the language at once, so the next calls already see Arabic.
        LanguageManager.getInstance().preferences.edit().putString("language", "ar").commit();

        assertEquals("\u0661\u0662", InputValidator.localizeDigits("12"));
        // Arabic-Indic digits and the Arabic decimal separator read back as Western digits and a
        // dot.
        assertEquals("12.5", InputValidator.normalizeDigits("\u0661\u0662\u066B\u0665"));
        // A full round trip must give back exactly 12.5.
        assertEquals(12.5, Double.parseDouble(InputValidator.normalizeDigits(InputValidator.localizeDigits("12.5"))), 0.0);
    }
}
