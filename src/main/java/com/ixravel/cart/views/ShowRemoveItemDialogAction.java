/*
 * Runs with the host activity and shows a delete-style prompt built from the translated
 * "prompt_remove_item", "yes_caps" and "no_caps" texts. Yes clears the whole cart and the campaign
 * state through ClearCartClickListener. No only closes the prompt.
 */
package com.ixravel.cart.views;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.AppCache;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowRemoveItemDialogAction extends Lambda implements Function1 {
    public final CartFragment this$0;

    public ShowRemoveItemDialogAction(CartFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseActivity) it).showDeleteAlertDialog("", AppCache.getInstance().getTranslation("prompt_remove_item"), AppCache.getInstance().getTranslation("yes_caps"), new ClearCartClickListener(this.this$0), AppCache.getInstance().getTranslation("no_caps"), DismissDialogListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
