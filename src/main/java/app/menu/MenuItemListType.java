package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;

// Extension of TypeToken to allow for passing a MenuItem list type to Gson's fromJson method  
class MenuItemListType extends TypeToken<LinkedList<MenuItem>> {
    /**
     * The anonymous-style subclass keeps the generic type so Gson can build a LinkedList of
     * MenuItem.
     */
    public MenuItemListType() {
    }
}
