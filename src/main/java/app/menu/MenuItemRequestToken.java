/*
 * Gson type token for reading a JSON array into an ArrayList<MenuItem>.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemRequestToken extends TypeToken<ArrayList<MenuItem>> {
}
