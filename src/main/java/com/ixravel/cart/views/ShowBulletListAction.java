/*
 * Runs with the host activity, closes its open dialogs and shows one alert listing the given
 * strings as dash bullets.
 */
package com.ixravel.cart.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.base.BaseActivity;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowBulletListAction extends Lambda implements Function1 {
    public final List $items;

    public ShowBulletListAction(List items) {
        super(1);
        this.$items = items;
    }

    @Override
    public final Object invoke(Object it) {
        it = (BaseActivity) it;
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseActivity) it).dismissDialogs();
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int size = this.$items.size();
        for (int index = 0; index < size; ++index) {
            builder.append("- ");
            builder.append((String) this.$items.get(index));
            // A blank line goes between entries but not after the last one. For ["A","B"] the text
            // is "- A\n\n- B", and an empty list gives an empty message. Elements must be Strings
            // or the cast throws.
            if (index + 1 != this.$items.size()) {
                builder.append("\n\n");
            }
        }

        ((BaseActivity) it).showAlertDialog("", builder.toString());
        return Unit.INSTANCE;
    }
}
