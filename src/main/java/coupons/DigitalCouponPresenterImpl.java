/*
 * Loads the campaigns with their promotions, keeps one chosen coupon and applies it to the cart
 * through AppCache. A coupon given as JSON is only stored; applyCoupon, or a reload that finds it
 * by id, does the applying. takeCampaign is static and needs only a campaign and a callback. Every
 * path that applies a coupon ends by opening the cart exactly once.
 */
package coupons;

import app.api.MenuApi;
import app.api.OrderApi;
import app.api.callback.ApiCallback;
import app.campaigns.CampaignArrayType;
import app.campaigns.PromotionArrayType;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Presenter of the digital coupons (the campaigns, with their promotions). Reloading fetches them
 * again: with a chosen coupon it is applied once it is found among them, otherwise the list is
 * shown. Applying a coupon makes it the cart's campaign (with an item promotion's item) and opens
 * the cart.
 */
public final class DigitalCouponPresenterImpl implements DigitalCouponPresenter {
    public final DigitalCouponView view;
    /**
     * Null until a coupon is set; a reload replaces it with the matching freshly loaded campaign.
     */
    public Campaign digitalCoupon;
    /**
     * The same list object is handed to showCoupons and cleared on the next successful reload, so
     * the view sees that change too.
     */
    public final ArrayList<Campaign> digitalCoupons = new ArrayList<>();

    public DigitalCouponPresenterImpl(DigitalCouponView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void setDigitalCoupon(String digitalCouponJson) {
        this.digitalCoupon = AppUtils.getGson().fromJson(digitalCouponJson, Campaign.class);
    }

    @Override
    public Campaign getDigitalCoupon() {
        return digitalCoupon;
    }

    @Override
    public void redeemCampaign(String digitalCouponJson) {
        // Only stores the coupon; nothing is applied until applyCoupon or a reload finds it.
        setDigitalCoupon(digitalCouponJson);
    }

    @Override
    public void applyCoupon() {
        // Without a chosen coupon nothing happens and the cart is not opened.
        if (digitalCoupon == null) {
            return;
        }
        takeCampaign(digitalCoupon, view::navigateToCart);
    }

    /**
     * Makes the campaign the cart's one, then opens the cart. An item promotion's item is fetched
     * first and kept with the promotion's quantity and price, as the cart's own promotion list
     * takes one (CartPresenterImpl.applyCampaign), so the cart and the order carry it.
     */
    public static void takeCampaign(Campaign campaign, Runnable openCart) {
        // Both values are cached before any request, so the cart has the campaign even if the item
        // fetch fails later. The promotion may be null.
        AppCache.getInstance().setCampaignPromo(campaign);
        AppCache.getInstance().setCampaignPromotion(campaign.getPromotion());
        Promotion promotion = campaign.getPromotion();
        // equalsIgnoreCase returns false for a null type, so a promotion without a type opens the
        // cart at once. "ITEM" also counts as an item promotion.
        if (promotion == null || !"item".equalsIgnoreCase(promotion.getAttributes().getType())) {
            openCart.run();
            return;
        }
        // Both callbacks open the cart, so it opens once whether the fetch succeeds, fails or
        // returns no item.
        MenuApi.getInstance().getMenuItem(promotion.getAttributes().getItemId(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    if (data.length() > 0) {
                        MenuItem menuItem = AppUtils.getGson().fromJson(data.getJSONObject(0).toString(), MenuItem.class);
                        menuItem.setPromo(true);
                        // The quantity is at least one: a promotion quantity of 0 gives 1, and 3
                        // gives 3.
                        menuItem.getAttributes().setQuantity(Math.max(promotion.getAttributes().getItemQuantity(), 1));
                        menuItem.getAttributes().setPrice(promotion.getAttributes().getItemPrice());
                        menuItem.toCdn(AppCache.getStoreId());
                        AppCache.getInstance().setCampaignPromotionMenuItem(menuItem);
                    }
                } catch (Exception e) {
                    // A parse failure is logged, and the cart opens without a stored item, as it
                    // does with empty data.
                    AppUtils.logError(e);
                }
                openCart.run();
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                openCart.run();
            }
        });
    }

    @Override
    public void reload() {
        OrderApi.getInstance().fetchCampaigns(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject reply = new JSONObject(data.toString());
                    Campaign[] campaigns = AppUtils.getGson().fromJson(reply.getJSONArray("data").toString(), new CampaignArrayType().getType());
                    HashMap<String, Promotion> promotions = new HashMap<>();
                    // Promotions are optional and are keyed by id for the join below. Without an
                    // included array, every campaign gets a null promotion.
                    if (reply.has("included")) {
                        Promotion[] included = AppUtils.getGson().fromJson(reply.getJSONArray("included").toString(), new PromotionArrayType().getType());
                        for (Promotion promotion : included) {
                            promotions.put(promotion.getId(), promotion);
                        }
                    }
                    // The list is cleared only after parsing has succeeded, so a malformed reply
                    // leaves the previous list in place.
                    digitalCoupons.clear();
                    for (Campaign campaign : campaigns) {
                        // Joined by the campaign's promotion id. An id with no match gives null,
                        // which later makes takeCampaign open the cart at once.
                        campaign.setPromotion(promotions.get(campaign.getAttributes().getPromotionId()));
                        digitalCoupons.add(campaign);
                    }
                    // With no chosen coupon the list is shown; otherwise the list is not shown at
                    // all.
                    if (digitalCoupon == null) {
                        view.showCoupons(digitalCoupons);
                        return;
                    }
                    for (Campaign campaign : digitalCoupons) {
                        if (campaign.getId() != null && campaign.getId().equals(digitalCoupon.getId())) {
                            // The fresh instance replaces the chosen one, so the promotion joined
                            // above is the one that gets applied.
                            digitalCoupon = campaign;
                            applyCoupon();
                            return;
                        }
                    }
                    // When the coupon is not found, the error asks the screen to go back, unlike a
                    // failed request.
                    view.showError(AppCache.getInstance().getTranslationOrDefault("coupon_not_available", "This coupon is no longer available"), true);
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null), false);
            }
        });
    }
}
