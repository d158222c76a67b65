/*
 * Provides the ModifierGroup type to Gson, through getType(), for modifier-group resources.
 */
package app.orders;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

class ModifierGroupTypeToken extends TypeToken<ModifierGroup> {
    public ModifierGroupTypeToken() {
    }
}
