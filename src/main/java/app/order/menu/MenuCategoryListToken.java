/*
 * Gson type token for an ArrayList of MenuCategoryItemResponse, read by MenuSyncTask.
 */
package app.order.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.database.responses.MenuCategoryItemResponse;

import java.util.ArrayList;

class MenuCategoryListToken extends TypeToken<ArrayList<MenuCategoryItemResponse>> {
}
