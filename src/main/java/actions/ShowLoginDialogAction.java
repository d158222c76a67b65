/*
 * One-argument Kotlin function that, given the current activity, shows a yes/no prompt with
 * translated texts. The yes handler dismisses the dialog, clears the four coupon values held in
 * the app cache and finishes the promotion fragment with the avail action. No uses the shared
 * fragment-dismiss listener.
 */
package actions;

import app.core.AppCache;
import app.coupons.ui.DismissDialogListener;

import com.ixravel.base.BaseActivity;
import com.ixravel.promotions.views.PromotionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Only one discount applies at a time: asks whether the applied coupon code gives way to the
 * promotion; yes clears the coupon and avails the promotion.
 */
public final class ShowLoginDialogAction extends Lambda implements Function1 {
    public final PromotionFragment fragment;

    public ShowLoginDialogAction(PromotionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        // The English message is used only when its translation is missing; the yes and no labels
        // are looked up with no fallback text.
        AppCache cache = AppCache.getInstance();
        ((BaseActivity) obj).showPromptAlertDialog("", cache.getTranslationOrDefault("one_discount_only_message",
                "You can only apply one discount at a time. Currently applied discount will be removed"),
                cache.getTranslation("yes_caps"), (dialog, which) -> {
                    dialog.dismiss();
                    // Cleared before finishWithAction, so all four coupon values are already null
                    // when the avail result is sent.
                    AppCache.getInstance().setCouponCode(null);
                    AppCache.getInstance().setCouponName(null);
                    AppCache.getInstance().setCouponMenuItem(null);
                    AppCache.getInstance().setCouponToAdd(null);
                    this.fragment.finishWithAction("avail");
                }, cache.getTranslation("no_caps"), DismissDialogListener.FRAGMENT_DISMISS);
        return Unit.INSTANCE;
    }
}
