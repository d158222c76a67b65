/*
 * Drives order setup and tracking for its view. The view calls in; network callbacks and
 * background tasks update the presenter's public lists and fields, then call the view back.
 * Customer addresses are split into labelled and unlabelled lists. Stores come from nearby or
 * per-address lookups, or from a paged list cached in the database and split into pickup and
 * curbside lists. Choosing a store sets orderStore and runs loadMenuForStore, and the choices are
 * written into AppCache. showMessage loads orderDetails, which hideProgress, loadDriver,
 * showNoStores and subscribeDriverLocation all read. Device location and geocoding fill location
 * and address for later steps.
 */
package app.order.menu;

import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.support.v4.media.c_2;

import app.analytics.AnalyticsHolder;
import app.analytics.tracking.AnalyticsTracker;
import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;
import app.api.requests.AccountApi;
import app.api.client.OrderFeedbackRequest;
import app.api.client.BaseApi;
import app.api.StoreApi;
import app.api.requests.StoreLookup;
import app.api.services.AddressService;
import app.api.service.IncludedRatingsApi;
import app.config.FeatureFlags;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.location.LocationUpdatesCallback;
import app.order.menu.SizeSelectionListener;
import app.orders.OrderUpdateListener;
import app.realtime.RealtimeChannels;
import messaging.DispatchTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lahza.app.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.FacilityEntity;
import com.ixravel.database.entities.StoreDb;
import com.ixravel.order.viewholders.AddressViewHolder;
import com.ixravel.order.viewholders.StoreViewHolder;
import com.ixravel.order.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderSelectionPresenter implements OrderView, LocationUpdatesCallback.LocationListener {
    /**
     * The view this presenter drives; the constructor registers the presenter with it.
     */
    public final OrderPresenter view;
    public ArrayList<Store> pickupStores = new ArrayList<>();
    public ArrayList<Store> curbsideStores = new ArrayList<>();
    /**
     * Holds addresses with a non-empty label that is not the text "null"; otherAddresses holds the
     * rest. setRefreshing replaces both lists rather than clearing them.
     */
    public ArrayList<Address> deliveryAddresses = new ArrayList<>();
    public ArrayList<Address> otherAddresses = new ArrayList<>();
    /**
     * selectedStore starts as an empty Store, whereas orderStore stays null until a store is
     * chosen or looked up.
     */
    public Store selectedStore = new Store();
    /**
     * The store the order goes to. It is set by the nearby lookup, the per-address lookup or a
     * list selection, and refreshAddresses copies it into AppCache.
     */
    public Store orderStore = null;
    /**
     * The customer address to deliver to. It is cleared when a store is picked from a list or
     * found by location, and refreshAddresses copies it into AppCache.
     */
    public Address selectedAddress = null;
    /**
     * Cart items keyed by id. It is cleared at the start of each loadMenuForStore and read by
     * getMenuItems, removeUnavailableItems and getSelectedAddressText.
     */
    public HashMap<String, MenuItem> unavailableItems = new HashMap<>();
    public OrderDetails orderDetails = null;
    public OrderStatus orderStatus = null;
    /**
     * Timeline of the tracked order. hideProgress refills this same list object and sorts it by
     * sequence.
     */
    public ArrayList<OrderStatus> orderStatuses = new ArrayList<>();
    public Employee driver = null;
    public Geocoder geocoder;
    /**
     * The last geocoded address, written by getAddressFromLocation and null when the geocoder
     * found nothing. requestLocation, refreshAddresses and showDialog read it.
     */
    public android.location.Address address;
    public LocationUpdatesCallback locationState;
    public Location location;
    /**
     * Number of order types the application offers, set in start and read by bindStoreViewHolder.
     */
    public int storeCount = 0;
    public ArrayList<Rating> pendingList = new ArrayList<>();
    /**
     * Set once a device location arrives. From then on, StoresPageCallback also writes each store
     * page to the database.
     */
    public boolean locationReceived = false;

    public OrderSelectionPresenter(OrderPresenter argView) {
        new HashMap<>();
        view = argView;
        // Registration happens here in the constructor, so the view holds the presenter before
        // start or any later call.
        argView.setPresenter(this);
    }

    @Override
    public void start() {
        // storeCount is read before the view sets itself up, so later store rows see the final
        // value.
        storeCount = AppCache.getInstance().getApplication().getAttributes().getOrderTypes().size();
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void setRefreshing(boolean refreshList) {
        // Both lists are replaced before the request, so a guest or a failed load shows two empty
        // lists.
        deliveryAddresses = new ArrayList<>();
        otherAddresses = new ArrayList<>();
        if (PreferencesStore.getInstance().hasCustomer()) {
            AccountApi.getInstance().getAddresses(c_2.g(), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        JSONArray data = jsonObject.getJSONArray("data");
                        Address firstAddress = null;

                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            Address address = Address.parseAddress(item);
                            // The first address in response order is remembered, whichever list it
                            // lands in.
                            if (i == 0) {
                                firstAddress = address;
                            }

                            String label = address.getAttributes().getLabel();
                            // A label that is null, empty or the literal text "null" in any case
                            // counts as unlabelled. For example, a label of "NULL" goes to
                            // otherAddresses.
                            if (label == null || label.equalsIgnoreCase("null") || label.isEmpty()) {
                                otherAddresses.add(address);
                            } else {
                                deliveryAddresses.add(address);
                            }
                        }

                        // When refreshList is false, both lists are redrawn. When it is true, the
                        // first returned address becomes the delivery address and is shown, and
                        // the lists are not redrawn. An empty response with true shows nothing.
                        if (!refreshList) {
                            view.showAddressLists(deliveryAddresses, otherAddresses);
                        } else {
                            if (firstAddress != null) {
                                AppCache.getInstance().setOrderType(OrderType.DELIVERY);
                                AppCache.getInstance().setOrderAddress(firstAddress);
                                view.showAddress(firstAddress);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure goes through onError, so the view still receives
                        // whatever entries were added before the bad one.
                        onError(e);
                    }
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                    view.showAddressLists(deliveryAddresses, otherAddresses);
                }
            });
        } else {
            view.showAddressLists(deliveryAddresses, otherAddresses);
        }
    }

    @Override
    public void showEmptyState() {
        // Leaves every realtime channel, including order updates and driver location.
        RealtimeChannels.Companion.getInstance().unsubscribeAll();
    }

    public void loadMenuForStore() {
        this.unavailableItems.clear();
        ArrayList<MenuItem> cartItems = AppCache.getInstance().getCartMenuItems();

        // With cart items and a chosen store, the items and the store id go to an Rx any() check
        // reported to SizeSelectionListener and to a DispatchTask on a new executor. With an empty
        // cart or no store, control goes straight to refreshAddresses.
        if (!cartItems.isEmpty() && orderStore != null) {
            String id = orderStore.getId();
            io.reactivex.Observable source = io.reactivex.Observable.fromIterable(cartItems);
            ModifierGroupPredicate predicate = new ModifierGroupPredicate(id, 0);
            SizeSelectionListener listener = new SizeSelectionListener(this, 14);
            source.any(predicate).subscribe(listener);
            Executors.newSingleThreadExecutor().execute(new DispatchTask(this, cartItems, id, 5));
        } else {
            refreshAddresses();
        }
    }

    public void loadDriver() {
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        // orderDetails must already be loaded; showMessage calls this method only after parsing
        // the order.
        String orderId = orderDetails.getId();
        ApiCallback driverCallback = new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Only a JSONObject response is read; any other response is ignored.
                if (response instanceof JSONObject) {
                    try {
                        JSONArray data = ((JSONObject) response).getJSONArray("data");

                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.getJSONObject(i);
                            Employee employee = Employee.parse(object);
                            // Every employee with the driver role is assigned to driver in turn
                            // and has its ratings requested. With several drivers, the last one
                            // stays in the field.
                            if (employee.getRoles().contains("driver")) {
                                driver = employee;
                                ApiClient.instance.createService(IncludedRatingsApi.class)
                                        .getEmployeeRatings(HeaderFactory.instance.getJsonHeaders(), driver.getId())
                                        .enqueue(new BaseApi.ResponseObserver(new DriverRatingsCallback(OrderSelectionPresenter.this)));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
            }
        };
        request.enqueue(request.service.getOrderEmployees(HeaderFactory.instance.getJsonHeaders(), orderId, "driver"), driverCallback);
    }

    @Override
    public void openOrderSummary() {
        AppCache.getInstance().setCurbsideCar(null);
    }

    @Override
    public void requestLocation() {
        // Without a geocoded address, the coordinates are sent as empty strings.
        String latitude = "";
        String longitude = "";

        if (address != null) {
            latitude = String.valueOf(address.getLatitude());
            longitude = String.valueOf(address.getLongitude());
        }

        StoreApi api = new StoreApi();
        api.enqueue(api.service.getNearbyStores(HeaderFactory.instance.getJsonHeaders(), latitude, longitude), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response.toString());
                    Object data = jsonResponse.get("data");

                    // The data field may hold a single store or a list; from a list only the first
                    // store is used. An empty list means no store delivers to the area, and any
                    // other type ends the method silently.
                    if (data instanceof JSONObject) {
                        orderStore = Store.parseStore((JSONObject) data);
                    } else if (data instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) data;
                        if (jsonArray.length() > 0) {
                            orderStore = Store.parseStore(jsonArray.getJSONObject(0));
                        } else {
                            view.showToast(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
                            return;
                        }
                    } else {
                        return;
                    }
                    // The found store becomes the order store, and any previously chosen customer
                    // address is dropped before loadMenuForStore runs.
                    AppCache.getInstance().setOrderStore(orderStore);
                    selectedAddress = null;
                    loadMenuForStore();
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showToast(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showToast(ApiErrorParser.parse(error, "", AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area")));
            }
        });
    }

    @Override
    public void updateAddress(final boolean orderAddress, final Address address, final boolean showOrder) {
        if (!PreferencesStore.getInstance().hasCustomer() || address == null) {
            view.showError(AppCache.getInstance().getTranslation("unable_to_save_address"));
            return;
        }

        // Only the label, telephone and instructions are sent in the update.
        UpdateCustomerAddressBody model = new UpdateCustomerAddressBody(address.getAttributes().getLabel(), address.getAttributes().getTelephone(), address.getAttributes().getInstructions());

        AccountApi accountApi = AccountApi.getInstance();
        accountApi.enqueue(((AddressService) accountApi.service).updateAddress(HeaderFactory.instance.getJsonHeaders(), c_2.g(), address.getId(), model), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // When orderAddress is true, the address becomes the delivery address outright.
                // Otherwise, for a signed-in customer, the local copy with the same coordinates
                // takes the new label, searching labelled addresses first.
                if (orderAddress) {
                    AppCache.getInstance().setOrderType(OrderType.DELIVERY);
                    AppCache.getInstance().setOrderAddress(address);
                } else if (PreferencesStore.getInstance().hasCustomer()) {
                    boolean found = false;

                    for (Address addressItem : deliveryAddresses) {
                        // The edited address's coordinates go through String.valueOf, so both
                        // sides of the match are compared as text.
                        if (addressItem.getAttributes().getLat().equals(String.valueOf(address.getAttributes().getLat())) &&
                                addressItem.getAttributes().getLongt().equals(String.valueOf(address.getAttributes().getLongt()))) {
                            found = true;
                            deliveryAddresses.get(deliveryAddresses.indexOf(addressItem)).getAttributes().setLabel(address.getAttributes().getLabel());
                            break;
                        }
                    }

                    if (!found) {
                        for (Address addressItem : otherAddresses) {
                            if (addressItem.getAttributes().getLat().equals(String.valueOf(address.getAttributes().getLat())) &&
                                    addressItem.getAttributes().getLongt().equals(String.valueOf(address.getAttributes().getLongt()))) {
                                otherAddresses.get(otherAddresses.indexOf(addressItem)).getAttributes().setLabel(address.getAttributes().getLabel());

                                // Only a match among the unlabelled addresses can also become the
                                // delivery address, and only when showOrder is set. A match among
                                // labelled addresses never does.
                                if (showOrder) {
                                    AppCache.getInstance().setOrderType(OrderType.DELIVERY);
                                    AppCache.getInstance().setOrderAddress(address);
                                }
                                break;
                            }
                        }
                    }
                }

                // The first address line is shown on success in every branch, even when no local
                // copy matched.
                view.showWarning(address.getAttributes().getLine1());
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showToast(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("unable_to_save_address"), null));
            }
        });
    }

    @Override
    public void clearSelection() {
        // Nothing happens until an order is loaded. A successful cancel reports through showError
        // and then calls showNoAddress.
        if (orderDetails != null) {
            OrderFeedbackRequest request = new OrderFeedbackRequest();
            String orderId = orderDetails.getId();
            request.enqueue(request.service.cancelOrder(HeaderFactory.instance.getJsonHeaders(), orderId), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    view.showError(AppCache.getInstance().getTranslation("order_cancelled"));
                    view.showNoAddress();
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                    view.showError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("cancel_order_not_allowed"), null));
                }
            });
        }
    }

    @Override
    public boolean isValidCoupon(String text) {
        // Validates text as a phone number. Empty and invalid input each get their own translated
        // subtitle, and valid input clears the subtitle. text must not be null.
        if (text.isEmpty()) {
            view.showSubtitle(AppCache.getInstance().getTranslation("phone_number_required"));
            return false;
        } else if (!InputValidator.isValidPhone(text)) {
            view.showSubtitle(AppCache.getInstance().getTranslation("phone_number_invalid"));
            return false;
        } else {
            view.showSubtitle("");
            return true;
        }
    }

    @Override
    public void showNoStores() {
        // Looks up the tracked order's store by its location id and passes it to resolveOrderType.
        // Requires orderDetails.
        new StoreApi().getStore(String.valueOf(orderDetails.getLocationId()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) response;
                        JSONObject data = jsonObject.getJSONObject("data");
                        Store store = Store.parseStore(data);
                        resolveOrderType(store);
                        // The return skips the toast below, so only non-object responses and parse
                        // failures reach it.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                view.showToast(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showToast(ApiErrorParser.parse(error, "", AppCache.getInstance().getTranslation("retrieving_order_details_error")));
            }
        });
    }

    public void resolveOrderType(Store store) {
        LatLng start = null;
        LatLng end = null;
        OrderType orderType = OrderType.NONE;

        // The delivery option is lowercased and matched against each case's labels. Pickup and
        // dine-in run from the device location to the store; delivery runs from the store to the
        // customer. For example, "Pickup" becomes "pickup", giving PICKUP with the device location
        // as start and the store as end. An unmatched option leaves NONE with both ends null.
        switch (orderDetails.getDeliveryOption().toLowerCase()) {
            case "to-go":
            case "\u0627\u0645\u0633\u0643":
            case "pickup":
                orderType = OrderType.PICKUP;
                if (location != null) {
                    start = new LatLng(location.getLatitude(), location.getLongitude());
                }
                if (store != null) {
                    end = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
                }
                break;
            case "dine-in":
            case "eat-in":
            case "\u0623\u0643\u0644\u062a \u062f\u0627\u062e\u0644":
                orderType = OrderType.DINE_IN;
                if (location != null) {
                    start = new LatLng(location.getLatitude(), location.getLongitude());
                }
                if (store != null) {
                    end = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
                }
                break;
            case "deliver":
            case "\u0627\u064a\u0635\u0627\u0644":
                orderType = OrderType.DELIVERY;
                if (store != null) {
                    start = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
                }
                // The customer end is always set for delivery, so a delivery order always reaches
                // build().
                end = new LatLng(orderDetails.getCustomerLat(), orderDetails.getCustomerLng());
                break;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        if (start != null) {
            builder.include(start);
        }
        if (end != null) {
            builder.include(end);
        }

        // With an unknown delivery option, or with both endpoints null, nothing is added, so
        // build() is skipped. The Maps builder rejects building bounds that contain no points.
        if (start == null && end == null) {
            return;
        }
        LatLngBounds bounds = builder.build();
        // One of start or end may still be null here, in which case the bounds cover a single
        // point.
        view.showRouteBounds(orderType, start, end, bounds);
    }

    @Override
    public void setMenuListener(LocationUpdatesCallback callback) {

        // The previous callback is stopped before the new one starts, so two sources do not report
        // to this presenter at once. callback must not be null.
        if (locationState != null) {
            locationState.stop();
        }
        locationState = callback;

        locationState.listener = this;
        locationState.start();
    }

    @Override
    public void onLocationReceived(Location location) {
        // The flag is set before the store fetch below, so StoresPageCallback caches the pages
        // that fetch returns.
        locationReceived = true;
        // Updates stop after the first fix; a new one needs another setMenuListener call.
        locationState.stop();
        this.location = location;
        // The same coordinates are stored as both the order location and the delivery location.
        // selectAddressAt reads the order pair for its network request.
        AppCache.getInstance().setOrderLatitude(String.valueOf(location.getLatitude()));
        AppCache.getInstance().setOrderLongitude(String.valueOf(location.getLongitude()));
        AppCache.getInstance().setOrderDeliveryLatitude(String.valueOf(location.getLatitude()));
        AppCache.getInstance().setOrderDeliveryLongitude(String.valueOf(location.getLongitude()));
        // Page 1 reads the database copy when one exists for this application; otherwise it
        // fetches from the network.
        selectAddressAt(1);
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        // getAddressFromLocation runs the geocoder on the calling thread and, as a side effect,
        // replaces the address field.
        view.showLocationName(position, getAddressFromLocation(position));
    }

    @Override
    public void setGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    @Override
    public void selectAddress(Address address) {
        view.showSelectedAddress(address);
    }

    @Override
    public String getAddressFromLocation(LatLng latLng) {
        String addressText = "";

        // Without a geocoder, the method returns "" and leaves address unchanged. With one,
        // address becomes the first result or null. An IOException leaves address as it was and
        // returns "".
        if (geocoder != null) {
            try {
                List<android.location.Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

                address = addresses.isEmpty() ? null : addresses.get(0);

                if (address != null) {
                    addressText = address.getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return addressText;
    }

    @Override
    public int getDeliveryCount(boolean favouriteAddressList, boolean savedAddressList) {
        // Either flag selects the labelled list; with neither flag set, the unlabelled list is
        // used.
        return (favouriteAddressList || savedAddressList ? deliveryAddresses : otherAddresses).size();
    }

    @Override
    public int getItemCount() {
        return deliveryAddresses.size() + otherAddresses.size();
    }

    @Override
    public void bindAddressViewHolder(int position, AddressViewHolder holder, boolean favouriteAddressList, boolean deliveryAddressList, boolean pickupAddressList) {
        // Uses the same list choice as getDeliveryCount, so position must be within the list that
        // method counted.
        Address address = (favouriteAddressList || deliveryAddressList) ? deliveryAddresses.get(position) : otherAddresses.get(position);
        holder.bind(address, pickupAddressList);
    }

    @Override
    public void selectAddressAt(int page) {
        // Pages start at 1. Page 1 or below uses the cached stores when any exist for this
        // application. Later pages, and an empty cache, go to the network with the stored order
        // coordinates and ask for facilities too.
        String applicationId = AppCache.getInstance().getApplication().getId();
        final AppDatabase database = AppDatabase.getInstance();

        if (page <= 1 && database.storeDao().existsByApplicationId(applicationId)) {
            Executor executor = Executors.newSingleThreadExecutor();
            // The cached path reads the database on a background thread and hands the lists to
            // the view on the main thread.
            executor.execute(() -> {
                ArrayList<Store> pickupList = new ArrayList<>();
                ArrayList<Store> curbsideList = new ArrayList<>();
                try {

                    for (StoreDb entity : database.storeDao().findByApplicationId(applicationId)) {
                        Store store = Store.parseStore(new JSONObject(entity.data));

                        // Uses the same filter as StoresPageCallback. A pickup-enabled store goes
                        // in both lists as the same object. A store with only curbside enabled
                        // joins the curbside list only when the application offers curbside.
                        if (store.getAttributes().getPickupEnabled() == 1) {
                            pickupList.add(store);
                        }

                        if (store.getAttributes().getPickupEnabled() == 1 ||
                                (AppCache.getInstance().getApplication().getAttributes()
                                        .getOrderTypes().contains(OrderType.CURBSIDE) && store.getAttributes()
                                        .getCurbsideEnabled() == 1)) {
                            curbsideList.add(store);
                        }
                    }

                    ArrayList<Facility> facilityList = new ArrayList<>();
                    // Cached facilities are parsed one at a time with Gson, while stores go
                    // through Store.parseStore.
                    for (FacilityEntity entity : database.facilityDao().findByApplicationId(applicationId)) {
                        Facility facility = AppUtils.getGson()
                                .fromJson(entity.data, Facility.class);
                        facilityList.add(facility);
                    }

                    // The contains check prevents duplicate facilities. Pickup-enabled stores are
                    // the same object in both lists, so the second loop finds their facilities
                    // already attached.
                    if (facilityList.size() > 0) {
                        for (Store store : pickupList) {
                            for (String id : store.getFacilitiesIds()) {
                                for (Facility f : facilityList) {
                                    if (id.equals(f.getId()) && !store.getFacilities().contains(f)) {
                                        store.getFacilities().add(f);
                                    }
                                }
                            }
                        }

                        for (Store store : curbsideList) {
                            for (String id : store.getFacilitiesIds()) {
                                for (Facility f : facilityList) {
                                    if (id.equals(f.getId()) && !store.getFacilities().contains(f)) {
                                        store.getFacilities().add(f);
                                    }
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A parse error stops the reading, but the stores parsed so far still reach
                    // the view.
                    e.printStackTrace();
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The presenter's lists are replaced only here on the main thread, after all
                    // parsing has finished.
                    pickupStores = pickupList;
                    curbsideStores = curbsideList;
                    // Inside these nested lambdas, this still refers to the presenter.
                    sortStores(this);
                    view.showStoreLists(pickupStores, curbsideStores);
                });
            });
        } else {
            StoreApi api = new StoreApi();
            String pageString = String.valueOf(page);
            String latitude = AppCache.getInstance().getOrderLatitude();
            String longitude = AppCache.getInstance().getOrderLongitude();
            // The callback carries the page number, so it can reset lists and cache on page 1 and
            // request page + 1.
            StoresPageCallback callback = new StoresPageCallback(this, page, applicationId, database);

            api.enqueue(api.service.getStores(HeaderFactory.instance.getJsonHeaders(), pageString, latitude, longitude, "20", "facilities"), callback);
        }
    }

    @Override
    public int getOrderTypeCount(boolean pickupList) {
        return (pickupList ? pickupStores : curbsideStores).size();
    }

    @Override
    public Store getStoreAt(boolean pickupList, int position) {
        // A position past the end returns null instead of throwing.
        return pickupList ? (position >= pickupStores.size() ? null : pickupStores.get(position)) : (position >= curbsideStores.size() ? null : curbsideStores.get(position));
    }

    @Override
    public void setAvailability(boolean pickupList, int position) {
        // Negative and out-of-range positions are ignored; any other position redraws that store
        // with false.
        if (position < 0) {
            return;
        }
        if (pickupList) {
            if (position >= pickupStores.size()) {
                return;
            }
            view.updateStore(position, pickupStores.get(position), false);
        } else if (position < curbsideStores.size()) {
            view.updateStore(position, curbsideStores.get(position), false);
        }
    }

    @Override
    public void updateOrderType(boolean pickupList, int position) {
        // There is no bounds check here, so position must be valid for the chosen list.
        selectedStore = null;
        selectedStore = pickupList ? pickupStores.get(position) : curbsideStores.get(position);

        if (selectedStore != null) {
            view.showStore(selectedStore);
        }
    }

    @Override
    public void updateStoreStatus(boolean pickupList, int position) {
        selectedAddress = null;
        // A position of -1 is treated as 0.
        if (position == -1) {
            position = 0;
        }

        // If pickupList is true but position is past the pickup list, the curbside list is tried
        // at the same position.
        if (pickupList && position < pickupStores.size()) {
            orderStore = pickupStores.get(position);
        } else if (position < curbsideStores.size()) {
            orderStore = curbsideStores.get(position);
        }
        // If neither list has that position, orderStore keeps its earlier value, and when that is
        // non-null the menu is still loaded for it.
        if (orderStore != null) {
            loadMenuForStore();
        }
    }

    @Override
    public void clearCart() {
        // CURBSIDE is removed from the set getOrderTypes returns before the set is passed to the
        // view.
        Set<OrderType> set = AppCache.getInstance().getApplication().getAttributes().getOrderTypes();
        set.remove(OrderType.CURBSIDE);
        view.setOrderTypes(set);
    }

    @Override
    public void refreshMenu() {
        if (selectedStore != null) {
            view.showStore(selectedStore);
        }
    }

    @Override
    public void bindStoreViewHolder(boolean pickupList, int position, StoreViewHolder holder, boolean selected) {

        // Positions past either list's end bind a null store, unselected, rather than throwing.
        if (pickupList) {
            if (position >= pickupStores.size()) {
                holder.bind(null, false);
            } else if (curbsideStores.size() == 1 && storeCount > 1) {
                holder.bind(pickupStores.get(0), true);
                view.showHint(pickupStores.get(0).getAttributes().getName());
            } else {
                holder.bind(pickupStores.get(position), selected);
            }
        } else {
            if (position >= curbsideStores.size()) {
                holder.bind(null, false);
            } else if (curbsideStores.size() == 1 && storeCount > 1) {
                holder.bind(curbsideStores.get(0), true);
                view.showHint(curbsideStores.get(0).getAttributes().getName());
            } else {
                holder.bind(curbsideStores.get(position), selected);
            }
        }
    }

    @Override
    public int getSelectedIndex() {
        // Returns the number of loaded statuses, which is one past the last index.
        return orderStatuses.size();
    }

    @Override
    public void bindTimeLineViewHolder(int position, TimeLineViewHolder holder) {
        OrderStatus status = orderStatuses.get(position);
        String time = "";
        // A missing time, or the literal text "null", leaves the time blank.
        if (status.getTime() != null && !status.getTime().equalsIgnoreCase("null")) {
            try {
                // Status times come without zone information and are in GMT
                String gmtTime = status.getTime().replace("T", " ") + " GMT";
                // The appended zone name takes precedence over the formatter's zone when parsing.
                // The output is formatted in the device zone, so a status at 14:05:00 GMT shows as
                // 5:05 PM on a device three hours ahead.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                inputFormat.setTimeZone(TimeZone.getDefault());
                Date date = inputFormat.parse(gmtTime);
                DateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                outputFormat.setTimeZone(TimeZone.getDefault());
                time = outputFormat.format(date);
            } catch (Exception e) {
                // Any parse failure leaves the time blank instead of failing the bind.
                e.printStackTrace();
            }
        }
        holder.time.setText(time);
        holder.description.setText(status.getDescription());

        String color;
        int timeColor;
        // Done statuses get the done marker, one colour for lines and description and another for
        // the time. Pending statuses use a single colour for all three.
        if (status.isDone()) {
            holder.timelineView.setMarker(androidx.core.content.ContextCompat.getDrawable(holder.context, R.drawable.marker_timeline_done));
            color = "#12C735";
            timeColor = Color.parseColor("#000000");
        } else {
            holder.timelineView.setMarker(androidx.core.content.ContextCompat.getDrawable(holder.context, R.drawable.marker_timeline_pending));
            color = "#C6C6C6";
            timeColor = Color.parseColor("#C6C6C6");
        }
        // The holder's item view type is passed through to both line-colour setters.
        holder.timelineView.setStartLineColor(Color.parseColor(color), holder.getItemViewType());
        holder.timelineView.setEndLineColor(Color.parseColor(color), holder.getItemViewType());
        holder.time.setTextColor(timeColor);
        holder.description.setTextColor(Color.parseColor(color));
    }

    @Override
    public Address getAddressAt(int position) {
        // getAddressAt and getDeliveryAddressAt both read the labelled list; a position past its
        // end gives null.
        return position < deliveryAddresses.size() ? deliveryAddresses.get(position) : null;
    }

    @Override
    public Address getDeliveryAddressAt(int position) {
        return position < deliveryAddresses.size() ? deliveryAddresses.get(position) : null;
    }

    @Override
    public Address getOtherAddressAt(int position) {
        return position < otherAddresses.size() ? otherAddresses.get(position) : null;
    }

    @Override
    public ArrayList<Store> getCurbsideStores() {
        return curbsideStores;
    }

    @Override
    public ArrayList<Store> getPickupStores() {
        return pickupStores;
    }

    @Override
    public int indexOfPickupStore(String storeId) {
        // Returns -1 when no pickup store has the given id.
        for (Store store : pickupStores) {
            if (store.getId().equals(storeId)) {
                return pickupStores.indexOf(store);
            }
        }
        return -1;
    }

    @Override
    public ArrayList<MenuItem> getMenuItems() {
        // A new list of the unavailable items, in the map's iteration order.
        return new ArrayList<>(unavailableItems.values());
    }

    @Override
    public void saveAddress(Address address) {
        AppDatabase database = AppDatabase.getInstance();
        String applicationId = AppCache.getInstance().getApplication().getId();
        // The address is not stored here. It goes into AddressSyncTask, which clears the cached
        // menu, fetches a new one and hands the address on to MenuSyncTask.
        Executors.newSingleThreadExecutor().execute(new AddressSyncTask(this, database, applicationId, address));
    }

    @Override
    public void removeAddress(Address address) {
        selectedAddress = address;
    }

    @Override
    public void onDeliveryAddressSelected(int position, Address address) {
        OrderType orderType = AppCache.getInstance().getOrderType();
        ArrayList<MenuItem> cartItems = AppCache.getInstance().getCartMenuItems();
        boolean activeCart = AppCache.getInstance().hasActiveCart();
        boolean isNewOrderType = true;
        // With an active cart holding items under another order type, the view is asked to confirm
        // the switch and nothing changes. An active but empty cart switches without a warning and
        // counts as a new type. Otherwise, the type counts as new only if none was set.
        if (activeCart && orderType != OrderType.DELIVERY) {
            if (cartItems.size() > 0) {
                view.showOrderTypeChangeWarning(address);
                return;
            }
        } else {
            isNewOrderType = orderType == OrderType.NONE;
        }
        AppCache.getInstance().setOrderType(OrderType.DELIVERY);
        selectedAddress = address;
        String label = address.getAttributes().getLabel();
        // Uses the same labelled test as setRefreshing.
        if (label != null && !label.equalsIgnoreCase("null") && !label.isEmpty()) {
            view.showSavedAddress(address, isNewOrderType);
        } else {
            view.showNewAddress(address, isNewOrderType);
        }
    }

    @Override
    public void addAddress(Address address) {
        // Guests get the no-delivery toast without any request being made.
        if (PreferencesStore.getInstance().hasCustomer()) {
            StoreApi api = new StoreApi();
            // The server returns the store for this saved address. On success it becomes the order
            // store, the address becomes selectedAddress, and loadMenuForStore runs.
            api.enqueue(api.service.getStoreForAddress(c_2.g(), address.getId(), HeaderFactory.instance.getJsonHeaders()), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject jsonObject = (JSONObject) response;
                            JSONObject data = jsonObject.getJSONObject("data");
                            orderStore = Store.parseStore(data);
                            AppCache.getInstance().setOrderStore(orderStore);
                            selectedAddress = address;
                            loadMenuForStore();
                            return;
                        } catch (JSONException e) {
                            // Parse failures and non-object responses are routed into onError, so
                            // they get the same log and toast as request errors.
                            response = e;
                            e.printStackTrace();
                        }
                    } else {
                        response = response.toString();
                    }
                    onError(response);
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                    view.showToast(ApiErrorParser.parse(error, "", AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area")));
                }
            });
        } else {
            view.showToast(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
        }
    }

    @Override
    public void showMessage(String placePlaceId) {
        final ApiCallback itemCallback = new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject data = ((JSONObject) response).getJSONObject("data");
                        // orderDetails is assigned before hideProgress and loadDriver run, because
                        // both read its id.
                        orderDetails = OrderDetails.parse(data);
                        orderStatus = orderDetails.getOrderStatus();
                        RealtimeChannels.Companion.getInstance().subscribeOrderUpdates(orderDetails.getId(),
                                new OrderUpdateListener(OrderSelectionPresenter.this, 1));
                        hideProgress();

                        if (orderDetails != null) {
                            ApiClient.instance.createService(IncludedRatingsApi.class)
                                    .getOrderRatings(HeaderFactory.instance.getJsonHeaders(), orderDetails.getId())
                                    .enqueue(new BaseApi.ResponseObserver(new RatingsLoadCallback(OrderSelectionPresenter.this)));
                        }

                        // The driver is looked up only once, and only while the status sequence
                        // lies from DELIVERY_IN_PROGRESS to ARRIVED_AT_CUSTOMER, bounds included.
                        // An existing driver is never replaced.
                        if (driver == null) {
                            if (orderStatus != null) {
                                if (orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                                        orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                                    loadDriver();
                                }
                            }
                        }
                        view.showOrderDetails(orderDetails);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Reached only when the response is not a JSONObject or fails to parse.
                view.showToast(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showToast(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("retrieving_order_details_error"), null));
            }
        };

        OrderFeedbackRequest request = new OrderFeedbackRequest();
        request.enqueue(request.service.getOrder(HeaderFactory.instance.getJsonHeaders(), placePlaceId, "items"), itemCallback);
    }

    @Override
    public void hideProgress() {
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        // orderDetails must be set, which showMessage does before calling this method.
        String orderId = orderDetails.getId();
        ApiCallback statusesCallBack = new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) response;
                        JSONArray data = jsonObject.getJSONArray("data");
                        // The list is cleared only once a data array is present, so a response
                        // without one keeps the previous timeline.
                        orderStatuses.clear();

                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.getJSONObject(i);
                            OrderStatus status = OrderStatus.parse(object);
                            orderStatuses.add(status);
                        }

                        // Sorts ascending by sequence in place, on the same list object the
                        // timeline binder reads.
                        Collections.sort(orderStatuses, new OrderStatusComparator());
                        view.showOrderHistory(orderStatuses);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showToast(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
            }
        };

        request.enqueue(request.service.getOrderStatuses(HeaderFactory.instance.getJsonHeaders(), orderId, "1"), statusesCallBack);
    }

    @Override
    public void refreshAddresses() {
        // The store's prompt flag is read only for dine-in orders. The table number is kept only
        // for dine-in at a store that prompts for one; every other case clears it.
        AppCache.getInstance().setOrderStore(orderStore);
        if (AppCache.getInstance().getOrderType() != OrderType.DINE_IN || orderStore.getAttributes().hasPromptForTableNumber == 0) {
            AppCache.getInstance().setDineInTableNumber("");
        }

        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY) {
            // A chosen saved address becomes the order address, and the free-text delivery address
            // is cleared.
            if (selectedAddress != null) {
                AppCache.getInstance().setOrderAddress(selectedAddress);
                AppCache.getInstance().setOrderDeliveryAddress(null);
                view.showTitle(selectedAddress.getAttributes().getLine1());
            } else {
                // Look for a saved address at the geocoded location, labelled ones first
                Address matchingAddress = null;
                // Guests, or a missing geocoded address, pass null to the view. Coordinates are
                // matched as text, so String.valueOf(25.2) gives "25.2" and a stored "25.20" does
                // not match.
                if (PreferencesStore.getInstance().hasCustomer()) {
                    for (Address addressItem : deliveryAddresses) {
                        if (address != null
                                && addressItem.getAttributes().getLat().equals(String.valueOf(address.getLatitude()))
                                && addressItem.getAttributes().getLongt().equals(String.valueOf(address.getLongitude()))) {
                            matchingAddress = addressItem;
                            break;
                        }
                    }

                    if (matchingAddress == null) {
                        for (Address addressItem : otherAddresses) {
                            if (address != null
                                    && addressItem.getAttributes().getLat().equals(String.valueOf(address.getLatitude()))
                                    && addressItem.getAttributes().getLongt().equals(String.valueOf(address.getLongitude()))) {
                                matchingAddress = addressItem;
                                break;
                            }
                        }
                    }
                }
                view.showSelectedAddress(matchingAddress);
            }
        } else {
            // Every order type other than delivery hands the store and a translated generic error
            // to the view.
            view.proceedWithStore(orderStore, AppCache.getInstance().getTranslation("an_error_occurred"));
        }
    }

    @Override
    public void discardCart() {
        String cartId = AppCache.getInstance().getCartId();
        // The cart id is cleared locally before the server delete, whose result NoOpCallback
        // ignores. A null or empty id does nothing.
        if (cartId != null && !cartId.isEmpty()) {
            AppCache.getInstance().clearCartId();
            app.network.ApiClient.getInstance().deleteCart(cartId, new NoOpCallback());
        }
    }

    @Override
    public void removeUnavailableItems() {
        // Keeps cart items whose id is not unavailable, in cart order. For example, cart a, b, c
        // with b unavailable becomes a, c. The empty flag is set when the count reaches zero and
        // is never reset here.
        HashSet<String> unavailableIds = new HashSet<>(unavailableItems.keySet());
        ArrayList<MenuItem> availableItems = new ArrayList<>();
        for (MenuItem item : AppCache.getInstance().getCartMenuItems()) {
            if (!unavailableIds.contains(item.getId())) {
                availableItems.add(item);
            }
        }
        // discardCart runs before the filtered items are saved, so those items are no longer tied
        // to the old cart id.
        discardCart();
        AppCache.getInstance().setCartMenuItems(availableItems);
        if (AppCache.getInstance().getCartItemCount() == 0) {
            AppCache.getInstance().setCartEmpty(true);
        }
        view.onUnavailableItemsRemoved();
    }

    @Override
    public String getSelectedAddressText() {

        // Delivery and the other order types each get their own message. Any unavailable item
        // overrides both with the shared message, or its English default when no translation
        // exists.
        String errorMessage = AppCache.getInstance().getTranslation("disabled_items_delivery");
        if (AppCache.getInstance().getOrderType() != OrderType.DELIVERY) {
            errorMessage = AppCache.getInstance().getTranslation("disabled_items_pickup");
        }

        if(unavailableItems.size() > 0){
            errorMessage = AppCache.getInstance().getTranslationOrDefault("disabled_items","Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.");
        }

        return errorMessage;
    }

    @Override
    public void showDialog(String phone, String placeName, String buildingNo) {
        // A signed-in customer's address is created on the server from the geocoded address. On
        // success, setRefreshing(true) makes the first returned address the order address. Without
        // a geocoded address, a generic error is shown. For guests, the delivery details go
        // straight into AppCache.
        if (PreferencesStore.getInstance().hasCustomer()) {
            CreateCustomerAddressBody model = null;

            if (address != null) {
                // Fields other than the place name, address line, coordinates, phone and building
                // number are sent empty.
                model = new CreateCustomerAddressBody("", placeName, "", "", "", "", "", address.getAddressLine(0), this.address.getLatitude(), this.address.getLongitude(), phone, buildingNo, "");
            }

            if (model != null) {
                AccountApi.getInstance().createAddress(model, c_2.g(), new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The add_address event is tracked only when analytics is enabled, a
                        // tracker exists and it has not opted out.
                        if (FeatureFlags.isAnalyticsEnabled()) {
                            AnalyticsTracker analyticsTracker = AnalyticsHolder.tracker;
                            if (analyticsTracker != null && !analyticsTracker.hasOptedOut()) {
                                analyticsTracker.track("add_address", null);
                            }
                        }
                        setRefreshing(true);
                    }

                    @Override
                    public void onError(Object error) {
                        AppUtils.logError(error);
                        view.showToast(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
                    }
                });
            } else {
                view.showToast(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        } else {
            AppCache.getInstance().setOrderType(OrderType.DELIVERY);
            // Without a geocoded address, a guest's delivery location is stored as "0.0", "0.0"
            // with an empty address line.
            double latitude = 0d;
            double longitude = 0d;
            String addressLine = "";

            if (address != null) {
                latitude = address.getLatitude();
                longitude = address.getLongitude();
                addressLine = address.getAddressLine(0);
            }

            AppCache.getInstance().setOrderDeliveryLatitude(String.valueOf(latitude));
            AppCache.getInstance().setOrderDeliveryLongitude(String.valueOf(longitude));
            AppCache.getInstance().setOrderDeliveryAddress(addressLine);
            AppCache.getInstance().setOrderDeliveryTelephone(phone);
            AppCache.getInstance().setOrderDeliveryLabel(placeName);
            // buildingNo is stored as the delivery instructions and placeName as the label.
            AppCache.getInstance().setOrderDeliveryInstructions(buildingNo);
            // addressLine is reassigned above, so the anonymous callback needs this effectively
            // final copy to capture.
            String streetLine = addressLine;

            StoreLookup.service.getStoreByCoordinates(latitude, longitude).enqueue(new Callback<SoloResponse<Store>>() {
                @Override
                public void onResponse(Call<SoloResponse<Store>> call, Response<SoloResponse<Store>> response) {
                    // The order store is replaced only by a successful response with a body. The
                    // title shows the street line on every outcome, including failure.
                    if (response.isSuccessful() && response.body() != null) {
                        AppCache.getInstance().setOrderStore(response.body().getData());
                    }
                    view.showTitle(streetLine);
                }

                @Override
                public void onFailure(Call<SoloResponse<Store>> call, Throwable t) {
                    AppUtils.logError(t);
                    view.showTitle(streetLine);
                }
            });
        }
    }

    /**
     * Static so StoresPageCallback can call it. It sorts both lists in place, each with its own
     * comparator.
     */
    public static void sortStores(OrderSelectionPresenter presenter) {
        Collections.sort(presenter.pickupStores, new StoreDistanceComparator());
        Collections.sort(presenter.curbsideStores, new StoreDistanceSortComparator());
    }

    /**
     * The realtime channel of the tracked order's driver position, once subscribed.
     */
    public String driverSubscription = null;

    /**
     * Follows the driver of the tracked order: each position of the order's driver moves the
     * view's map there.
     */
    public void subscribeDriverLocation() {
        // The channel name combines the concept id and the order id, so orderDetails must already
        // be loaded.
        driverSubscription = String.format("solo:merchant-%s:order-%s:driver:location:update",
                AppCache.getInstance().getConcept().getId(), orderDetails.getId());
        RealtimeChannels.Companion.getInstance().subscribe(driverSubscription, message -> {
            try {
                com.ixravel.solosdk.api.models.objects.DriverData data =
                        com.ixravel.solosdk.api.models.objects.DriverData.parse(new JSONObject(message.data.toString()));
                // A position is applied only for the current driver, matched on the id text
                // ignoring case, and only when neither coordinate is exactly 0. A message with
                // latitude 0 is dropped.
                if (driver != null && String.valueOf(data.getId()).equalsIgnoreCase(driver.getId())
                        && data.getLatitude() != 0 && data.getLongitude() != 0) {
                    view.loadLocation(new LatLng(data.getLatitude(), data.getLongitude()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The listener is a Kotlin function, so the lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }
}
