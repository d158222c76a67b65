/*
 * Gson type token keeping the element type so getCartMenuItems decodes MenuItem cart lines.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class CartMenuItemsTypeToken extends TypeToken<ArrayList<MenuItem>> {
    public CartMenuItemsTypeToken() {}
}
