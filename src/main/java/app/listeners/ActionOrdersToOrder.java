/*
 * Navigation directions that take an order id to the order screen. getArguments stores the id
 * under "order_id", and OrderFragmentArgs.fromBundle reads that same key back and rejects a
 * missing or null value. Equality and hashing depend only on orderId.
 */
package app.listeners;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.lahza.app.R;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final  class ActionOrdersToOrder implements NavDirections {
   @NotNull
   public final String orderId;
   public final int actionId;

   @Override
   @NotNull
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Renaming this key breaks OrderFragmentArgs.fromBundle, which throws when "order_id" is
      // absent.
      bundle.putString("order_id", this.orderId);
      return bundle;
   }

   public ActionOrdersToOrder(@NotNull String orderId) {
      this.orderId = orderId;
      this.actionId = R.id.action_orders_to_order;
   }

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = android.support.v4.media.c_2.j("ActionOrdersToOrder(orderId=");
      builder. append (this.orderId);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Calls hashCode directly on orderId, which relies on the non-null contract.
      return this.orderId.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionOrdersToOrder)) {
         return false;
      } else {
         ActionOrdersToOrder action = (ActionOrdersToOrder)other;
         // Intrinsics.areEqual is a null-tolerant equals, so only the id contents decide equality.
         if (!Intrinsics.areEqual(this.orderId, action.orderId)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
