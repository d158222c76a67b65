/*
 * Typed navigation arguments for the order screen, which hold a required non-null order id.
 * fromBundle rebuilds them from the Bundle that ActionOrdersToOrder produces under "order_id".
 * Equality and hashing depend only on orderId.
 */
package app.listeners;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final  class OrderFragmentArgs implements NavArgs {
   @NotNull
   public final String orderId;
   public OrderFragmentArgs(@NotNull String orderId) {
      this.orderId = orderId;
   }

   @NotNull
   public static final OrderFragmentArgs fromBundle(@NotNull Bundle bundle) {
      // Gives the Bundle this class's loader so it can unparcel its contents before any key is
      // read.
      bundle.setClassLoader(OrderFragmentArgs.class.getClassLoader());
      // A missing key and a key present with a null value fail with different messages. Both cases
      // throw IllegalArgumentException instead of returning a partly filled object.
      if (!bundle.containsKey("order_id")) {
         throw new IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue");
      } else {
         String orderId = bundle.getString("order_id");
         if (orderId == null) {
            throw new IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.");
         } else {
            // For example, a Bundle built by ActionOrdersToOrder("42") yields orderId "42".
            return new OrderFragmentArgs(orderId);
         }
      }
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = android.support.v4.media.c_2.j("OrderFragmentArgs(orderId=");
      builder. append (this.orderId);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Matches equals by hashing only orderId.
      return this.orderId.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderFragmentArgs)) {
         return false;
      } else {
         OrderFragmentArgs args = (OrderFragmentArgs)other;
         if (!Intrinsics.areEqual(this.orderId, args.orderId)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
