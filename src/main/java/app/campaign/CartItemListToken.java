/*
 * Gson type token that parses a JSON array into an ArrayList of MenuItem.
 */
package app.campaign;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class CartItemListToken extends TypeToken<ArrayList<MenuItem>> { }
