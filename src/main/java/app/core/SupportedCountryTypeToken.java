/*
 * Gson type token for decoding the stored SupportedCountry in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.country.SupportedCountry;

class SupportedCountryTypeToken extends TypeToken<SupportedCountry> {
    public SupportedCountryTypeToken() {}
}
