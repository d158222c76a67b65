/*
 * Text watcher for the cart notes field. After every edit it passes the AppCache prefs object, the
 * "CartNotes" key and the field's whole current text to g_2.h.
 */
package com.ixravel.cart.views;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.emoji2.text.g_2;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppCache;

import org.jetbrains.annotations.NotNull;

public final class CartNotesWatcher implements TextWatcher {
    public CartNotesWatcher() {
    }

    @Override
    public final void afterTextChanged(@NotNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Stores the cart notes under the "CartNotes" key
        AppCache appCache = AppCache.getInstance();
        // The full text is read each time, so an emptied field passes an empty string instead of
        // skipping the call.
        String notes = s.toString();
        g_2.h(appCache.prefs, "CartNotes", notes);
    }

    @Override
    public final void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        // Only afterTextChanged acts. The before-change and on-change callbacks just run the
        // non-null check on their parameter.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
