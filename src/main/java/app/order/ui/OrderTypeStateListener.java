package app.order.ui;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.ixravel.order.views.OrderTypeFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import map.OrderContract;
import map.StateListener;
import progress.ProgressHandler;
import app.core.LanguageManager;

/**
 * Reacts to a new map contract: stores it on the fragment, cycles its progress handler, applies
 * the saved language, then wires location and store listeners.
 */
public final class OrderTypeStateListener implements StateListener {
    public final OrderTypeFragment fragment;

    @Override
    public final void onStateChanged(OrderContract contract) {
        OrderTypeFragment orderFragment = this.fragment;

        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        Intrinsics.checkNotNullParameter(orderFragment, "this$0");
        // Assigned first, so every later read of orderFragment.map in this method sees this same
        // contract.
        orderFragment.map = contract;

        // A contract may have no progress handler; each step below is skipped when it is null.
        ProgressHandler handler = contract.getProgressHandler();

        if (handler != null) {
            handler.detach();
        }

        // Same handler as above, because map was just set to contract; the order is detach, then
        // attach, then release.
        ProgressHandler handlerToAttach = orderFragment.map != null ? orderFragment.map.getProgressHandler() : null;

        if (handlerToAttach != null) {
            handlerToAttach.attach();
        }
        ProgressHandler handlerToRelease = orderFragment.map != null ? orderFragment.map.getProgressHandler() : null;

        if (handlerToRelease != null) {
            handlerToRelease.release();
        }
        LanguageManager manager = LanguageManager.getInstance();
        String string = manager.getSavedLocaleTag();

        // Any saved tag other than exactly "ar", including null, falls back to "en".
        String lang = Intrinsics.areEqual(string, "ar") ? "ar" : "en";

        Locale locale = new Locale(lang);

        // Changes the process-wide default locale, not just this fragment's.
        Locale.setDefault(locale);

        Resources resources = orderFragment.getResources();
        Configuration config = resources.getConfiguration();

        config.setLocale(locale);

        // Listeners capture the fragment, so callbacks reach it while it is the map's owner.
        if (orderFragment.map != null) {
            OrderTypeLocationListener locationlistener = new OrderTypeLocationListener(orderFragment);

            orderFragment.map.setLocationListener(locationlistener);
        }
        if (orderFragment.map != null) {
            OrderTypeStoreListener storelistener = new OrderTypeStoreListener(orderFragment);

            orderFragment.map.setStoreListener(storelistener);
        }
    }

    public OrderTypeStateListener(OrderTypeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
