/*
 * Gives Gson the ModifierGroup type for modifier-group resources inside an order response.
 */
package app.orders;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

class OrderModifierGroupTypeToken extends TypeToken<ModifierGroup> {
    public OrderModifierGroupTypeToken() {
    }
}
