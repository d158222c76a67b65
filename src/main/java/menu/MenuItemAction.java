/*
 * Navigation directions for the action from the menu item screen to the cart, carrying two boolean
 * flags that are written into the argument bundle under fixed keys, with value equality over those
 * flags.
 */
package menu;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.emoji2.text.g_2;

import com.lahza.app.R;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MenuItemAction implements NavDirections {
    public final boolean isBranchPreselected;
    public final boolean isFromPromotions;

    public final int actionId;

    /**
     * Default directions, with both flags false.
     */
    public MenuItemAction() {
        this.isBranchPreselected = false;
        this.isFromPromotions = false;
        this.actionId = R.id.action_menu_item_to_cart;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        // Both keys are always written, so the destination finds them even when they are false.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", this.isBranchPreselected);
        bundle.putBoolean("isFromPromotions", this.isFromPromotions);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemAction)) {
            return false;
        }
        MenuItemAction menuItemAction = (MenuItemAction) obj;
        // actionId is left out because both constructors set the same action.
        return this.isBranchPreselected == menuItemAction.isBranchPreselected && this.isFromPromotions == menuItemAction.isFromPromotions;
    }

    @Override
    public final int hashCode() {
        // The hash is the branch flag times 31 plus the promotions flag, each counting as 1 or 0;
        // for example, true and false give 31, and false and true give 1.
        boolean z = this.isBranchPreselected;
        int i = 1;
        int i2 = z ? 1 : 0;
        int i4 = i2 * 31;
        boolean z2 = this.isFromPromotions;
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        return i4 + i;
    }

    @Override
    @NotNull
    public final String toString() {
        // The text uses the name ActionMenuItemToCart rather than the class name.
        StringBuilder builder = c_2.j("ActionMenuItemToCart(isBranchPreselected=");
        builder.append(this.isBranchPreselected);
        builder.append(", isFromPromotions=");
        return g_2.f(builder, this.isFromPromotions, ')');
    }

    /**
     * Sets both flags explicitly; the action id is the same one the default constructor uses.
     */
    public MenuItemAction(boolean isBranchPreselected, boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
        this.actionId = R.id.action_menu_item_to_cart;
    }
}
