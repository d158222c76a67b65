/*
 * Handles one page of the store list requested by OrderSelectionPresenter.selectAddressAt. It
 * parses the stores into the presenter's pickup and curbside lists and attaches facilities from
 * the response's included array. Once a location has been received, it also passes the raw JSON to
 * SaveEntitiesTask for caching. While pages remain, it asks the presenter for the next one, which
 * arrives at a new instance of this class. The lists therefore grow page by page and are re-sorted
 * and redrawn after each page.
 */
package app.order.menu;

import app.api.callback.ApiCallback;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.FacilityEntity;
import com.ixravel.database.entities.StoreDb;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SaveEntitiesTask reads these fields: page decides whether the cache is cleared, and
 * applicationId keys the saved rows.
 */
public final class StoresPageCallback implements ApiCallback {
    public final OrderSelectionPresenter presenter;
    public final int page;
    public final String applicationId;
    public final AppDatabase database;

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            JSONArray data = jsonObject.getJSONArray("data");
            Pagination pagination = Pagination.parse(jsonObject);

            // Page 1 assigns new lists; later pages append to the lists earlier pages built.
            if (page == 1) {
                presenter.pickupStores = new ArrayList<>();
                presenter.curbsideStores = new ArrayList<>();
            }

            List<StoreDb> storeEntities = new ArrayList<>();
            List<FacilityEntity> facilityEntities = new ArrayList<>();

            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonStore = data.getJSONObject(i);

                // Store rows for the cache are built only after onLocationReceived has set the
                // flag. Otherwise the page is shown but nothing is saved.
                if (presenter.locationReceived) {
                    StoreDb storeEntity = new StoreDb();
                    storeEntity.id = jsonStore.getString("id");
                    storeEntity.applicationId = applicationId;
                    storeEntity.data = jsonStore.toString();
                    storeEntities.add(storeEntity);
                }

                Store store = Store.parseStore(jsonStore);
                // A pickup-enabled store goes to both lists as the same object. A store with only
                // curbside enabled joins the curbside list only if the application offers
                // curbside. A store with neither enabled, or with only curbside enabled when the
                // application does not offer it, is in neither list.
                if (store.getAttributes().getPickupEnabled() == 1) {
                    presenter.pickupStores.add(store);
                }

                if (store.getAttributes().getPickupEnabled() == 1 ||
                        (AppCache.getInstance().getApplication().getAttributes()
                                .getOrderTypes().contains(OrderType.CURBSIDE) && store.getAttributes()
                                .getCurbsideEnabled() == 1)) {
                    presenter.curbsideStores.add(store);
                }
            }

            // The included array is optional; when it is missing or JSON null, stores keep their
            // facilities as parsed.
            if (jsonObject.has("included")) {
                if (!jsonObject.isNull("included")) {
                    JSONArray includedArray = jsonObject.getJSONArray("included");

                    if (presenter.locationReceived) {
                        for (int i = 0; i < includedArray.length(); i++) {
                            JSONObject jsonObject1 = includedArray.getJSONObject(i);

                            FacilityEntity entity = new FacilityEntity();
                            entity.id = jsonObject1.getString("id");
                            entity.applicationId = applicationId;
                            entity.data = jsonObject1.toString();
                            facilityEntities.add(entity);
                        }
                    }

                    // Facilities are always parsed from the included array; only caching their raw
                    // entries depends on locationReceived.
                    ArrayList<Facility> facilityList = AppUtils.getGson()
                            .fromJson(includedArray.toString(),
                                    new FacilityListTypeToken().getType());

                    // Each store's facility ids are matched against this page's facilities. The
                    // contains check stops a pickup-enabled store, present in both lists, from
                    // receiving each facility twice.
                    if (facilityList.size() > 0) {
                        for (Store store : presenter.pickupStores) {
                            for (String id : store.getFacilitiesIds()) {
                                for (Facility f : facilityList) {
                                    if (id.equals(f.getId()) && !store.getFacilities().contains(f)) {
                                        store.getFacilities().add(f);
                                    }
                                }
                            }
                        }

                        for (Store store : presenter.curbsideStores) {
                            for (String id : store.getFacilitiesIds()) {
                                for (Facility f : facilityList) {
                                    if (id.equals(f.getId()) && !store.getFacilities().contains(f)) {
                                        store.getFacilities().add(f);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Each page's save runs on its own new single-thread executor, separate from the
            // redraw below.
            if (presenter.locationReceived) {
                Executors.newSingleThreadExecutor().execute(new SaveEntitiesTask(this,
                        storeEntities, facilityEntities));
            }

            // The next page is requested before this one is drawn. With 3 total pages, page 1
            // requests 2, page 2 requests 3, and page 3 stops. Pages above 1 always take
            // selectAddressAt's network branch.
            if (pagination.getTotalPages() > 1) {
                if (page < pagination.getTotalPages()) {
                    presenter.selectAddressAt(page + 1);
                }
            }

            // Sorting and redrawing after every page means the view shows a growing, re-sorted
            // list until the last page arrives.
            OrderSelectionPresenter.sortStores(presenter);
            presenter.view.showStoreLists(presenter.pickupStores, presenter.curbsideStores);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure shows a generic toast. The lists keep any stores added before the
            // failure, and no redraw or next-page request follows.
            presenter.view.showToast(AppCache.getInstance().getTranslation("an_error_occurred"));
        }
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
        // A request error is logged and toasted, and no further pages are requested.
        presenter.view.showToast(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
    }

    public StoresPageCallback(OrderSelectionPresenter presenter, int page, String applicationId, AppDatabase database) {
        this.presenter = presenter;
        this.page = page;
        this.applicationId = applicationId;
        this.database = database;
    }
}
