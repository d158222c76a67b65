package app.order.ui;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.ixravel.order.views.OrderTypeFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import app.core.LanguageManager;

/**
 * Reacts to the map being ready: stores it on the fragment, turns off its compass, zoom controls
 * and toolbar, applies the saved language, then wires the map-loaded and marker listeners.
 */
public final class OrderTypeStateListener implements OnMapReadyCallback {
    public final OrderTypeFragment fragment;

    @Override
    public final void onMapReady(GoogleMap contract) {
        OrderTypeFragment orderFragment = this.fragment;

        int noOrderType = OrderTypeFragment.NO_ORDER_TYPE;
        Intrinsics.checkNotNullParameter(orderFragment, "this$0");
        // Assigned first, so every later read of orderFragment.map in this method sees this same
        // map.
        orderFragment.map = contract;

        // Each step below is skipped when the map gives no UI settings.
        UiSettings handler = contract.getUiSettings();

        if (handler != null) {
            handler.setCompassEnabled(false);
        }

        // Same settings as above, because map was just set to contract; the order is compass, then
        // zoom controls, then toolbar.
        UiSettings handlerToAttach = orderFragment.map != null ? orderFragment.map.getUiSettings() : null;

        if (handlerToAttach != null) {
            handlerToAttach.setZoomControlsEnabled(false);
        }
        UiSettings handlerToRelease = orderFragment.map != null ? orderFragment.map.getUiSettings() : null;

        if (handlerToRelease != null) {
            handlerToRelease.setMapToolbarEnabled(false);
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

            orderFragment.map.setOnMapLoadedCallback(locationlistener);
        }
        if (orderFragment.map != null) {
            OrderTypeStoreListener storelistener = new OrderTypeStoreListener(orderFragment);

            orderFragment.map.setOnMarkerClickListener(storelistener);
        }
    }

    public OrderTypeStateListener(OrderTypeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
