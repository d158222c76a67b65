/*
 * Logs a Firebase Analytics "view_cart" event for the current cart. invoke takes the host
 * BaseActivity, reads items from the fragment's presenter and the total from cachedAmount. It
 * sends one Bundle per item inside a parent Bundle holding the currency, value and item list. The
 * parameter layout matches BeginCheckoutAnalyticsLambda, but no CartEventTracker call follows.
 */
package cart.listeners;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import app.campaign.CartPresenter;
import app.core.AppCache;
import app.core.LanguageManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewCartAnalyticsLambda extends Lambda implements Function1 {
    public final CartFragment fragment;

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter(object, "it");
        BaseActivity activity = (BaseActivity) object;
        CartPresenter cartPresenter = this.fragment.presenter;
        // An unset presenter throws UninitializedPropertyAccessException before anything is
        // logged.
        if (cartPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }
        ArrayList<MenuItem> menuItems = cartPresenter.getMenuItemsList();
        Intrinsics.checkNotNullExpressionValue(menuItems, "cartPresenter.menuItemsList");
        // The value is the fragment's cached total, not recomputed from item price times quantity.
        double d10 = this.fragment.cachedAmount;
        ArrayList<Bundle> items = new ArrayList<>();
        for (MenuItem menuItem : menuItems) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", menuItem.getId());
            // The item name is taken in the locale saved by LanguageManager.
            bundle.putString("item_name", menuItem.getName(LanguageManager.getInstance().getSavedLocaleTag()));
            bundle.putDouble("price", menuItem.getAttributes().getPrice());
            bundle.putLong("quantity", menuItem.getAttributes().getQuantity());
            items.add(bundle);
        }
        Bundle params = new Bundle();
        // The currency code is the concept's, read from AppCache at logging time.
        params.putString("currency", AppCache.getInstance().getConcept().getCurrencyCode());
        params.putDouble("value", d10);
        params.putParcelableArrayList("items", items);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(it)");
        analytics.logEvent("view_cart", params);
        return Unit.INSTANCE;
    }

    public ViewCartAnalyticsLambda(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }
}
