/*
 * Navigation arguments for the order type screen: two flags and an optional store id. When read
 * from a Bundle, an absent key gives false, false or null respectively. Equality, hashing and
 * toString all cover the same three fields, so two instances built from bundles with equal values
 * compare equal.
 */
package app.order.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderTypeFragmentArgs
implements NavArgs {
   public final boolean fromCart;
   public final boolean checkout;
   @Nullable
   public final String storeId;

   public OrderTypeFragmentArgs() {
      this.fromCart = false;
      this.checkout = false;
      this.storeId = null;
   }

   public OrderTypeFragmentArgs(boolean fromCart, boolean checkout, @Nullable String storeId) {
      this.fromCart = fromCart;
      this.checkout = checkout;
      this.storeId = storeId;
   }

   @NotNull
    public static final OrderTypeFragmentArgs fromBundle(@NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Setting the class loader before any read lets the bundle unpack its contents with this
      // app's classes.
      bundle.setClassLoader(OrderTypeFragmentArgs.class.getClassLoader());
      boolean fromCart;

      if (bundle.containsKey("fromCart")) {
         fromCart = bundle.getBoolean("fromCart");
      } else {
         fromCart = false;
      }
      boolean checkout;

      if (bundle.containsKey("checkout")) {
         checkout = bundle.getBoolean("checkout");
      } else {
         checkout = false;
      }
      // A key that is present but holds null also yields null, the same as an absent key.
      String storeId = bundle.containsKey("storeId") ? bundle.getString("storeId") : null;

      return new OrderTypeFragmentArgs(fromCart, checkout, storeId);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (!(other instanceof OrderTypeFragmentArgs)) return false;

      OrderTypeFragmentArgs it = (OrderTypeFragmentArgs)other;

      if (this.fromCart != it.fromCart) {
         return false;
      }
      if (this.checkout != it.checkout) {
         return false;
      }
      // areEqual treats two null store ids as equal, so args without a store still match.
      if (!Intrinsics.areEqual(this.storeId, it.storeId)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The boolean becomes 0 or 1, so the check below never changes the value.
      int n = this.fromCart ? 1 : 0;

      if (n != 0) {
         n = 1;
      }
      // Example: fromCart true, checkout false and storeId null give (1*31+0)*31 = 961, plus 0 for
      // the null id, so 961.
      int n2 = ((n * 31 + (this.checkout ? 1 : 0)) * 31);
      String storeId = this.storeId;
      int storeIdHash = (storeId != null ? storeId.hashCode() : 0);

      return n2 + storeIdHash;
   }

   @NotNull
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("OrderTypeFragmentArgs(fromCart=").append(this.fromCart).append(", checkout=");
      sb.append(this.checkout).append(", storeId=").append(this.storeId).append(')');

      return sb.toString();
   }
}
