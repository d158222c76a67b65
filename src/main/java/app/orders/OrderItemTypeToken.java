/*
 * Gives Gson the MenuItem type for order-item resources, read through getType().
 */
package app.orders;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class OrderItemTypeToken extends TypeToken<MenuItem> {
    public OrderItemTypeToken() {
    }
}
