/*
 * Text watcher tied to one menu item's notes field. Each edit is written into the item's
 * attributes. The item is then pushed back into whichever AppCache slot is already set: the coupon
 * menu item, or else the campaign promotion menu item.
 */
package com.ixravel.cart.views;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppCache;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.jetbrains.annotations.NotNull;

public final class ItemNotesWatcher implements TextWatcher {
    public final MenuItem $item;

    public ItemNotesWatcher(MenuItem item) {
        this.$item = item;
    }

    @Override
    public final void afterTextChanged(@NotNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        this.$item.getAttributes().setNotes(s.toString());
        // The coupon slot is checked first, so when both slots are set only the coupon item is
        // replaced. When neither is set, the notes stay on the item alone.
        if (AppCache.getInstance().getCouponMenuItem() != null) {
            AppCache.getInstance().setCouponMenuItem(this.$item);
        } else if (AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
            AppCache.getInstance().setCampaignPromotionMenuItem(this.$item);
        }

    }

    @Override
    public final void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
