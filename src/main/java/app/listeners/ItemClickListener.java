/*
 * Click handler shared by list cards. Whatever kind it was built with, a tap takes the campaign
 * path, so owner must be a CampaignAdapter.CampaignViewHolder and item a Campaign.
 */
package app.listeners;

import android.view.View;

import app.promotions.CampaignAdapter;

import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * A card tap of a list. Kind 5: a campaign card of the promotions list hands its campaign to the
 * holder's onSelect.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public ItemClickListener(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 5:
            default:
                ((CampaignAdapter.CampaignViewHolder) owner).onSelect.invoke((Campaign) item);
        }
    }
}
