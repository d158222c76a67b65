/*
 * One step of an order's status timeline, built by parse like the other order resources:
 * attributes through ModelGson.fromAttributes, then the id from the top level.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.util.ModelGson;

import org.json.JSONObject;

/**
 * One step of an order's status timeline ("order-status" resource): its sequence, text and the time
 * it was reached.
 */
public class OrderStatus {
    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("sequence")
    private int sequence;

    @SerializedName("time")
    private String time;

    /**
     * False by default, so a step without "is-done" reads as not done.
     */
    @SerializedName("is-done")
    private boolean done;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTime() {
        return time;
    }

    public boolean isDone() {
        return done;
    }

    public static OrderStatus parse(JSONObject object) {
        OrderStatus status = ModelGson.fromAttributes(object, OrderStatus.class);
        // Set after mapping so that the top-level id wins. optString yields "" when the key is
        // missing.
        status.id = object.optString("id");
        return status;
    }
}
