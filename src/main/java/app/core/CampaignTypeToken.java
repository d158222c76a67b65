/*
 * Gson type token for decoding the stored campaign promo in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

class CampaignTypeToken extends TypeToken<Campaign> {
    public CampaignTypeToken() {}
}
