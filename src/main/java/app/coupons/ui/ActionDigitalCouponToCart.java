/*
 * Describes a navigation action to the cart that carries two boolean flags. getArguments packs the
 * flags into a Bundle, and getActionId returns a fixed action id. equals, hashCode and toString
 * work on the two flags alone, so two instances with the same flags are interchangeable.
 */
package app.coupons.ui;

import android.os.Bundle;

import com.lahza.app.R;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Navigation action from the digital coupon screen to the cart
public final class ActionDigitalCouponToCart implements NavDirections {
    public final boolean isBranchPreselected;
    public final boolean isFromPromotions;
    public final int actionId;

    /**
     * Both flags default to false; each constructor sets the same action id, so instances differ
     * only by their flags.
     */
    public ActionDigitalCouponToCart() {
        this.isBranchPreselected = false;
        this.isFromPromotions = false;
        this.actionId = R.id.action_digital_coupon_to_cart;
    }

    /**
     * The first argument becomes isBranchPreselected and the second isFromPromotions, in that
     * order.
     */
    public ActionDigitalCouponToCart(boolean z, boolean z2) {
        this.isBranchPreselected = z;
        this.isFromPromotions = z2;
        this.actionId = R.id.action_digital_coupon_to_cart;
    }

    // Arguments passed along with the action
    @Override
    @NotNull
    public Bundle getArguments() {
        // Each call builds a fresh Bundle, and the two key strings are the argument names, so
        // renaming one changes what a reader of these arguments finds.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", this.isBranchPreselected);
        bundle.putBoolean("isFromPromotions", this.isFromPromotions);
        return bundle;
    }

    // Navigation action id
    @Override
    public int getActionId() {
        return this.actionId;
    }

    /**
     * actionId is left out of the comparison because every instance gets the same value.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionDigitalCouponToCart)) {
            return false;
        }
        ActionDigitalCouponToCart actionDigitalCouponToCart = (ActionDigitalCouponToCart) obj;
        if (this.isBranchPreselected != actionDigitalCouponToCart.isBranchPreselected) {
            return false;
        }
        return this.isFromPromotions == actionDigitalCouponToCart.isFromPromotions;
    }

    @Override
    public int hashCode() {
        // Each flag maps to 0 or 1 and the result is branch * 31 + promotions: (false,false)=0,
        // (false,true)=1, (true,false)=31, (true,true)=32, which keeps all four cases distinct and
        // agrees with equals.
        int branch = this.isBranchPreselected ? 1 : 0;
        int i = (branch != 0 ? 1 : branch) * 31;
        int promotions = this.isFromPromotions ? 1 : 0;
        return i + (promotions == 0 ? promotions : 1);
    }

    @Override
    @NotNull
    public String toString() {
        // For example, (true, false) prints as ActionDigitalCouponToCart(isBranchPreselected=true,
        // isFromPromotions=false).
        return new StringBuilder("ActionDigitalCouponToCart(isBranchPreselected=").append(this.isBranchPreselected).append(", isFromPromotions=").append(this.isFromPromotions).append(')').toString();
    }
}
