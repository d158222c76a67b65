/*
 * Navigation direction from the cart to the upsell screen, carrying a scheduling flag, a selected
 * date, a selected day and a total price. getArguments packs the four values into a Bundle. equals
 * and hashCode compare all four and leave out the fixed action id.
 */
package cart.listeners;

import android.os.Bundle;

import com.lahza.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionCartToUpsell implements androidx.navigation.NavDirections {

    public final boolean isScheduled;

    @Nullable
    public final String goodSelectedDate;

    @Nullable
    public final String goodDaySelected;

    public final float totalPrice;

    public final int actionId = R.id.action_cart_to_upsell;

    /**
     * No-argument form: not scheduled, no date or day, and a price of 0.0f.
     */
    public ActionCartToUpsell() {
        this.isScheduled = false;
        this.goodSelectedDate = null;
        this.goodDaySelected = null;
        this.totalPrice = 0.0f;
    }

    public ActionCartToUpsell(boolean isScheduled, @Nullable String goodSelectedDate, @Nullable String goodDaySelected, float totalPrice) {
        this.isScheduled = isScheduled;
        this.goodSelectedDate = goodSelectedDate;
        this.goodDaySelected = goodDaySelected;
        this.totalPrice = totalPrice;
    }

    @Override
    @NotNull
    public final Bundle getArguments() {
        // The keys must match what the destination reads, and null strings are stored as null.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isScheduled", this.isScheduled);
        bundle.putString("goodSelectedDate", this.goodSelectedDate);
        bundle.putString("goodDaySelected", this.goodDaySelected);
        bundle.putFloat("totalPrice", this.totalPrice);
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
        if (!(obj instanceof ActionCartToUpsell)) {
            return false;
        }
        ActionCartToUpsell actionCartToUpsell = (ActionCartToUpsell) obj;
        if (this.isScheduled != actionCartToUpsell.isScheduled) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.goodSelectedDate, actionCartToUpsell.goodSelectedDate)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.goodDaySelected, actionCartToUpsell.goodDaySelected)) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN equals NaN here while 0.0f and -0.0f
        // differ. This matches floatToIntBits in hashCode.
        if (Float.compare(this.totalPrice, actionCartToUpsell.totalPrice) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is ((s*31 + dateHash)*31 + dayHash)*31 + floatToIntBits(totalPrice), where s is
        // 1 when scheduled and a null string counts as 0. For example, scheduled with both strings
        // null and price 0.0f: 1*31 = 31, 31*31 = 961, 961*31 = 29791, plus 0 gives 29791.
        boolean scheduled = this.isScheduled;
        int scheduledHash = 0;
        if (scheduled) {
            scheduledHash = 1;
        }
        int result = scheduledHash * 31;
        String date = this.goodSelectedDate;
        int dayHash = 0;
        int dateHash;
        if (date == null) {
            dateHash = 0;
        } else {
            dateHash = date.hashCode();
        }
        int combined = (result + dateHash) * 31;
        String day = this.goodDaySelected;
        if (day != null) {
            dayHash = day.hashCode();
        }
        return Float.floatToIntBits(this.totalPrice) + ((combined + dayHash) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = android.support.v4.media.c_2.j("ActionCartToUpsell(isScheduled=");
        builder.append(this.isScheduled);
        builder.append(", goodSelectedDate=");
        builder.append(this.goodSelectedDate);
        builder.append(", goodDaySelected=");
        builder.append(this.goodDaySelected);
        builder.append(", totalPrice=");
        return c1.m_2.f(builder, this.totalPrice, ')');
    }
}
