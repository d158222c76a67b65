/*
 * Runs with the host activity and logs a "remove_from_cart" Firebase Analytics event for one menu
 * item. The event's value is the given price formatted with the currency symbol. The item entry
 * carries the item's own price and quantity, and the currency comes from the concept in AppCache.
 * A null item logs nothing.
 */
package com.ixravel.cart.views;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.AppCache;
import app.core.MoneyFormatter;
import app.core.LanguageManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LogRemoveFromCartAction extends Lambda implements Function1 {
    public final MenuItem $item;
    public final double $price;

    public LogRemoveFromCartAction(MenuItem item, double price) {
        super(1);
        this.$item = item;
        this.$price = price;
    }

    @Override
    public final Object invoke(Object it) {
        BaseActivity activity = (BaseActivity) it;
        Intrinsics.checkNotNullParameter(activity, "it");
        if (this.$item != null) {
            // The formatter's output is converted to a String, so "value" is logged as text, not
            // as a number. The hasPromo flag from AppCache is passed on to the formatter.
            String value = MoneyFormatter.Formatter.formatWithSymbolDefaults(MoneyFormatter.formatter, this.$price, true, AppCache.getInstance().hasPromo(), 8).toString();
            Intrinsics.checkNotNullExpressionValue(value, "CurrencyUtils.updateCurr\u2026             ).toString()");
            Bundle itemBundle = new Bundle();
            Bundle params = new Bundle();
            // The item fields go in their own bundle, wrapped in a one-element Parcelable array
            // under "items" in the event parameters.
            itemBundle.putString("item_id", this.$item.getId());
            // The name is read in the saved locale, so the logged name follows the user's chosen
            // language.
            itemBundle.putString("item_name", this.$item.getName(LanguageManager.getInstance().getSavedLocaleTag()));
            itemBundle.putDouble("price", this.$item.getAttributes().getPrice());
            itemBundle.putLong("quantity", (long) this.$item.getAttributes().getQuantity());
            params.putString("currency", AppCache.getInstance().getConcept().getCurrencyCode());
            params.putString("value", value);
            params.putParcelableArray("items", new Parcelable[]{(Parcelable) itemBundle});
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
            Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(it)");
            analytics.logEvent("remove_from_cart", params);
        }

        return Unit.INSTANCE;
    }
}
