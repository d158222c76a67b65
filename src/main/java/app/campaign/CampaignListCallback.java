/*
 * Handles the response to a campaign-list request for the cart. It parses campaigns and their
 * included promotions into the presenter's campaigns list, then auto-applies one, preselects one
 * in the view, or resubmits the campaign already cached in AppCache. AppCache's cached campaign
 * promo, promotion, promotion menu item, campaign-to-add and digital-coupons string are the shared
 * state it reads and resets. Parse failures and an empty list both go through onError, which
 * clears that cached campaign state.
 */
package app.campaign;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.errors.AppUtils;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignListCallback implements ApiCallback {
    /**
     * onSuccess reassigns presenter.campaigns to a new list rather than filling the old one in
     * place.
     */
    public final CartPresenterImpl presenter;
    /**
     * When true, an auto-apply candidate is only preselected in the list shown to the user instead
     * of being applied through presenter.applyCampaign. In onError it also forces the list to be
     * shown even when it is empty.
     */
    public final boolean directSelect;
    /**
     * Gates most showCampaigns calls in this class; the constructor always sets it to true.
     */
    public final boolean alwaysNotify;

    public CampaignListCallback(CartPresenterImpl presenter, boolean directSelect) {
        this.presenter = presenter;
        this.directSelect = directSelect;
        alwaysNotify = true;
    }

    @Override
    public final void onError(Object response) {
        AppUtils.logError(response);
        // Drops all cached campaign selection state, so the cart no longer carries a campaign
        // after a failed or empty load.
        AppCache.getInstance().setCampaignPromo(null);
        AppCache.getInstance().setCampaignPromotion(null);
        AppCache.getInstance().setCampaignPromotionMenuItem(null);
        AppCache.getInstance().setCampaignToAdd(null);

        // Clears the selected-campaign display, then may re-show the list with index -1, the value
        // this class uses when no campaign matches.
        presenter.view.showSelectedCampaign(null);
        // With an empty campaigns list, only directSelect decides whether the list is shown; after
        // the empty-response path the size is 0.
        if (alwaysNotify && (directSelect || presenter.campaigns.size() > 0)) {
            presenter.view.showCampaigns(false, presenter.campaigns, -1);
        }
    }

    @Override
    public final void onSuccess(Object response) {
        try {
            JSONObject responseObject = new JSONObject(response.toString());

            // Cleared before parsing: if getJSONArray("data") throws, the presenter keeps this
            // emptied list and the catch block runs onError.
            presenter.campaigns.clear();

            presenter.campaigns = AppUtils.getGson().fromJson(responseObject.getJSONArray("data").toString(), new CampaignListType().getType());

            if (responseObject.has("included")) {
                ArrayList<Promotion> promotions = AppUtils.getGson().fromJson(responseObject.getJSONArray("included").toString(), new PromotionListType().getType());

                Map<String, Promotion> promotionsMap = new HashMap<>();
                for (Promotion promotion : promotions) {
                    promotionsMap.put(promotion.getId(), promotion);
                }

                // Each campaign gets the promotion named by its promotionId, and if two promotions
                // share an id the later one wins. A campaign whose id is absent from included gets
                // a null promotion, which counts as not auto-apply below.
                for (Campaign campaign : presenter.campaigns) {
                    campaign.setPromotion(promotionsMap.get(campaign.getAttributes().getPromotionId()));
                }
            }

            // Snapshot taken once, after promotions are attached, and reused by each branch that
            // caches digital coupons.
            String couponsData = new Gson().toJson(presenter.campaigns);

            if (presenter.campaigns.size() > 0) {
                // A single campaign is special only when its promotion's autoApply is explicitly
                // true; a null autoApply counts as false.
                if (presenter.campaigns.size() == 1) {
                    Promotion promotion = presenter.campaigns.get(0).getPromotion();
                    if (promotion != null
                            && promotion.getAttributes().getAutoApply() != null
                            && promotion.getAttributes().getAutoApply()) {
                        // Nothing cached yet. An eligible campaign is applied directly, or only
                        // preselected at index 0 when directSelect is set; an ineligible one is
                        // listed with nothing preselected.
                        if (AppCache.getInstance().getCampaignPromo() == null) {
                            if (presenter.campaigns.get(0).getAttributes().isEligible()) {
                                if (directSelect) {
                                    presenter.view.showCampaigns(false, presenter.campaigns, 0);
                                } else {
                                    presenter.applyCampaign(0);
                                }
                            } else {
                                if (alwaysNotify && AppCache.getInstance().getCampaignPromo() == null) {
                                    presenter.view.showCampaigns(false, presenter.campaigns, -1);
                                }
                            }
                            AppCache.getInstance().setDigitalCoupons(couponsData);
                        } else {
                            // A campaign is already cached. With a cart count of 0 or below, all
                            // cached campaign state and the coupons string are reset. Otherwise
                            // the cached campaign is located in the new list and resubmitted
                            // through submitCampaignOrder.
                            if (AppCache.getInstance().getCartItemCount() <= 0) {
                                AppCache.getInstance().setDigitalCoupons("");
                                AppCache.getInstance().setCampaignPromo(null);
                                AppCache.getInstance().setCampaignPromotion(null);
                                AppCache.getInstance().setCampaignPromotionMenuItem(null);
                                AppCache.getInstance().setCampaignToAdd(null);

                                presenter.view.showSelectedCampaign(null);
                            } else {
                                int index = -1;
                                if (AppCache.getInstance().getCampaignPromo() != null) {
                                    for (int i = 0; i < presenter.campaigns.size(); i++) {
                                        // Ids compare case-insensitively. If the cached campaign
                                        // is no longer listed, index stays -1, but it is still
                                        // resubmitted below.
                                        if (presenter.campaigns.get(i).getId().equalsIgnoreCase(AppCache.getInstance().getCampaignPromo().getId())) {
                                            index = i;
                                            break;
                                        }
                                    }
                                }
                                if (alwaysNotify) {
                                    presenter.view.showCampaigns(false, presenter.campaigns, index);
                                }
                                if (AppCache.getInstance().getCampaignPromo() != null) {
                                    presenter.submitCampaignOrder(false, AppCache.getInstance().getCampaignPromo());
                                }
                                AppCache.getInstance().setDigitalCoupons(couponsData);
                                presenter.view.showSelectedCampaign(AppCache.getInstance().getCampaignPromo());
                            }
                        }
                    } else {
                        // Without auto-apply the single campaign is never applied here; the branch
                        // only resyncs whatever campaign is cached.
                        if (AppCache.getInstance().getCartItemCount() <= 0) {
                            AppCache.getInstance().setDigitalCoupons("");
                            AppCache.getInstance().setCampaignPromo(null);
                            AppCache.getInstance().setCampaignPromotion(null);
                            AppCache.getInstance().setCampaignPromotionMenuItem(null);
                            AppCache.getInstance().setCampaignToAdd(null);

                            presenter.view.showSelectedCampaign(null);
                        } else {
                            int index = -1;
                            if (AppCache.getInstance().getCampaignPromo() != null) {
                                for (int i = 0; i < presenter.campaigns.size(); i++) {
                                    if (presenter.campaigns.get(i).getId().equalsIgnoreCase(AppCache.getInstance().getCampaignPromo().getId())) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                            if (alwaysNotify) {
                                presenter.view.showCampaigns(false, presenter.campaigns, index);
                            }
                            if (AppCache.getInstance().getCampaignPromo() != null) {
                                presenter.submitCampaignOrder(false, AppCache.getInstance().getCampaignPromo());
                            }
                            AppCache.getInstance().setDigitalCoupons(couponsData);
                            presenter.view.showSelectedCampaign(AppCache.getInstance().getCampaignPromo());
                        }
                    }
                } else {
                    // noPromoApplied stays true unless an eligible auto-apply campaign is found,
                    // so a cached campaign also falls through to the resync block below.
                    boolean noPromoApplied = true;
                    int index = -1;
                    if (AppCache.getInstance().getCampaignPromo() != null) {
                        for (int i = 0; i < presenter.campaigns.size(); i++) {
                            if (presenter.campaigns.get(i).getId().equalsIgnoreCase(AppCache.getInstance().getCampaignPromo().getId())) {
                                index = i;
                                break;
                            }
                        }
                    } else {
                        // nothing applied, check for auto apply campaigns
                        ArrayList<Campaign> autoApplyCampaigns = new ArrayList<>();
                        // Example: for [A auto and eligible, B plain, C auto and eligible], A and
                        // C are collected and index ends at 2, the last match. With two candidates
                        // nothing is applied and C is preselected.
                        for (int c = 0; c < presenter.campaigns.size(); c++) {
                            Promotion promotion = presenter.campaigns.get(c).getPromotion();
                            if (promotion != null
                                    && promotion.getAttributes().getAutoApply() != null
                                    && promotion.getAttributes().getAutoApply()
                                    && presenter.campaigns.get(c).getAttributes().isEligible()) {
                                autoApplyCampaigns.add(presenter.campaigns.get(c));
                                noPromoApplied = false;
                                index = c;
                            }
                        }

                        if (!noPromoApplied) {
                            // found auto apply campaigns
                            if (autoApplyCampaigns.size() == 1) {
                                if (!directSelect) {
                                    presenter.applyCampaign(index);
                                } else {
                                    presenter.view.showCampaigns(false, presenter.campaigns, index);
                                }
                            } else {
                                presenter.view.showCampaigns(false, presenter.campaigns, index);
                            }
                        }

                    }


                    // Reached when a campaign was cached or no auto-apply candidate exists; index
                    // is the cached campaign's position or -1.
                    if (noPromoApplied) {
                        // Unlike the single-campaign branches, this reset leaves the
                        // digital-coupons string untouched.
                        if (AppCache.getInstance().getCartItemCount() <= 0) {
                            AppCache.getInstance().setCampaignPromo(null);
                            AppCache.getInstance().setCampaignPromotion(null);
                            AppCache.getInstance().setCampaignPromotionMenuItem(null);
                            AppCache.getInstance().setCampaignToAdd(null);
                            presenter.view.showSelectedCampaign(null);
                        } else {
                            if (alwaysNotify && (directSelect || presenter.campaigns.size() > 0)) {
                                presenter.view.showCampaigns(false, presenter.campaigns, index);
                            }
                            if (AppCache.getInstance().getCampaignPromo() != null) {
                                presenter.submitCampaignOrder(false, AppCache.getInstance().getCampaignPromo());
                            }
                            AppCache.getInstance().setDigitalCoupons(couponsData);

                            presenter.view.showSelectedCampaign(AppCache.getInstance().getCampaignPromo());
                        }
                    }
                }
            } else {
                // Empty list: the empty-array JSON is cached, then onError clears the cached
                // campaign state.
                AppCache.getInstance().setDigitalCoupons(couponsData);

                onError("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError("");
        }
        // Runs after every path that returns normally, including the exception and empty-list
        // ones; onError on its own does not call it.
        presenter.view.onCampaignsLoaded();
    }
}
