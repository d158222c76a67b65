/*
 * Gson type token for ArrayList<MenuCategoryItemResponse>, used when MenuResponseParser reads the
 * "data" array.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.database.responses.MenuCategoryItemResponse;

import java.util.ArrayList;

class MenuCategoryItemResponseListToken extends TypeToken<ArrayList<MenuCategoryItemResponse>> {
}
