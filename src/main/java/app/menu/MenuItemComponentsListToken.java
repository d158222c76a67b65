/*
 * Gson type token letting a JSON array deserialize as an ArrayList<MenuItemComponents>.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;

import java.util.ArrayList;

class MenuItemComponentsListToken extends TypeToken<ArrayList<MenuItemComponents>> {
}
