/*
 * Describes a navigation action from the coupons list to the cart with two boolean flags. The
 * flags travel as Bundle arguments from getArguments, and getActionId gives the fixed action id.
 * Equality, hashing and the text form use only the flags, so equal flags mean equal actions.
 */
package app.coupons.ui;

import android.os.Bundle;

import com.lahza.app.R;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Navigation action from the digital coupons list to the cart
public final class ActionDigitalCouponsToCart implements NavDirections {
    public final boolean isBranchPreselected;
    public final boolean isFromPromotions;
    public final int actionId;

    /**
     * The no-argument form leaves both flags false; the action id is the same constant in either
     * constructor.
     */
    public ActionDigitalCouponsToCart() {
        this.isBranchPreselected = false;
        this.isFromPromotions = false;
        this.actionId = R.id.action_digital_coupons_to_cart;
    }

    /**
     * z sets isBranchPreselected and z2 sets isFromPromotions; swapping the arguments swaps the
     * meaning.
     */
    public ActionDigitalCouponsToCart(boolean z, boolean z2) {
        this.isBranchPreselected = z;
        this.isFromPromotions = z2;
        this.actionId = R.id.action_digital_coupons_to_cart;
    }

    // Arguments passed along with the action
    @Override
    @NotNull
    public Bundle getArguments() {
        // A new Bundle is built on every call; the key strings are the names under which the flags
        // are read back.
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
     * Only the two flags are compared; actionId cannot differ between instances, since both
     * constructors assign the same id.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionDigitalCouponsToCart)) {
            return false;
        }
        ActionDigitalCouponsToCart actionDigitalCouponsToCart = (ActionDigitalCouponsToCart) obj;
        if (this.isBranchPreselected != actionDigitalCouponsToCart.isBranchPreselected) {
            return false;
        }
        return this.isFromPromotions == actionDigitalCouponsToCart.isFromPromotions;
    }

    @Override
    public int hashCode() {
        // Flags become 0 or 1 and combine as branch * 31 + promotions, giving 0, 1, 31 or 32 for
        // the four flag pairs, so equal objects hash alike and unequal ones differ.
        int branch = this.isBranchPreselected ? 1 : 0;
        int i = (branch != 0 ? 1 : branch) * 31;
        int promotions = this.isFromPromotions ? 1 : 0;
        return i + (promotions == 0 ? promotions : 1);
    }

    @Override
    @NotNull
    public String toString() {
        // For example, (false, true) yields ActionDigitalCouponsToCart(isBranchPreselected=false,
        // isFromPromotions=true).
        return new StringBuilder("ActionDigitalCouponsToCart(isBranchPreselected=").append(this.isBranchPreselected).append(", isFromPromotions=").append(this.isFromPromotions).append(')').toString();
    }
}
