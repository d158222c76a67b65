// Stand-in for com.google.android.gms.maps.SupportMapFragment of the Google Maps SDK: an empty view
// in place of the map; getMapAsync calls back on the main thread with the fragment's one map,
// which then reports itself loaded.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty FrameLayout is returned in place of the map view, which the real fragment
        // renders with tiles.
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onMapReady(map);
            map.loaded();
        });
    }
}
