package promo;

import com.ixravel.base.BaseActivity;
import com.ixravel.promotions.views.PromotionFragment;

import app.core.AppCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the customer, in the host's alert, that the cart does not meet the promotion's rules yet.
 */
public final class ShowPromotionCallback extends Lambda implements Function1 {
    public final PromotionFragment fragment;

    public ShowPromotionCallback(PromotionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        ((BaseActivity) obj).showAlertDialog("", AppCache.getInstance().getTranslationOrDefault("promo_requirements_not_met",
                "Your order does not meet this promo's requirements yet"));
        return Unit.INSTANCE;
    }
}
