/*
 * Navigation directions from home to an order screen, carrying a non-null order id under the key
 * order_id with the fixed action_home_to_order id. Equality and hash depend only on orderId.
 */
package app.home;

import android.os.Bundle;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeToOrderAction implements androidx.navigation.NavDirections {
   public final int actionId;

   @NotNull
   public final String orderId;


   @NotNull
   public String toString() {
      return "ActionHomeToOrder(orderId=" + this.orderId + ')';
   }

   public int hashCode() {
      // orderId is dereferenced directly, so a null passed despite @NotNull throws
      // NullPointerException here.
      return this.orderId.hashCode();
   }

   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HomeToOrderAction)) {
         return false;
      } else {
         HomeToOrderAction action = (HomeToOrderAction)other;
         // areEqual is a null-tolerant equals, so two actions match exactly when their order ids
         // are equal.
         if(!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, action.orderId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   @NotNull
   public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("order_id", this.orderId);
      return result;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   public HomeToOrderAction(@NotNull String orderId) {
      this.orderId = orderId;
      this.actionId = R.id.action_home_to_order;
   }
}
