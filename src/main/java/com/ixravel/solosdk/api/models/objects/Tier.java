/*
 * Holds one tier record read from JSON. Each field is bound to a hyphenated key through
 * @SerializedName. The nested collect and redeem rules are held as their own objects, and the
 * timestamps stay as the raw strings received. The getters and setters read and write the fields
 * directly, with no checks or conversion between them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class Tier {

    @SerializedName("collect-rules")
    private CollectRules collectRules;

    /**
     * Kept as the raw text from the payload, and no date parsing happens here, so comparing two
     * timestamps means parsing them first.
     */
    @SerializedName("created-at")
    private String createdAt;

    /**
     * This is a primitive int, so when Gson binds a payload that lacks end-point or sends null for
     * it, the field stays 0, and callers cannot tell a missing value from a real zero.
     */
    @SerializedName("end-point")
    private int endPoint;

    @SerializedName("id")
    private String id;

    @SerializedName("image-url")
    private String imageUrl;

    @SerializedName("merchant-id")
    private String merchantId;

    @SerializedName("name")
    private String name;

    @SerializedName("redeem-rules")
    private RedeemRules redeemRules;

    /**
     * The same primitive rule as endPoint applies: an absent or null start-point reads back as 0.
     */
    @SerializedName("start-point")
    private int startPoint;

    @SerializedName("status")
    private String status;
    @SerializedName("updated-at")
    private String updatedAt;

    public CollectRules getCollectRules() {
        return collectRules;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public RedeemRules getRedeemRules() {
        return redeemRules;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Each setter stores the given reference as is, including null, and no setter keeps any
     * relation between fields, such as startPoint against endPoint.
     */
    public void setCollectRules(CollectRules collectRules) {
        this.collectRules = collectRules;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedeemRules(RedeemRules redeemRules) {
        this.redeemRules = redeemRules;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
