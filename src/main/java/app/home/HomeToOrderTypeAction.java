/*
 * Navigation directions from home to the order type screen, carrying fromCart, checkout and an
 * optional storeId with the fixed action_home_to_order_type id. getArguments puts each value into
 * a Bundle under its field name. equals and hashCode compare all three arguments and ignore
 * actionId, which never varies.
 */
package app.home;

import android.os.Bundle;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeToOrderTypeAction implements androidx.navigation.NavDirections {
   public final boolean fromCart;

   public final boolean checkout;

   @Nullable
   public final String storeId;

   public final int actionId;

   public HomeToOrderTypeAction(boolean fromCart, boolean checkout, @Nullable String storeId) {
      this.fromCart = fromCart;
      this.checkout = checkout;
      this.storeId = storeId;
      this.actionId = R.id.action_home_to_order_type;
   }

   public HomeToOrderTypeAction() {
      // With no arguments, both flags are false and there is no store id.
      this(false, false,  (String)null);
   }

   @Override
   @NotNull
   public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putBoolean("fromCart", this.fromCart);
      result.putBoolean("checkout", this.checkout);
      // A null storeId is still written under the storeId key, with a null value.
      result.putString("storeId", this.storeId);
      return result;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }


   @NotNull
   public String toString() {
      return "ActionHomeToOrderType(fromCart=" + this.fromCart + ", checkout=" + this.checkout + ", storeId=" + this.storeId + ')';
   }

   /**
    * Folds the fields as ((fromCart * 31) + checkout) * 31 + storeId hash, where a null storeId
    * hashes to 0. For example, true, false and null give (31 + 0) * 31 + 0 = 961.
    */
   public int hashCode() {
      int fromCartHash = this.fromCart ? 1 : 0;
      int result = fromCartHash * 31;
      int checkoutHash = this.checkout ? 1 : 0;
      result = (result + checkoutHash) * 31;
      int storeIdHash;
      if(this.storeId == null) {
         storeIdHash = 0;
      } else {
         storeIdHash = this.storeId.hashCode();
      }

      return result + storeIdHash;
   }

   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HomeToOrderTypeAction)) {
         return false;
      } else {
         HomeToOrderTypeAction action = (HomeToOrderTypeAction)other;
         if(this.fromCart != action.fromCart) {
            return false;
         } else if(this.checkout != action.checkout) {
            return false;
         } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.storeId, action.storeId)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
