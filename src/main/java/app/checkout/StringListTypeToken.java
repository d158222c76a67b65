/*
 * Supplies Gson the List<String> type used to flatten error message arrays.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
}
