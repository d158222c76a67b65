/*
 * Callbacks the branches presenter drives: showing the sorted stores or an error, refreshing one
 * row, moving the map to the user's location and returning the chosen store.
 */
package app.branches;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import app.base.BaseView;

public interface BranchesView extends BaseView<BranchesPresenter> {
    void showStores(ArrayList<Store> stores);

    void showError(String error);

    void refreshStoreItem(boolean isSelected, int position);

    void moveMapTo(LatLng latLng);

    void returnStore(Store store);
}
