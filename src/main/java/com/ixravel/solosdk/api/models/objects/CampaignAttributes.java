/*
 * No field can be changed after parsing. eligible comes from "is-eligible" and, as a primitive,
 * reads false when the key is missing. A campaign that does not report eligibility therefore
 * counts as not eligible.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a campaign.
 */
public class CampaignAttributes {
    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("image-uri")
    private String imageUri;

    @SerializedName("promotion-id")
    private String promotionId;

    @SerializedName("is-eligible")
    private boolean eligible;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public boolean isEligible() {
        return eligible;
    }
}
