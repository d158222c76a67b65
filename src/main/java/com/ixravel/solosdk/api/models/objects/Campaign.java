/*
 * id and attributes are read from JSON, but promotion is set only through setPromotion. It stays
 * null until that is called. The attributes carry the promotion's id as promotionId.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A campaign a customer can join; its promotion comes from the reply's included promotions.
 */
public class Campaign {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private CampaignAttributes attributes = new CampaignAttributes();

    @SerializedName("promotion")
    private Promotion promotion;

    public String getId() {
        return id;
    }

    public CampaignAttributes getAttributes() {
        return attributes;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }
}
