/*
 * Holds an immutable delivery area with an id, a name and a minimum order amount, all nullable.
 * Instances come either from Gson through the annotated fields or from the static parse. The
 * static parse delegates to Companion.parse, which reads the same keys out of an org.json
 * JSONObject through the JSONObjectExt helpers. The no-argument constructor goes through the mask
 * constructor, so all three fields end up null.
 */
package com.ixravel.solosdk.api.models.objects.store;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class DeliveryArea {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @SerializedName("id")
    @Nullable
    private final String id;

    @SerializedName("name")
    @Nullable
    private final String name;

    @SerializedName("minimum-order-amount")
    @Nullable
    private final Double minimumOrderAmount;

    public DeliveryArea() {
        // Mask 7 is binary 111, so bits 1, 2 and 4 are all set and every argument becomes null.
        this(null, null, null, 7, null);
    }

    public DeliveryArea(@Nullable String id, @Nullable String name, @Nullable Double minimumOrderAmount) {
        this.id = id;
        this.name = name;
        this.minimumOrderAmount = minimumOrderAmount;
    }

    // Default-argument constructor: each set bit of defaultsMask replaces that argument with null
    public DeliveryArea(String id, String name, Double minimumOrderAmount, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : id, (defaultsMask & 2) != 0 ? null : name, (defaultsMask & 4) != 0 ? null : minimumOrderAmount);
    }

    @Nullable
    public static final DeliveryArea parse(@Nullable JSONObject object) {
        // Static entry point so that Java callers need not reach through the Companion instance; a
        // null object gives null.
        return Companion.parse(object);
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final Double getMinimumOrderAmount() {
        return this.minimumOrderAmount;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Exists only so the outer class can call the private constructor when it creates the
         * single Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        public final DeliveryArea parse(@Nullable JSONObject object) {
            if (object != null) {
                return new DeliveryArea(JSONObjectExt.Companion.toString(object, "id"), JSONObjectExt.Companion.toString(object, "name"), Double.valueOf(JSONObjectExt.Companion.toDouble(object, "minimum-order-amount")));
            }
            // A null object yields null rather than an empty area, so callers must null-check the
            // result.
            return null;
        }
    }
}
