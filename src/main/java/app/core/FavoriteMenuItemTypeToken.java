/*
 * Gson type token for decoding the stored favourite MenuItem in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class FavoriteMenuItemTypeToken extends TypeToken<MenuItem> {
    public FavoriteMenuItemTypeToken() {}
}
