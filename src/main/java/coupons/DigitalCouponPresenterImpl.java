package coupons;

import app.api.OrderApi;
import app.api.callback.ApiCallback;
import app.campaigns.CampaignArrayType;
import app.campaigns.PromotionArrayType;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Presenter of the digital coupons (the campaigns, with their promotions). Reloading fetches them
 * again: with a chosen coupon it is applied once it is found among them, otherwise the list is
 * shown. Applying a coupon makes it the cart's campaign and opens the cart.
 */
public final class DigitalCouponPresenterImpl implements DigitalCouponPresenter {
    public final DigitalCouponView view;
    public Campaign digitalCoupon;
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
        setDigitalCoupon(digitalCouponJson);
    }

    @Override
    public void applyCoupon() {
        if (digitalCoupon == null) {
            return;
        }
        AppCache.getInstance().setCampaignPromo(digitalCoupon);
        AppCache.getInstance().setCampaignPromotion(digitalCoupon.getPromotion());
        view.navigateToCart();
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
                    if (reply.has("included")) {
                        Promotion[] included = AppUtils.getGson().fromJson(reply.getJSONArray("included").toString(), new PromotionArrayType().getType());
                        for (Promotion promotion : included) {
                            promotions.put(promotion.getId(), promotion);
                        }
                    }
                    digitalCoupons.clear();
                    for (Campaign campaign : campaigns) {
                        campaign.setPromotion(promotions.get(campaign.getAttributes().getPromotionId()));
                        digitalCoupons.add(campaign);
                    }
                    if (digitalCoupon == null) {
                        view.showCoupons(digitalCoupons);
                        return;
                    }
                    for (Campaign campaign : digitalCoupons) {
                        if (campaign.getId() != null && campaign.getId().equals(digitalCoupon.getId())) {
                            digitalCoupon = campaign;
                            applyCoupon();
                            return;
                        }
                    }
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
