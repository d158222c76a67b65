/*
 * Gson type token for decoding a stored CampaignToAdd in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.promotions.data.CampaignToAdd;

class CampaignToAddTypeToken extends TypeToken<CampaignToAdd> {
    public CampaignToAddTypeToken() {}
}
