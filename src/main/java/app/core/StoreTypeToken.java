/*
 * Gson type token for decoding the stored order Store in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Store;

class StoreTypeToken extends TypeToken<Store> {
    public StoreTypeToken() {}
}
