/*
 * Holds a rating's name, topic and integer score. setRating is the only setter, so the score is
 * the one field callers can change after Gson has read it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a rating.
 */
public class RatingAttributes {
    @SerializedName("name")
    private String name;

    @SerializedName("topic")
    private String topic;

    @SerializedName("rating")
    private int rating;

    public String getName() {
        return name;
    }

    public String getTopic() {
        return topic;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Stores the value as given; no range is checked here.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }
}
