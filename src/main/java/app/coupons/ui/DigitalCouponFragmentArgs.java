/*
 * Holds the single required string argument "digital_coupon" of a screen. fromBundle reads it from
 * a Bundle and checks it, and equals, hashCode and toString are all based on that one value.
 */
package app.coupons.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Navigation arguments of the digital coupon screen
public final class DigitalCouponFragmentArgs implements NavArgs {
    /**
     * fromBundle rejects a missing or null value before constructing; hashCode calls this field's
     * hashCode directly.
     */
    @NotNull
    public final String digitalCoupon;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DigitalCouponFragmentArgs)) {
            return false;
        }
        return Objects.equals(this.digitalCoupon, ((DigitalCouponFragmentArgs) obj).digitalCoupon);
    }

    @Override
    public int hashCode() {
        return this.digitalCoupon.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("DigitalCouponFragmentArgs(digitalCoupon=").append(this.digitalCoupon).append(')').toString();
    }

    public DigitalCouponFragmentArgs(@NotNull String str) {
        this.digitalCoupon = str;
    }

    @NotNull
    public static final DigitalCouponFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // The class loader is set before any read, so values in the bundle are unparcelled with
        // this class's loader.
        bundle.setClassLoader(DigitalCouponFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null are two separate failures, and each throws
        // IllegalArgumentException with its own message.
        if (!bundle.containsKey("digital_coupon")) {
            throw new IllegalArgumentException("Required argument \"digital_coupon\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("digital_coupon");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"digital_coupon\" is marked as non-null but was passed a null value.");
        }
        return new DigitalCouponFragmentArgs(string);
    }
}
