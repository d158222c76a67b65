/*
 * Gson type token keeping the full nested generic type, a map from string to a category and
 * string-set pair, for getMenuCategories.
 */
package app.core;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.HashMap;
import java.util.Set;

class MenuCategoriesTypeToken extends TypeToken<HashMap<String, Pair<MenuCategory, Set<String>>>> {
    public MenuCategoriesTypeToken() {}
}
