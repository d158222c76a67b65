/*
 * Navigation directions for the action_menu_to_digital_coupon action, carrying one coupon string.
 * getArguments puts it into a new Bundle under the key digital_coupon. equals and hashCode depend
 * only on that string, so two instances with equal coupons are interchangeable.
 */
package app.home;

import android.os.Bundle;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionMenuToDigitalCoupon implements androidx.navigation.NavDirections {

    public final int actionId;
    @NotNull
    public final String digitalCoupon;

    /**
     * The coupon is stored as given and read back by getArguments, equals and hashCode.
     */
    public ActionMenuToDigitalCoupon(@NotNull String digitalCoupon) {
        this.digitalCoupon = digitalCoupon;
        this.actionId = R.id.action_menu_to_digital_coupon;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    @NotNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The receiving destination must read the argument under this exact key.
        bundle.putString("digital_coupon", this.digitalCoupon);
        return bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionMenuToDigitalCoupon)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.digitalCoupon, ((ActionMenuToDigitalCoupon) obj).digitalCoupon);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Consistent with equals, which compares the same single field.
        return this.digitalCoupon.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return c1.m_2.f(android.support.v4.media.c_2.j("ActionMenuToDigitalCoupon(digitalCoupon="), this.digitalCoupon, ')');
    }
}
