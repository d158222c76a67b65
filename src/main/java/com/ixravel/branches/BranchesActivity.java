/*
 * setupViews, a BranchesView callback, wires the back button, the list and the map, then asks the
 * presenter for stores. Results come back through showStores, refreshStoreItem, moveMapTo and
 * returnStore. The map and the stores can arrive in either order, so both the getMapAsync callback
 * and showStores call showMarkers. showMarkers does nothing until the map exists, so whichever
 * comes second draws the markers. Location updates go to the presenter only when fine location is
 * already granted, because nothing here requests it.
 */
package com.ixravel.branches;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import app.branches.BranchesAdapter;
import app.branches.BranchesPresenter;
import app.branches.BranchesPresenterImpl;
import app.branches.BranchesView;
import app.location.LocationUpdatesCallback;

/**
 * The branch list: every store, nearest first when the device's location is known, on the list
 * and as map markers; the picked branch goes back to the caller as "storeId".
 */
public class BranchesActivity extends BaseActivity implements BranchesView {

    public BranchesPresenter presenter;
    public BranchesAdapter adapter;
    public GoogleMap map;
    /**
     * Starts empty so showMarkers can run before any stores arrive. showStores replaces the
     * reference with the presenter's list.
     */
    public ArrayList<Store> stores = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        presenter = new BranchesPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void setPresenter(BranchesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        MaterialButton back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.branch_list);
        adapter = new BranchesAdapter(presenter);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.branches_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(googleMap -> {
                map = googleMap;
                showMarkers();
            });
        }
        showLoadingDialog();
        // Asks for page 1 of the facilities. The loading dialog shown just before is closed by
        // showStores on success or by showError on failure.
        presenter.loadFacilities(1);
        // Without the permission no LocationUpdatesCallback is set, and the stores are requested
        // without the device's position.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.setCoordinator(new LocationUpdatesCallback(this));
        }
    }

    @Override
    public void showStores(ArrayList<Store> stores) {
        dismissDialogs();
        this.stores = stores;
        adapter.notifyDataSetChanged();
        showMarkers();
    }

    public void showMarkers() {
        if (map == null) {
            return;
        }
        // Clearing first keeps markers from doubling when showMarkers runs from both the map
        // callback and showStores.
        map.clear();
        for (Store store : stores) {
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()))
                    .title(store.getAttributes().getName()));
        }
    }

    @Override
    public void showError(String error) {
        dismissDialogs();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshStoreItem(boolean isSelected, int position) {
        // The adapter keeps a single selectedPosition: a selection stores the row's position, a
        // deselection stores -1, and only the row passed in is redrawn.
        adapter.selectedPosition = isSelected ? position : -1;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void moveMapTo(LatLng latLng) {
        if (map != null) {
            // Zoom 13 centres the camera on the point. Before the map is ready the move is
            // dropped, not queued.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
        }
    }

    @Override
    public void returnStore(Store store) {
        Intent result = new Intent();
        // The caller reads the chosen store from the "storeId" extra. Leaving without a pick keeps
        // Activity's default cancelled result.
        result.putExtra("storeId", store.getId());
        setResult(RESULT_OK, result);
        finish();
    }
}
