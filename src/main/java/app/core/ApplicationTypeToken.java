/*
 * Gson type token for decoding the stored Application in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

class ApplicationTypeToken extends TypeToken<Application> {
    public ApplicationTypeToken() {}
}
