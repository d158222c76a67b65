/*
 * Declares one action asking for the campaign list to be refreshed.
 */
package app.campaigns;

import app.base.BasePresenter;

public interface CampaignsView extends BasePresenter {
    public void refreshCampaigns();

}
