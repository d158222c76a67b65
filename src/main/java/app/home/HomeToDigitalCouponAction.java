/*
 * Navigation directions from home to the digital coupon screen, carrying one non-null coupon
 * string under the key digital_coupon with the fixed action_home_to_digital_coupon id. Equality
 * and hash depend on the coupon string alone.
 */
package app.home;

import android.os.Bundle;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeToDigitalCouponAction implements androidx.navigation.NavDirections {
   public final int actionId;

   @NotNull
   public final String digitalCoupon;


   @NotNull
   public String toString() {
      return "ActionHomeToDigitalCoupon(digitalCoupon=" + this.digitalCoupon + ')';
   }

   public int hashCode() {
      // digitalCoupon is dereferenced directly, so the constructor's @NotNull argument must really
      // be non-null or this throws NullPointerException.
      return this.digitalCoupon.hashCode();
   }

   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HomeToDigitalCouponAction)) {
         return false;
      } else {
         HomeToDigitalCouponAction action = (HomeToDigitalCouponAction)other;
         // areEqual is a null-tolerant equals, so two actions match exactly when their coupon
         // strings are equal.
         if(!kotlin.jvm.internal.Intrinsics.areEqual(this.digitalCoupon, action.digitalCoupon)) {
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
      // The Bundle key is snake case, unlike the field name.
      result.putString("digital_coupon", this.digitalCoupon);
      return result;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   public HomeToDigitalCouponAction(@NotNull String digitalCoupon) {
      this.digitalCoupon = digitalCoupon;
      this.actionId = R.id.action_home_to_digital_coupon;
   }
}
