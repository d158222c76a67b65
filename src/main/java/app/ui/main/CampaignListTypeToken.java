package app.ui.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

/**
 * Gson type token for parsing a list of campaigns.
 */
class CampaignListTypeToken extends TypeToken<ArrayList<Campaign>> {
    /**
     * Gson type token for reading the "data" array as campaigns.
     */
    public CampaignListTypeToken() {}
}
