/*
 * Carries a customer's order feedback as Gson-serialized fields: contact details, a subject and
 * body, and a list of Rating objects under "ratings". The constructor keeps the list reference it
 * is given, so later changes to that list show in the serialized body. The getters return the
 * stored values unchanged.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

/**
 * The customer's feedback on an order: who sends it, the message and the ratings.
 */
public class OrderFeedbackBody {
    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("subject")
    private String subject;

    @SerializedName("body")
    private String body;

    @SerializedName("ratings")
    private List<Rating> ratings;

    /**
     * No argument is checked or copied, and null is kept as given.
     */
    public OrderFeedbackBody(String name, String email, String telephone, String subject, String body, List<Rating> ratings) {
        this.name = name;
        this.email = email;
        this.telephone = telephone;
        this.subject = subject;
        this.body = body;
        this.ratings = ratings;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public List<Rating> getRatings() {
        return ratings;
    }
}
