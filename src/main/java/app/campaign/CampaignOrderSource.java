/*
 * Handles the totals reply for a campaign. It parses the reply into OrderData, stores that on the
 * presenter, records the campaign and its promotion in AppCache, and then updates the view.
 */
package app.campaign;

import app.core.AppCache;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.OrderData;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * The totals answer for the cart with a campaign (submitCampaignOrder): the campaign is kept as
 * the applied one and the totals with its discount are shown.
 */
public final class CampaignOrderSource implements Consumer<Object> {
    public final CartPresenterImpl presenter;
    public final boolean fromCart;
    public final Campaign campaign;
    public final Concept concept;

    public CampaignOrderSource(CartPresenterImpl presenter, boolean fromCart, Campaign campaign, Concept concept) {
        this.presenter = presenter;
        this.fromCart = fromCart;
        this.campaign = campaign;
        this.concept = concept;
    }

    @Override
    public void accept(Object response) throws Exception {
        // Parses response.toString() as JSON. A reply that is not a JSON object throws
        // JSONException, which accept may throw, leaving presenter.orderData and the cache
        // unchanged.
        OrderData orderData = OrderData.parse(new JSONObject(response.toString()));
        presenter.orderData = orderData;
        AppCache.getInstance().setCampaignPromo(campaign);
        AppCache.getInstance().setCampaignPromotion(campaign.getPromotion());
        presenter.view.hideLoading();
        presenter.view.showSelectedCampaign(campaign);
        // fromCart is passed through unchanged, and the total comes from the same parsed
        // OrderData.
        presenter.updateTotals(fromCart, orderData, orderData.getTotal());
    }
}
