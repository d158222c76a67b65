/*
 * Gson type token for decoding the campaign promotion MenuItem stored in AppCache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class CampaignPromotionMenuItemTypeToken extends TypeToken<MenuItem> {
    public CampaignPromotionMenuItemTypeToken() {}
}
