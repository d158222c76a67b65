/*
 * Navigation directions for the action_popular_now_to_cart action, carrying the same two boolean
 * flags and the same two Bundle keys as ActionMenuToCart. getActionId returns the fixed action id,
 * and getArguments packs both flags into a Bundle. equals and hashCode compare only the two flags,
 * because the action id is the same resource for every instance.
 */
package app.home;

import android.os.Bundle;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionPopularNowToCart implements androidx.navigation.NavDirections {

    public final int actionId;
    public final boolean isBranchPreselected;
    public final boolean isFromPromotions;

    /**
     * The no-argument form leaves both flags false, so it equals new ActionPopularNowToCart(false,
     * false) and hashes the same.
     */
    public ActionPopularNowToCart() {
        this.isBranchPreselected = false;
        this.isFromPromotions = false;
        this.actionId = R.id.action_popular_now_to_cart;
    }

    public ActionPopularNowToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
        this.actionId = R.id.action_popular_now_to_cart;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    @NotNull
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changes a caller makes to it reach neither this
        // object nor later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", this.isBranchPreselected);
        bundle.putBoolean("isFromPromotions", this.isFromPromotions);
        return bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPopularNowToCart)) {
            return false;
        }
        ActionPopularNowToCart actionPopularNowToCart = (ActionPopularNowToCart) obj;
        return this.isBranchPreselected == actionPopularNowToCart.isBranchPreselected && this.isFromPromotions == actionPopularNowToCart.isFromPromotions;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each flag hashes as 1 or 0
        int branchHash = this.isBranchPreselected ? 1 : 0;
        // The ternary always yields the same 0 or 1 as branchHash, so the result is branch*31 +
        // promotions. Both true gives 32, branch only gives 31, promotions only gives 1, and
        // neither gives 0. These are the four cases equals tells apart.
        int result = (branchHash != 0 ? 1 : branchHash) * 31;
        int promotionsHash = this.isFromPromotions ? 1 : 0;
        return result + (promotionsHash == 0 ? promotionsHash : 1);
    }

    @Override
    @NotNull
    public final String toString() {
        return androidx.emoji2.text.g_2.f(android.support.v4.media.c_2.j("ActionPopularNowToCart(isBranchPreselected=")
                .append(this.isBranchPreselected).append(", isFromPromotions="), this.isFromPromotions, ')');
    }
}
