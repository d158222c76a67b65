/*
 * Gson type token that lets a JSON array deserialize into Promotion[].
 */
package app.campaigns;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

public final class PromotionArrayType extends TypeToken<Promotion[]> {
}
