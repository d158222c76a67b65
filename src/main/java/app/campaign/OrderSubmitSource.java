/*
 * Handles one order-submission response through the shared CartPresenterImpl. The response is
 * parsed into OrderData, stored on the presenter and used for the totals before any branch runs. A
 * coupon code sent with the request is written to AppCache only when no coupon name is cached yet,
 * so an earlier coupon name stays. A checkout request stops after choosing its next step. Any
 * other request reparses the same response with Gson and hands it, as the cart, to the campaign
 * lookup.
 */
package app.campaign;

import app.api.OrderApi;
import app.core.AppCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.OrderData;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * The cart's totals answer (submitOrder): the totals are kept and shown, an accepted coupon is
 * shown, and the campaigns the cart is eligible for are fetched. From checkout, the order goes on
 * (the upsell step while it is due, else paying).
 */
public final class OrderSubmitSource implements Consumer<Object> {
    public final CartPresenterImpl presenter;
    public final Concept concept;
    public final boolean fromCart;
    public final String couponCode;
    public final boolean fromCheckout;

    public OrderSubmitSource(CartPresenterImpl presenter, Concept concept, boolean fromCart, String couponCode, boolean fromCheckout) {
        this.presenter = presenter;
        this.concept = concept;
        this.fromCart = fromCart;
        this.couponCode = couponCode;
        this.fromCheckout = fromCheckout;
    }

    @Override
    public void accept(Object response) throws Exception {
        JSONObject answer = new JSONObject(response.toString());
        OrderData orderData = OrderData.parse(answer);
        // Set first, so the presenter holds this response's totals before any of its methods below
        // run.
        presenter.orderData = orderData;
        presenter.view.hideLoading();

        if (couponCode != null && !couponCode.isEmpty()) {
            // The code was accepted: it stays on the cart.
            if (AppCache.getInstance().getCouponName() == null) {
                AppCache.getInstance().setCouponName(couponCode);
            }
            presenter.refreshCouponState();
        }

        presenter.updateTotals(true, orderData, orderData.getTotal());

        if (fromCheckout) {
            if (AppCache.getInstance().isUpsell2()) {
                presenter.loadCartItems();
            } else {
                presenter.loadAppConfig(false);
            }
            return;
        }

        // The response is parsed again with Gson because submitCheckout takes a Gson JsonObject,
        // not the org.json one built above.
        JsonObject cart = JsonParser.parseString(response.toString()).getAsJsonObject();
        OrderApi.getInstance().submitCheckout(cart, new CampaignListCallback(presenter, fromCart));
    }
}
