/*
 * A navigation direction from favorites to the cart carrying two boolean arguments,
 * isBranchPreselected and isFromPromotions, which it exposes as a Bundle and uses for equality,
 * hashing and its text form.
 */
package app.favorites;

import android.os.Bundle;

import com.lahza.app.R;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionFavoritesToCart implements NavDirections
{
    public final boolean isBranchPreselected;
    public final boolean isFromPromotions;
    public final int actionId;

    /**
     * Both flags default to false.
     */
    public ActionFavoritesToCart() {
        this.isBranchPreselected = false;
        this.isFromPromotions = false;
        this.actionId = R.id.action_favorites_to_cart;
    }
    
    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionFavoritesToCart)) {
            return false;
        }
        final ActionFavoritesToCart actionFavoritesToCart = (ActionFavoritesToCart)o;
        // actionId is not compared; every constructor sets it to the same id.
        return this.isBranchPreselected == actionFavoritesToCart.isBranchPreselected && this.isFromPromotions == actionFavoritesToCart.isFromPromotions;
    }
    
    @NotNull
    @Override
    public Bundle getArguments() {
        // A new Bundle on each call, keyed by the two field names.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", this.isBranchPreselected);
        bundle.putBoolean("isFromPromotions", this.isFromPromotions);
        return bundle;
    }
    
    @Override
    public int getActionId() {
        return this.actionId;
    }
    
    @Override
    public int hashCode() {
        int isBranchPreselected;
        if ((isBranchPreselected = (this.isBranchPreselected ? 1 : 0)) != 0) {
            isBranchPreselected = 1;
        }
        // Encodes as 31 times the first flag plus the second, so (true, false) gives 31, (false,
        // true) gives 1 and (true, true) gives 32, matching equals.
        final int n = isBranchPreselected * 31;
        int isFromPromotions;
        if ((isFromPromotions = (this.isFromPromotions ? 1 : 0)) != 0) {
            isFromPromotions = 1;
        }
        return n + isFromPromotions;
    }
    
    @NotNull
    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("ActionFavoritesToCart(isBranchPreselected=").append(this.isBranchPreselected).append(", isFromPromotions=");
        append.append(this.isFromPromotions);
        append.append(')');
        return append.toString();
    }
    
    /**
     * Sets both flags; the action id is the same as in the no-argument constructor.
     */
    public ActionFavoritesToCart(final boolean isBranchPreselected, final boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
        this.actionId = R.id.action_favorites_to_cart;
    }
}
