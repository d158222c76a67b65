/*
 * Three strings, read by Gson: the target type, the target id and the target-is value. The class
 * only stores them and evaluates nothing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A rule that shows a modifier group when its target is selected.
 */
public class VisibilityConfigRule {
    @SerializedName("target-type")
    private String targetType;

    @SerializedName("target-id")
    private String targetId;

    @SerializedName("target-is")
    private String targetIs;

    public String getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetIs() {
        return targetIs;
    }
}
