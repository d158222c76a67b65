/*
 * Gson type token for decoding the stored curbside CustomerCar in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

class CurbsideCarTypeToken extends TypeToken<CustomerCar> {
    public CurbsideCarTypeToken() {}
}
