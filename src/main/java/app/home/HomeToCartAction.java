/*
 * Navigation directions from home to the cart, carrying two boolean flags and the fixed
 * action_home_to_cart action id. getArguments writes the flags into a Bundle under keys equal to
 * the field names. equals and hashCode use the two flags only, because actionId is the same for
 * every instance.
 */
package app.home;

import android.os.Bundle;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeToCartAction implements androidx.navigation.NavDirections {
   public final boolean isBranchPreselected;

   public final boolean isFromPromotions;

   public final int actionId;

   /**
    * With no arguments, both flags default to false.
    */
   public HomeToCartAction() {
      this(false, false);
   }

   @Override
   @NotNull
   public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putBoolean("isBranchPreselected", this.isBranchPreselected);
      result.putBoolean("isFromPromotions", this.isFromPromotions);
      return result;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   public HomeToCartAction(boolean isBranchPreselected, boolean isFromPromotions) {
      this.isBranchPreselected = isBranchPreselected;
      this.isFromPromotions = isFromPromotions;
      this.actionId = R.id.action_home_to_cart;
   }


   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HomeToCartAction)) {
         return false;
      } else {
         HomeToCartAction action = (HomeToCartAction)other;
         if(this.isBranchPreselected != action.isBranchPreselected) {
            return false;
         } else {
            return this.isFromPromotions == action.isFromPromotions;
         }
      }
   }

   public int hashCode() {
      // Combines the flags as 31 times branch plus promotions, so the four flag pairs hash to 0,
      // 1, 31 and 32. For example, true and false give 31.
      int branchHash = this.isBranchPreselected ? 1 : 0;
      int result = branchHash * 31;
      int promotionsHash = this.isFromPromotions ? 1 : 0;
      return result + promotionsHash;
   }


   @NotNull
   public String toString() {
      return "ActionHomeToCart(isBranchPreselected=" + this.isBranchPreselected + ", isFromPromotions=" + this.isFromPromotions + ')';
   }
}
