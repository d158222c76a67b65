/*
 * Gson type token letting fromJson build a typed List of Campaign objects.
 */
package app.campaign;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

class CampaignListType extends TypeToken<List<Campaign>> {
    public CampaignListType() {}
}
