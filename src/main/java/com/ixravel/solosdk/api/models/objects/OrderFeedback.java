/*
 * Holds feedback on an order as Gson reads it. Only the list of rating ids is exposed, and it is
 * empty rather than null when the key is absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A customer's feedback on an order, with the ids of its ratings.
 */
public class OrderFeedback {
    @SerializedName("id")
    private String id;

    @SerializedName("rating-ids")
    private ArrayList<String> ratingIds = new ArrayList<>();

    public ArrayList<String> getRatingIds() {
        return ratingIds;
    }
}
