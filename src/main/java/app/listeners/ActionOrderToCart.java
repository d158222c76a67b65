/*
 * Navigation directions for the order-to-cart action. They carry two flags that the constructor
 * stores and getArguments packs into a Bundle for the destination. Equality and hashing depend
 * only on those two flags.
 */
package app.listeners;

import android.os.Bundle;

import com.lahza.app.R;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final  class ActionOrderToCart implements NavDirections {
   public final boolean isBranchPreselected;
   public final boolean isFromPromotions;
   /**
    * Always set to the same resource id by the constructor, so it never tells two instances apart.
    */
   public final int actionId;

   @Override
   @NotNull
   public final Bundle getArguments() {
      // The key strings must match the argument names the destination reads, or the flags arrive
      // under the wrong names.
      Bundle bundle = new Bundle();
      bundle.putBoolean("isBranchPreselected", this.isBranchPreselected);
      bundle.putBoolean("isFromPromotions", this.isFromPromotions);
      return bundle;
   }

   public ActionOrderToCart(boolean isBranchPreselected, boolean isFromPromotions) {
      this.isBranchPreselected = isBranchPreselected;
      this.isFromPromotions = isFromPromotions;
      this.actionId = R.id.action_order_to_cart;
   }

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = android.support.v4.media.c_2.j("ActionOrderToCart(isBranchPreselected=");
      builder.append(this.isBranchPreselected);
      builder.append(", isFromPromotions=");
      builder.append(this.isFromPromotions);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Defaults both flags to false.
    */
   public ActionOrderToCart() {
      this(false, false);
   }

   @Override
   public int hashCode() {
      // Each flag maps to 0 or 1 and the branch flag is weighted by 31, so every flag pair gets
      // its own hash. For example, (true, false) gives 31, (false, true) gives 1, both true give
      // 32, and both false give 0.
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
      } else if (!(other instanceof ActionOrderToCart)) {
         return false;
      } else {
         ActionOrderToCart action = (ActionOrderToCart)other;
         // Compares only the two flags, matching hashCode; actionId is not compared.
         if (this.isBranchPreselected != action.isBranchPreselected) {
            return false;
         } else {
            return this.isFromPromotions == action.isFromPromotions;
         }
      }
   }
}
