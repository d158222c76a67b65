/*
 * Captures the ComboItemMain type so Gson can deserialize a combo resource through getType().
 */
package app.orders;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain;

class ComboItemTypeToken extends TypeToken<ComboItemMain> {
    public ComboItemTypeToken() {
    }
}
