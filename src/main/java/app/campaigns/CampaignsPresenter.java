/*
 * Declares the contract for showing a list of campaigns, parameterised on CampaignsView.
 */
package app.campaigns;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.base.BaseView;

public interface CampaignsPresenter extends BaseView <CampaignsView> {
    /**
     * Takes a non-null list of campaigns to display.
     */
    public void showCampaigns(@NotNull ArrayList<Campaign> campaignList);

}
