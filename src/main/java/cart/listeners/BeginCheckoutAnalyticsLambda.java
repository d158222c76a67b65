/*
 * Reports the start of checkout twice: once as a Firebase Analytics "begin_checkout" event and
 * once through CartEventTracker on that tracker's executor. invoke takes the host BaseActivity. It
 * reads the cart items from the fragment's presenter and the total from the fragment's
 * cachedAmount. It turns each item into a Bundle and logs them all under a parent Bundle that also
 * holds the currency and value. The fragment's presenter must already be set, or invoke throws
 * before anything is logged.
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
import tracking.CartEventTracker;
import tracking.CartItemsCallback;

public final class BeginCheckoutAnalyticsLambda extends Lambda implements Function1 {
    public final CartFragment fragment;

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter(object, "it");
        BaseActivity activity = (BaseActivity) object;
        CartPresenter cartPresenter = this.fragment.presenter;
        // A null presenter means the property was never initialized; Kotlin's helper throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (cartPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }
        ArrayList<MenuItem> menuItems = cartPresenter.getMenuItemsList();
        Intrinsics.checkNotNullExpressionValue(menuItems, "cartPresenter.menuItemsList");
        // The event value is the fragment's cached total, not a sum of the per-item prices built
        // below.
        double d10 = this.fragment.cachedAmount;
        ArrayList<Bundle> items = new ArrayList<>();
        // One Bundle per cart item; an empty cart still logs the event, with an empty items list.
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
        params.putString("currency", AppCache.getInstance().getConcept().getCurrencyCode());
        params.putDouble("value", d10);
        params.putParcelableArrayList("items", items);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(it)");
        analytics.logEvent("begin_checkout", params);
        // The presenter and amount are read again for the tracker, under the same null rule as
        // above.
        CartPresenter trackingPresenter = this.fragment.presenter;
        if (trackingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }
        ArrayList<MenuItem> menuItemsList = trackingPresenter.getMenuItemsList();
        Intrinsics.checkNotNullExpressionValue(menuItemsList, "cartPresenter.menuItemsList");
        double amount = this.fragment.cachedAmount;
        CartEventTracker tracker = CartEventTracker.getInstance();
        Intrinsics.checkNotNullExpressionValue(tracker, "getInstance()");
        // Tracking work is handed to the tracker's executor rather than run inline, and the
        // trailing 1 is passed to CartItemsCallback unchanged.
        tracker.getExecutor().execute(new CartItemsCallback(tracker, menuItemsList, activity, amount, 1));
        return Unit.INSTANCE;
    }

    public BeginCheckoutAnalyticsLambda(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }
}
