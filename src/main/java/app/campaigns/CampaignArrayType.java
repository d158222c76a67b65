/*
 * Gson type token that lets a JSON array deserialize into Campaign[].
 */
package app.campaigns;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

public final class CampaignArrayType extends TypeToken<Campaign[]> {
}
