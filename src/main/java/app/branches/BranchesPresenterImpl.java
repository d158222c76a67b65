/*
 * Loads all nearby stores page by page using the cached order coordinates, attaches the included
 * facilities to each store, then sorts the stores by distance from the user and hands the list to
 * the view. A LocationUpdatesCallback supplies one location fix. The fix is cached, the map is
 * moved there and, if stores were already loaded, the whole list is fetched again from page 1. The
 * adapter reads stores through getStoreCount and bindStoreView, and selecting a row returns that
 * store to the view straight away.
 */
package app.branches;

import android.location.Location;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.branches.BranchViewHolder;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.Store;

import app.location.LocationUpdatesCallback;

import app.api.StoreApi;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BranchesPresenterImpl implements BranchesPresenter, LocationUpdatesCallback.LocationListener {

    public final BranchesView view;
    public ArrayList<Store> stores = new ArrayList<>();
    public Location userLocation;
    /**
     * Starts as an empty Store rather than null, so confirmSelectedStore hands back that empty
     * store if no row was picked.
     */
    public Store selectedStore = new Store();
    public LocationUpdatesCallback coordinator;

    public BranchesPresenterImpl(BranchesView view) {
        this.view = view;
        // The view is given this presenter at construction, before start is called.
        this.view.setPresenter(this);
    }

    @Override
    public Store getStore(int position) {
        return stores.get(position);
    }

    @Override
    public void confirmSelectedStore() {
        if (selectedStore != null) {
            view.returnStore(selectedStore);
        }
    }

    @Override
    public void updateStoreItem(int position) {
        view.refreshStoreItem(false, position);
    }

    public void sortStoresByDistance() {
        // Without a user location the stored distances are left unchanged, and the list is still
        // sorted by them.
        if (userLocation != null) {
            for (Store store : stores) {
                Location storeLocation = new Location("Store Location");
                storeLocation.setLatitude(store.getAttributes().getLat());
                storeLocation.setLongitude(store.getAttributes().getLng());
                // distanceTo gives metres along the earth's surface, and the result is written
                // onto the store so DistanceComparator can read it.
                double storeDistance = this.userLocation.distanceTo(storeLocation);
                store.getAttributes().setDistance(storeDistance);
            }
        }
        Collections.sort(stores, new DistanceComparator());
        view.showStores(stores);
    }

    @Override
    public int getStoreCount() {
        return stores.size();
    }

    @Override
    public void onLocationReceived(Location location) {
        userLocation = location;
        // The fix is cached as strings because loadFacilities reads its coordinates from AppCache,
        // not from userLocation.
        AppCache.getInstance().setOrderLatitude(String.valueOf(location.getLatitude()));
        AppCache.getInstance().setOrderLongitude(String.valueOf(location.getLongitude()));
        // Reloading from page 1 replaces the list, so every store gets a distance measured from
        // the new location.
        if (stores.size() > 0) {
            loadFacilities(1);
        }
        // Only one fix is used: the coordinator is stopped as soon as it delivers, so it must have
        // been set through setCoordinator first.
        coordinator.stop();
        view.moveMapTo(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void setCoordinator(LocationUpdatesCallback coordinator) {
        // A previous coordinator is stopped before it is replaced, so two coordinators never
        // deliver fixes at once.
        if (this.coordinator != null) {
            this.coordinator.stop();
        }
        this.coordinator = coordinator;
        this.coordinator.listener = this;
        this.coordinator.start();
    }

    @Override
    public void loadFacilities(int page) {
        StoreApi api = new StoreApi();
        String pageString = String.valueOf(page);
        String latitude = AppCache.getInstance().getOrderLatitude();
        String longitude = AppCache.getInstance().getOrderLongitude();

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject json = new JSONObject(response.toString());

                    JSONArray data = json.getJSONArray("data");
                    Pagination pagination = Pagination.parse(json);
                    // Page 1 starts a new list, so a reload from onLocationReceived does not
                    // duplicate stores.
                    if (page == 1) {
                        stores = new ArrayList<>();
                    }
                    // Index where this page's stores begin, so facilities are matched only against
                    // the stores just added.
                    int firstNewStore = stores.size();
                    for (int i = 0; i < data.length(); i++) {
                        Store store = Store.parseStore(data.getJSONObject(i));
                        stores.add(store);
                    }

                    if (json.has("included") && !json.isNull("included")) {
                        // Each included facility is attached to every store of this page whose
                        // facility ids contain it.
                        ArrayList<Facility> facilities = AppUtils.getGson().fromJson(json.getJSONArray("included").toString(), new FacilityListTypeToken().getType());
                        for (Facility facility : facilities) {
                            for (Store store : stores.subList(firstNewStore, stores.size())) {
                                if (store.getFacilitiesIds().contains(facility.getId())) {
                                    // Each facility is added to a copy of the store's list, and
                                    // the copy is then set back on the store.
                                    ArrayList<Facility> facilityList = new ArrayList<>(store.getFacilities());
                                    facilityList.add(facility);
                                    store.setFacilities(facilityList);
                                }
                            }
                        }
                    }
                    // Reaching or passing the reported total page count ends the chain. An empty
                    // result skips sorting and shows the empty list.
                    if (page >= pagination.getTotalPages()) {
                        if (stores.size() > 0) {
                            sortStoresByDistance();
                        } else {
                            view.showStores(stores);
                        }
                    } else {
                        loadFacilities(page + 1);
                    }
                } catch (JSONException e) {
                    // A malformed page stops the chain, and the stores loaded so far are not
                    // shown.
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
            }
        };
        // The request uses the coordinates cached when this page was requested and asks for
        // facilities to be included.
        api.enqueue(api.service.getStores(HeaderFactory.instance.getJsonHeaders(), pageString, latitude, longitude, "30", "facilities"), callback);
    }

    @Override
    public void selectStore(int position) {
        // position must index a loaded store, because ArrayList.get throws otherwise.
        selectedStore = stores.get(position);
        view.returnStore(selectedStore);

    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void bindStoreView(int position, BranchViewHolder holder, boolean isSelected) {
        Store store = null;
        // Positions past the loaded stores, such as the adapter's three extra rows, are bound with
        // a null store and are never shown as selected.
        if (position < stores.size()) {
            store = stores.get(position);
        } else {
            isSelected = false;
        }
        holder.bind(store, isSelected);
    }
}
