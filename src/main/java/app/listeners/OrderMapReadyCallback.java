/*
 * Sets up the order screen's Google map once it is ready. It stores the map on OrderFragment as
 * mapController and turns off the compass, zoom controls and map toolbar. It then switches the
 * locale to Arabic or English and installs a touch callback on the map fragment.
 */
package app.listeners;

import com.ixravel.history.views.OrderFragment;
import com.ixravel.history.views.OrderSupportMapFragment;

import app.core.LanguageManager;

import callbacks.IndexedCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class OrderMapReadyCallback implements com.google.android.gms.maps.OnMapReadyCallback {

    public final OrderFragment fragment;

    public final OrderSupportMapFragment mapFragment;

    public OrderMapReadyCallback(OrderFragment fragment, OrderSupportMapFragment mapFragment) {
        this.fragment = fragment;
        this.mapFragment = mapFragment;
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        fragment.mapController = googleMap;
        googleMap.getUiSettings().setCompassEnabled(false);
        com.google.android.gms.maps.GoogleMap map = fragment.mapController;
        Intrinsics.checkNotNull(map);
        map.getUiSettings().setZoomControlsEnabled(false);
        com.google.android.gms.maps.GoogleMap sameMap = fragment.mapController;
        Intrinsics.checkNotNull(sameMap);
        sameMap.getUiSettings().setMapToolbarEnabled(false);
        // Any language code other than ar falls back to en.
        String language = !Intrinsics.areEqual(LanguageManager.getInstance().getLanguageCode(), "ar") ? "en" : "ar";
        Locale locale = new Locale(language);
        // Locale.setDefault changes the default for the whole process, and requireActivity throws
        // IllegalStateException if the fragment is detached.
        Locale.setDefault(locale);
        fragment.requireActivity().getBaseContext().getResources().getConfiguration().setLocale(locale);
        // The touch callback is an IndexedCallback on the fragment with index 10, installed only
        // once the map is ready.
        mapFragment.touchListener = new IndexedCallback(fragment, 10);
    }
}
