/*
 * Supplies the OrderIngredient type to Gson, via getType(), for item-ingredient resources of an
 * order.
 */
package app.orders;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;

class OrderIngredientTypeToken extends TypeToken<OrderIngredient> {
    public OrderIngredientTypeToken() {
    }
}
