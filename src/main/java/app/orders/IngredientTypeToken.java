/*
 * Gives Gson the Ingredient type, read through getType(), for deserializing ingredient resources.
 */
package app.orders;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Ingredient;

class IngredientTypeToken extends TypeToken<Ingredient> {
    public IngredientTypeToken() {
    }
}
