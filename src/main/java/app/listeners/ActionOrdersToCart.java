/*
 * Navigation directions for the orders-to-cart action. They hold the same two boolean flags as the
 * order-to-cart directions but use a different action id. getArguments packs the flags into a
 * Bundle, and equals and hashCode compare only the flags.
 */
package app.listeners;

import android.os.Bundle;

import com.lahza.app.R;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionOrdersToCart implements NavDirections {
    public final boolean isBranchPreselected;
    public final boolean isFromPromotions;
    /**
     * Always set to the same resource id by the constructor, so it takes no part in equals or
     * hashCode.
     */
    public final int actionId;

    @Override
    @NotNull
    public final Bundle getArguments() {
        // The Bundle keys must match the argument names the target destination reads.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", this.isBranchPreselected);
        bundle.putBoolean("isFromPromotions", this.isFromPromotions);
        return bundle;
    }

    public ActionOrdersToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
        int actionId = R.id.action_orders_to_cart;
        this.actionId = actionId;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = android.support.v4.media.c_2.j("ActionOrdersToCart(isBranchPreselected=");
        builder.append(this.isBranchPreselected);
        builder.append(", isFromPromotions=");
        builder.append(this.isFromPromotions);
        builder.append(')');
        return builder.toString();
    }

    /**
     * The no-argument form leaves both flags false.
     */
    public ActionOrdersToCart() {
        this(false, false);
    }

    @Override
    public int hashCode() {
        // Each flag is reduced to 0 or 1 and the branch flag is multiplied by 31. The four flag
        // pairs therefore hash to 0, 1, 31 and 32, and none of them collide. For example, (false,
        // true) gives 0 * 31 + 1 = 1.
        int branchHash = this.isBranchPreselected ? 1 : 0;
        int promotionsHash = 1;
        if (branchHash != 0) {
            branchHash = 1;
        }

        int result = branchHash * 31;
        boolean fromPromotions = this.isFromPromotions;
        if (!fromPromotions) {
            promotionsHash = 0;
        }

        result += promotionsHash;
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionOrdersToCart)) {
            return false;
        } else {
            ActionOrdersToCart action = (ActionOrdersToCart) other;
            // Both flags must match; actionId is not compared.
            if (this.isBranchPreselected != action.isBranchPreselected) {
                return false;
            } else {
                return this.isFromPromotions == action.isFromPromotions;
            }
        }
    }
}
