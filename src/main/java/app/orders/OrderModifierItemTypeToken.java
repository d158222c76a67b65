/*
 * Supplies the OrderModifierItem type, through getType(), so Gson can deserialize modifier
 * resources of an order.
 */
package app.orders;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

class OrderModifierItemTypeToken extends TypeToken<OrderModifierItem> {
    public OrderModifierItemTypeToken() {
    }
}
