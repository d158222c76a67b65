/*
 * Gson type token for decoding the stored favourites string set.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class FavoritesTypeToken extends TypeToken<Set<String>> {
    public FavoritesTypeToken() {}
}
