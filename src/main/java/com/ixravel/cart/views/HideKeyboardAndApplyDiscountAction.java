/*
 * Runs with the host activity when a discount code is submitted from the cart. It first hides the
 * soft keyboard using the search field's window token. If no campaign promotion is stored in
 * AppCache, it applies the promo code straight away. If one is stored, it shows a yes/no prompt:
 * yes clears that promotion and then applies the code, and no only closes the prompt.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.binding.FormScreenBinding;
import app.core.AppCache;
import app.errors.CartBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class HideKeyboardAndApplyDiscountAction extends Lambda implements Function1 {
    public final CartFragment this$0;

    public HideKeyboardAndApplyDiscountAction(CartFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        it = (BaseActivity) it;
        Intrinsics.checkNotNullParameter(it, "it");
        InputMethodManager inputMethodManager = (InputMethodManager) ((BaseActivity) it).getSystemService("input_method");
        // getSystemService can return null. This check turns that into an immediate failure before
        // the binding is read.
        Intrinsics.checkNotNull(inputMethodManager);
        CartBinding binding = this.this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View searchField = ((FormScreenBinding) binding.formScreen).searchField;
        // A missing search field yields a null token rather than a NullPointerException on
        // getWindowToken.
        inputMethodManager.hideSoftInputFromWindow(searchField != null ? searchField.getWindowToken() : null, 0);
        String message;
        // An applied campaign discount must be removed before another one can be used
        if (AppCache.getInstance().getCampaignPromotion() != null) {
            // The given English sentence is used when no translation exists for the key.
            message = AppCache.getInstance().getTranslationOrDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed");
            ((BaseActivity) it).showPromptAlertDialog("", message, AppCache.getInstance().getTranslation("yes_caps"), new ClearDiscountClickListener(this.this$0), AppCache.getInstance().getTranslation("no_caps"), CancelDismissListener.INSTANCE);
        } else {
            CartFragment.applyPromoCode(this.this$0);
        }

        return Unit.INSTANCE;
    }
}
