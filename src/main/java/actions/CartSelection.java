/*
 * Navigation directions for one fixed action: the two flags given to the constructor travel as
 * boolean arguments, each stored under a key equal to its field name.
 */
package actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lahza.app.R;

/**
 * From the promotions list to the cart.
 */
public final class CartSelection implements NavDirections {
    public final boolean isBranchPreselected;
    public final boolean isFromPromotions;

    public CartSelection(boolean isBranchPreselected, boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
    }

    @Override
    public int getActionId() {
        return R.id.action_promotions_to_cart;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        // A new bundle is built on every call, so no caller shares one with another. The keys are
        // the field names, and a receiving screen must read the flags under those same names.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", isBranchPreselected);
        bundle.putBoolean("isFromPromotions", isFromPromotions);
        return bundle;
    }
}
