/*
 * Carries the four navigation arguments of the upsell screen as immutable public fields: a
 * scheduled flag, two optional date strings and a total price. fromBundle reads them from a Bundle
 * and uses the no-argument constructor's defaults for any key that is absent. equals, hashCode and
 * toString give the holder value semantics, so two instances with identical fields compare equal.
 */
package app.upsell;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import c1.m_2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Args Class for {@link UpsellFragment}
 */
public final class UpsellFragmentArgs implements NavArgs {
    public final boolean isScheduled;
    @Nullable
    public final String goodSelectedDate;
    @Nullable
    public final String goodDaySelected;
    public final float totalPrice;

    public UpsellFragmentArgs(boolean isScheduled, @Nullable String goodSelectedDate, @Nullable String goodDaySelected,
            float totalPrice) {
        this.isScheduled = isScheduled;
        this.goodSelectedDate = goodSelectedDate;
        this.goodDaySelected = goodDaySelected;
        this.totalPrice = totalPrice;
    }

    /**
     * Defaults used when no arguments are passed: not scheduled, no dates, zero price.
     */
    public UpsellFragmentArgs() {
        this.isScheduled = false;
        this.goodSelectedDate = null;
        this.goodDaySelected = null;
        this.totalPrice = 0.0f;
    }

    @NotNull
    public static UpsellFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle's class loader is set to this class's loader before any value is read from
        // it.
        bundle.setClassLoader(UpsellFragmentArgs.class.getClassLoader());
        boolean isScheduledVal;
        // Each key is checked with containsKey first, so a missing key yields the default instead
        // of whatever the getter returns for an absent key; an empty bundle gives the same values
        // as the no-argument constructor.
        if (bundle.containsKey("isScheduled")) {
            isScheduledVal = bundle.getBoolean("isScheduled");
        } else {
            isScheduledVal = false;
        }
        String goodSelectedDate;
        if (bundle.containsKey("goodSelectedDate")) {
            goodSelectedDate = bundle.getString("goodSelectedDate");
        } else {
            goodSelectedDate = null;
        }
        String goodDaySelected;
        if (bundle.containsKey("goodDaySelected")) {
            goodDaySelected = bundle.getString("goodDaySelected");
        } else {
            goodDaySelected = null;
        }
        float totalPriceVal = 0.0f;
        if (bundle.containsKey("totalPrice")) {
            totalPriceVal = bundle.getFloat("totalPrice");
        }
        return new UpsellFragmentArgs(isScheduledVal, goodSelectedDate, goodDaySelected,
                totalPriceVal);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean goodDaySelected;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpsellFragmentArgs)) {
            return false;
        }
        UpsellFragmentArgs upsellFragmentArgs = (UpsellFragmentArgs) obj;
        if (this.isScheduled != upsellFragmentArgs.isScheduled || !Intrinsics.areEqual(this.goodSelectedDate,
                upsellFragmentArgs.goodSelectedDate) || !Intrinsics.areEqual(this.goodDaySelected,
                upsellFragmentArgs.goodDaySelected)) {
            return false;
        }
        // Float.compare is used instead of ==, so two NaN prices count as equal while 0.0f and
        // -0.0f do not, which matches hashing the price through floatToIntBits.
        if (Float.compare(this.totalPrice, upsellFragmentArgs.totalPrice) == 0) {
            goodDaySelected = true;
        } else {
            goodDaySelected = false;
        }
        return goodDaySelected;
    }

    @Override
    public int hashCode() {
        // The flag contributes 1 when true and 0 when false; e.g. true with both strings null and
        // price 0.0f gives ((1*31+0)*31+0)*31+0 = 29791.
        int i = 1;
        boolean z = this.isScheduled;
        if (!z) {
            i = z ? 1 : 0;
        }
        int i2 = i * 31;
        String str = this.goodSelectedDate;
        int hashCode = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.goodDaySelected;
        return Float.floatToIntBits(this.totalPrice) + (((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31));
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder outline50 = android.support.v4.media.c_2
                .j("UpsellFragmentArgs(isScheduled=");
        outline50.append(this.isScheduled);
        outline50.append(", goodSelectedDate=");
        outline50.append(this.goodSelectedDate);
        outline50.append(", goodDaySelected=");
        outline50.append(this.goodDaySelected);
        outline50.append(", totalPrice=");
        // The price and a closing ')' are passed on to finish the text after the other fields.
        return m_2.f(outline50, this.totalPrice, ')');
    }
}
