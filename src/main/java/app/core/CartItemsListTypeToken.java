/*
 * Gson type token keeping the element type for findMatchingCartItem's decoded cart list.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class CartItemsListTypeToken extends TypeToken<ArrayList<MenuItem>> {
    public CartItemsListTypeToken() {}
}
