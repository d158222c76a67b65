/*
 * Runs the order type screen as the view half of a presenter pair. onCreate reads the arguments,
 * registers the activity-result launchers and builds OrderSelectionPresenter, which must hand
 * itself back through setPresenter, because onViewCreated starts it and nothing else here assigns
 * it. The presenter answers through the OrderPresenter callbacks, setupViews and setupTranslations
 * among them; some answers come from other threads, which is why many callbacks hop to the main
 * thread with runOnUiThread. The chosen type, store, address and car live in AppCache. The
 * hasPendingAction and pendingAddressRefresh flags carry a change of order type across several
 * presenter round trips before refreshCartState and navigateToCheckout leave the screen.
 */
package com.ixravel.order.views;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lahza.app.R;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.adapters2.AddressAdapter;
import app.adapters2.StoreAdapter;
import app.base.BaseViewListener;
import app.binding.OrderTypeBinding;
import app.core.AppCache;
import app.core.DimensionUtils;
import app.order.menu.OrderPresenter;
import app.order.menu.OrderSelectionPresenter;
import app.order.menu.OrderView;
import app.order.ui.OrderTypeAddressClickListener;
import app.order.ui.OrderTypeAuthClickListener;
import app.order.ui.OrderTypeCurbsideClickListener;
import app.order.ui.OrderTypeDeliveryListener;
import app.order.ui.OrderTypeFragmentArgs;
import app.order.ui.OrderTypeLocationListener;
import app.order.ui.OrderTypeNavigationRunnable;
import app.order.ui.OrderTypePanelRunnable;
import app.order.ui.OrderTypePickupClickListener;
import app.order.ui.OrderTypeSelectionRunnable;
import app.order.ui.OrderTypeStateListener;
import app.order.ui.OrderTypeStoreListener;
import app.order.ui.ShowBookmarkAddressAction;
import base.BaseFragment;
import messaging.DispatchTask;

/**
 * The order type screen: delivery to a saved or new address, pickup (or curbside with a car) and
 * dine-in at a store picked on the map or in the list. The chosen type and store (and address) go
 * to AppCache; then the screen leaves the way it was entered, on to checkout when the cart asked
 * for it. Its presenter is OrderSelectionPresenter, which this view drives through OrderView.
 */
public class OrderTypeFragment extends BaseFragment implements OrderPresenter {

    /**
     * The "selectedOrderType" argument when no type was picked before the screen opened; NONE's
     * value (0, what NavigationActivity hands on when the extra is absent) is no pick either.
     */
    public static final int NO_ORDER_TYPE = -1;

    /**
     * Null until onCreateView; the callbacks that guard on it may run before then.
     */
    public OrderTypeBinding binding;
    /**
     * The presenter, under the two names the screen's helpers read it by.
     */
    public OrderView presenter;
    public OrderView orderPresenter;
    public GoogleMap map;
    /**
     * Marker i stands for store position i: updateStore highlights markers.get(index), and
     * clearMap empties this list along with the map.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Dine-in lists the presenter's pickup stores; pickup and curbside list its curbside stores.
     */
    public StoreAdapter pickupStoreSelection;
    public StoreAdapter curbsideStoreSelection;
    public AddressAdapter addressAdapter;
    public AddressAdapter otherAddressAdapter;
    /**
     * True for PICKUP and CURBSIDE; it picks the curbside store list and is passed negated to
     * updateStoreStatus.
     */
    public boolean isPickupMode;
    public boolean isDineInMode;
    /**
     * Set when hosted by MainActivity; together with hasPendingAction it makes showTitle refresh
     * the cart in place instead of leaving.
     */
    public boolean isNavigatedFromMain;
    /**
     * Comes from the arguments and is returned to the caller under "checkout" in the fragment
     * result.
     */
    public boolean checkout;
    public boolean fromCart;
    /**
     * The type shown on screen; getOrderState reads AppCache's type, not this one.
     */
    public OrderType selectedOrderType = OrderType.NONE;
    /**
     * Set while a change of order type waits on the menu of the new type.
     */
    public boolean hasPendingAction;
    /**
     * Set while the address is saved again because the new store has a different menu.
     */
    public boolean pendingAddressRefresh;
    public boolean hasPendingStoreSelection;
    /**
     * Filled from a non-empty storeId argument, together with hasPendingStoreSelection; empty
     * means none.
     */
    public String pendingStoreId = "";
    public boolean skipPickupSelection;
    /**
     * Id of the store the curbside screen opens with; empty for none.
     */
    public String searchQuery = "";
    /**
     * Null when no bookmark dialog is up; showSubtitle and showWarning forward to it only when it
     * is set.
     */
    public BookmarkAddressDialogFragment bookmarkDialog;
    /**
     * All four are registered in onCreate, before the fragment starts, as the Activity Result API
     * requires. storeLauncher answers to OrderTypeDeliveryListener, curbsideLauncher to
     * OrderTypeLocationListener and locationSettingsLauncher to OrderTypeStoreListener.
     */
    public ActivityResultLauncher<Intent> storeLauncher;
    public ActivityResultLauncher<Intent> curbsideLauncher;
    public ActivityResultLauncher<IntentSenderRequest> locationSettingsLauncher;
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Whether the chosen order can go on: a type, a store, and for delivery an address.
     */
    public static final class OrderState {
        public final boolean isReady;

        public OrderState(boolean isReady) {
            this.isReady = isReady;
        }
    }

    /**
     * Leaves the screen for checkout: back to the screen that opened it (the cart, which then goes
     * on with checkout when it asked for it), or, when the screen is the first of its activity,
     * the activity closes.
     */
    public static void navigateToCheckout(OrderTypeFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The result goes out before the pop, so a listener for "order_type_result" on the parent
        // fragment manager receives both flags; "ready" is read from AppCache at this moment
        // through getOrderState.
        Bundle result = new Bundle();
        result.putBoolean("checkout", fragment.checkout);
        result.putBoolean("ready", fragment.getOrderState().isReady);
        fragment.getParentFragmentManager().setFragmentResult("order_type_result", result);
        // Hosted outside a navigation graph (OrderTypeActivity) there is no back stack to pop.
        if (activity instanceof OrderTypeActivity) {
            activity.finish();
            return;
        }
        NavController navController = NavHostFragment.findNavController(fragment);
        // popBackStack returns false when this is the graph's only entry, and then the whole
        // activity closes.
        if (!navController.popBackStack()) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments read as an empty bundle, so every value below falls back to its
        // default.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        OrderTypeFragmentArgs args = OrderTypeFragmentArgs.fromBundle(arguments);
        fromCart = args.fromCart;
        checkout = args.checkout;
        // An empty storeId is treated like no store.
        if (args.storeId != null && !args.storeId.isEmpty()) {
            hasPendingStoreSelection = true;
            pendingStoreId = args.storeId;
        }
        // Example: with no argument the value is -1 and matches no type, and with 0 the match on
        // NONE is skipped; both keep AppCache's type. A value equal to DELIVERY's replaces it with
        // DELIVERY.
        int orderType = arguments.getInt("selectedOrderType", NO_ORDER_TYPE);
        selectedOrderType = AppCache.getInstance().getOrderType();
        for (OrderType type : OrderType.values()) {
            if (type.getValue() == orderType && type != OrderType.NONE) {
                selectedOrderType = type;
            }
        }
        isNavigatedFromMain = requireActivity() instanceof MainActivity;
        OrderTypeDeliveryListener deliveryListener = new OrderTypeDeliveryListener(this);
        storeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), deliveryListener);
        curbsideLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OrderTypeLocationListener(this));
        locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new OrderTypeStoreListener(this));
        // The answer map is not read; hasLocationPermission is checked again instead, so either
        // the fine or the coarse permission alone is enough to go on to requestLocation. Otherwise
        // the panel runnable is posted with argument 1.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
            if (hasLocationPermission()) {
                requestLocation();
            } else {
                new Handler(Looper.getMainLooper()).post(new OrderTypePanelRunnable(this, 1));
            }
        });
        // The new presenter is not kept in this method; it has to call setPresenter, since
        // onViewCreated calls start on the presenter field.
        new OrderSelectionPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = OrderTypeBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started only once the binding and view exist, because its callbacks write to them.
        presenter.start();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.showEmptyState();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything that is not an OrderView fails this cast with a ClassCastException.
        this.presenter = (OrderView) presenter;
        this.orderPresenter = this.presenter;
    }

    @Override
    public void setupViews() {
        presenter.setGeocoder(new Geocoder(requireContext(), Locale.getDefault()));
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // commitNow attaches the map fragment within this call. The GoogleMap is handed to
        // OrderTypeStateListener when it is ready; map stays null until it is set, and every use
        // of map here checks for that.
        getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commitNow();
        mapFragment.getMapAsync(new OrderTypeStateListener(this));

        addressAdapter = new AddressAdapter(requireContext(), presenter, true, false);
        otherAddressAdapter = new AddressAdapter(requireContext(), presenter, false, false);
        binding.addressList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.addressList.setAdapter(addressAdapter);
        binding.otherAddressList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.otherAddressList.setAdapter(otherAddressAdapter);
        // The store list gets its adapter from selectOrderType, which swaps between these two.
        pickupStoreSelection = new StoreAdapter(presenter, true);
        curbsideStoreSelection = new StoreAdapter(presenter, false);
        binding.storeList.setLayoutManager(new LinearLayoutManager(requireContext()));

        Set<OrderType> orderTypes = AppCache.getInstance().getApplication().getAttributes().getOrderTypes();
        setOrderTypes(orderTypes);
        binding.deliveryButton.setOnClickListener(v -> selectOrderType(OrderType.DELIVERY));
        binding.pickupButton.setOnClickListener(v -> selectOrderType(OrderType.PICKUP));
        binding.dineInButton.setOnClickListener(v -> selectOrderType(OrderType.DINE_IN));
        binding.addAddressButton.setOnClickListener(new OrderTypeAddressClickListener(this, 1));
        binding.currentLocationButton.setOnClickListener(new OrderTypeAddressClickListener(this, 0));
        binding.emptyAddresses.setOnClickListener(new OrderTypeCurbsideClickListener(this, 0));
        binding.curbsideButton.setOnClickListener(new OrderTypeAuthClickListener(this, 1));
        binding.pickupInsteadButton.setOnClickListener(new OrderTypePickupClickListener(this, 1));
        binding.confirmButton.setOnClickListener(v -> {
            if (getActivity() instanceof com.ixravel.base.BaseActivity) {
                new OrderTypeClickListener((com.ixravel.base.BaseActivity) getActivity(), this).onClick(v);
            }
        });

        // Fallback when the wanted type is NONE or not offered: DELIVERY if offered, else the
        // first type in the set's iteration order, else NONE. Example: offered {PICKUP, DINE_IN}
        // gives whichever of the two the set yields first. An empty set gives NONE, which shows
        // the pickup layout with the dine-in list and no button checked.
        OrderType type = selectedOrderType;
        if (type == OrderType.NONE || !orderTypes.contains(type)) {
            type = orderTypes.contains(OrderType.DELIVERY) ? OrderType.DELIVERY
                    : orderTypes.isEmpty() ? OrderType.NONE : orderTypes.iterator().next();
        }
        selectOrderType(type);
        presenter.setRefreshing(false);
        // A cached car is shown again only while the cached order type is CURBSIDE.
        if (AppCache.getInstance().getCurbsideCar() != null && AppCache.getInstance().getOrderType() == OrderType.CURBSIDE) {
            showCurbsideCar();
        }
    }

    @Override
    public void setupTranslations() {
        // Each text falls back to the English default when there is no translation for its key.
        AppCache cache = AppCache.getInstance();
        binding.deliveryButton.setText(cache.getTranslationOrDefault("delivery", "Delivery"));
        binding.pickupButton.setText(cache.getTranslationOrDefault("pickup", "Pickup"));
        binding.dineInButton.setText(cache.getTranslationOrDefault("dine_in", "Dine-in"));
        binding.addAddressButton.setText(cache.getTranslationOrDefault("add_new_address", "Add new address"));
        binding.emptyAddresses.setText(cache.getTranslationOrDefault("no_saved_addresses", "No saved addresses"));
        binding.currentLocationButton.setText(cache.getTranslationOrDefault("current_location", "Current location"));
        binding.pickupLabel.setText(cache.getTranslationOrDefault("pickup_from_caps", "PICKUP FROM"));
        binding.curbsideButton.setText(cache.getTranslationOrDefault("curbside", "Curbside"));
        binding.pickupInsteadButton.setText(cache.getTranslationOrDefault("pickup_instead", "Pickup instead"));
        binding.confirmButton.setText(cache.getTranslationOrDefault("confirm_caps", "CONFIRM"));
    }

    /**
     * Shows the part of the panel that belongs to the order type, and the store markers for the
     * types picked up at a store.
     */
    public void selectOrderType(OrderType orderType) {
        selectedOrderType = orderType;
        boolean delivery = orderType == OrderType.DELIVERY;
        isDineInMode = orderType == OrderType.DINE_IN;
        // CURBSIDE counts as pickup: both check the pickup button and use the curbside store list.
        isPickupMode = orderType == OrderType.PICKUP || orderType == OrderType.CURBSIDE;
        binding.deliveryLayout.setVisibility(delivery ? View.VISIBLE : View.GONE);
        binding.pickupLayout.setVisibility(delivery ? View.GONE : View.VISIBLE);
        binding.deliveryButton.setChecked(delivery);
        binding.pickupButton.setChecked(isPickupMode);
        binding.dineInButton.setChecked(isDineInMode);
        boolean curbsideOffered = AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.CURBSIDE);
        // Example: PICKUP, with CURBSIDE offered and no car shown, gives the curbside button. Once
        // showCurbsideCar has made curbsideLayout visible, the button stays hidden.
        binding.curbsideContainer.setVisibility(isPickupMode && curbsideOffered && binding.curbsideLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        // Dine-in has no car, so the car layout is hidden.
        if (isDineInMode) {
            binding.curbsideLayout.setVisibility(View.GONE);
        }
        binding.storeList.setAdapter(isPickupMode ? curbsideStoreSelection : pickupStoreSelection);
        for (Marker marker : markers) {
            if (marker != null) {
                // Store markers matter only when picking a store, so delivery hides them; null
                // entries are skipped.
                marker.setVisible(!delivery);
            }
        }
    }

    /**
     * The curbside screen answered with a car (kept in AppCache): the car is shown in place of the
     * plain pickup layout.
     */
    public void showCurbsideCar() {
        CustomerCar car = AppCache.getInstance().getCurbsideCar();
        if (car == null || binding == null) {
            return;
        }
        // Missing parts become empty and trim drops the leftover space, so a car with only a plate
        // shows just the plate.
        String maker = car.attributes.carMakerName != null ? car.attributes.carMakerName : "";
        String plate = car.attributes.plateNumber != null ? car.attributes.plateNumber : "";
        binding.curbsideCarLabel.setText((maker + " " + plate).trim());
        binding.curbsideLayout.setVisibility(View.VISIBLE);
        binding.curbsideContainer.setVisibility(View.GONE);
        binding.nonCurbsideLayout.setVisibility(View.GONE);
        binding.pickupLabel.setText(AppCache.getInstance().getTranslationOrDefault("curbside_at_caps", "CURBSIDE AT"));
    }

    /**
     * Opens the curbside screen (pick or add a car) for the store chosen in the curbside list.
     */
    public void openCurbsideActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, com.ixravel.main.NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_curbside);
        intent.putExtra("curbside", true);
        // -1 when the store adapters are not built yet.
        intent.putExtra("curbsideStorePosition", curbsideStoreSelection != null ? curbsideStoreSelection.selectedPosition : -1);
        intent.putExtra("storeId", searchQuery);
        // The answer goes to OrderTypeLocationListener, registered in onCreate.
        curbsideLauncher.launch(intent);
    }

    public boolean hasLocationPermission() {
        // Either precise or approximate location is enough; a coarse grant alone returns true.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Location is on: with the permission the device's fix feeds the presenter; without it the
     * permission is asked first.
     */
    public void requestLocation() {
        // Called from callbacks that may arrive after detach, where requireContext would throw.
        if (!isAdded()) {
            return;
        }
        if (hasLocationPermission()) {
            // Location updates reach the presenter through the LocationUpdatesCallback given here.
            presenter.setMenuListener(new app.location.LocationUpdatesCallback(requireContext()));
        } else {
            // Both permissions are asked for together. The answer comes back to the callback
            // registered in onCreate, which calls this method again once either permission is
            // held, now taking the first branch.
            permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    /**
     * Checks the device's location settings; OrderTypeDeliveryListener goes on from the answer.
     */
    public void requestLocationUpdates() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // High accuracy with a 10,000 ms interval; the request only describes what the settings
        // check must allow.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build();
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(request).build();
        // The Task's completion, success or failure, goes to a new OrderTypeDeliveryListener; the
        // same listener type also answers storeLauncher.
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
                .addOnCompleteListener(new OrderTypeDeliveryListener(this));
    }

    /**
     * Stores without the device's location: page 1 at the last known coordinates.
     */
    public void reloadStores() {
        presenter.selectAddressAt(1);
    }

    public OrderState getOrderState() {
        AppCache cache = AppCache.getInstance();
        OrderType type = cache.getOrderType();
        // Example: DELIVERY with a store but neither address is not ready; PICKUP with a store is
        // ready whatever the addresses; NONE is never ready.
        boolean ready = type != OrderType.NONE && cache.getOrderStore() != null
                && (type != OrderType.DELIVERY || cache.getOrderAddress() != null || cache.getOrderDeliveryAddress() != null);
        return new OrderState(ready);
    }

    /**
     * The order is set: dialogs close and the screen is left as its host says
     * (OrderTypeNavigationRunnable).
     */
    public void refreshCartState() {
        // The pending change is finished, so later answers no longer count as part of it.
        hasPendingAction = false;
        dismissDialogs();
        // Posted instead of run at once, so the navigation happens after the current callback
        // returns.
        new Handler(Looper.getMainLooper()).post(new OrderTypeNavigationRunnable(this, 1));
    }

    /**
     * A tap on the marker of the store already selected goes on with that store.
     */
    public void selectStore(boolean fromMarker, int position) {
        showLoadingDialog();
        // Passes true unless pickup or curbside mode is on, the same flag showAddressDetails uses;
        // the position indexes the store list of the current mode.
        presenter.updateStoreStatus(!isPickupMode, position);
    }

    public void showConfirmDialog(String message, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Not cancelable, so only one of the two buttons closes it; with no activity nothing is
        // shown and neither listener runs.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(AppCache.getInstance().getTranslationOrDefault("proceed", "Proceed"), onConfirm)
                .setNegativeButton(AppCache.getInstance().getTranslationOrDefault("cancel", "Cancel"), onCancel)
                .show();
    }

    @Override
    public void logEvent(String event, HashMap<String, String> attributes, String metricName, double metricValue) {
        // Events are dropped when the host does not implement BaseViewListener.
        if (getActivity() instanceof BaseViewListener) {
            ((BaseViewListener) getActivity()).logEventAttributesMetric(event, attributes, metricName, metricValue);
        }
    }

    @Override
    public void showStoreLists(ArrayList<Store> stores, ArrayList<Store> curbsideStores) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Store lists may arrive off the main thread; DispatchTask applies them on it.
            activity.runOnUiThread(new DispatchTask(this, stores, curbsideStores, 6));
        }
    }

    @Override
    public void updateStore(int index, Store store, boolean selectFirstOnEmpty) {
        // Only the list on screen for the current mode gets the selection.
        StoreAdapter adapter = isPickupMode ? curbsideStoreSelection : pickupStoreSelection;
        if (adapter != null) {
            adapter.setSelectedPosition(index);
        }
        // Example: index 2 with four markers gives marker 2 the selected icon and markers 0, 1 and
        // 3 the unselected one.
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            if (marker != null) {
                marker.setIcon(DimensionUtils.getMarkerIcon(requireContext(),
                        i == index ? R.drawable.marker_location : R.drawable.marker_store_unselected));
            }
        }
        if (map != null) {
            // store is read here whenever the map exists, and always below, so callers must pass a
            // store.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()), 15.0f));
        }
        new Handler(Looper.getMainLooper()).post(new OrderTypePanelRunnable(this, 0));
        // A store whose hasPromptForTableNumber is 1 asks a dine-in customer for a table number;
        // the dialog gets the presenter and store id before it is shown.
        if (isDineInMode && store.getAttributes().hasPromptForTableNumber == 1) {
            DineInTableNumberDialogFragment dialog = new DineInTableNumberDialogFragment();
            dialog.presenter = presenter;
            dialog.storeId = store.getId();
            dialog.show(getChildFragmentManager(), "DineInTableNumberDialogFragment");
        }
    }

    /**
     * The bookmark icon of an unlabelled address: the label is picked in the bookmark dialog.
     */
    @Override
    public void showSelectedAddress(Address address) {
        FragmentActivity activity = getActivity();
        // A null address, or a host that is not a BaseActivity, opens no dialog.
        if (address != null && activity instanceof com.ixravel.base.BaseActivity) {
            activity.runOnUiThread(() -> new ShowBookmarkAddressAction(this, address).invoke(activity));
        }
    }

    @Override
    public void showAddressStatus(Address addr, boolean selected) {
        // The flag is read as isNewOrderType by showSavedAddress.
        showSavedAddress(addr, selected);
    }

    @Override
    public void showAddressSaved(Address selected, boolean success) {
        // Goes through showNewAddress, and so on to showSavedAddress.
        showNewAddress(selected, success);
    }

    /**
     * A delivery address was picked: the store that serves it is looked up.
     */
    @Override
    public void showSavedAddress(Address address, boolean isNewOrderType) {
        // Example: isNewOrderType true clears hasPendingAction, and false sets it.
        hasPendingAction = !isNewOrderType;
        // The loading dialog stays up until a later callback calls dismissDialogs, such as
        // refreshCartState or showToast.
        showLoadingDialog();
        presenter.addAddress(address);
    }

    /**
     * An unlabelled address was picked: the order goes on with it as with a labelled one.
     */
    @Override
    public void showNewAddress(Address address, boolean isNewOrderType) {
        showSavedAddress(address, isNewOrderType);
    }

    @Override
    public void showOrderTypeChangeWarning(Address address) {
        // Cancel only closes the dialog and leaves the order as it is; Proceed hands the address
        // to ActionDialogListener.
        showConfirmDialog(AppCache.getInstance().getTranslationOrDefault("change_delivery_instead_label",
                        "Your current Pickup order will be removed from cart. Would you like to proceed and have your order delivered instead?"),
                new app.coupons.ui.ActionDialogListener(this, address, 1),
                (dialog, which) -> dialog.dismiss());
    }

    /**
     * The store is confirmed (also from the cart check's background thread): it is applied on the
     * main thread.
     */
    @Override
    public void proceedWithStore(Store store, String errorMessage) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // errorMessage travels with the store to OrderTypeSelectionRunnable; with no activity
            // the answer is dropped.
            activity.runOnUiThread(new OrderTypeSelectionRunnable(this, store, errorMessage));
        }
    }

    @Override
    public void showUnavailableItems() {
        FragmentActivity activity = getActivity();
        if (activity instanceof com.ixravel.base.BaseActivity) {
            activity.runOnUiThread(() -> new ShowCartDialogAction(this).invoke(activity));
        }
    }

    @Override
    public void onUnavailableItemsRemoved() {
        // With the items gone, the addresses are loaded again.
        presenter.refreshAddresses();
    }

    @Override
    public void showAddressLists(ArrayList<Address> addresses, ArrayList<Address> savedAddresses) {
        if (binding == null) {
            return;
        }
        // The adapters hold the presenter and are only told to redraw; the lists passed in serve
        // only the empty check. Example: both lists empty shows the empty view, and one address in
        // either hides it.
        addressAdapter.notifyDataSetChanged();
        otherAddressAdapter.notifyDataSetChanged();
        binding.emptyAddresses.setVisibility(addresses.isEmpty() && savedAddresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearMap() {
        if (map != null) {
            map.clear();
        }
        // Markers go with the map, so the next set of stores starts again at index 0.
        markers.clear();
    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypes) {
        binding.deliveryButton.setVisibility(orderTypes.contains(OrderType.DELIVERY) ? View.VISIBLE : View.GONE);
        // The pickup button stands for both pickup and curbside: a set with only CURBSIDE still
        // shows it.
        binding.pickupButton.setVisibility(orderTypes.contains(OrderType.PICKUP) || orderTypes.contains(OrderType.CURBSIDE) ? View.VISIBLE : View.GONE);
        binding.dineInButton.setVisibility(orderTypes.contains(OrderType.DINE_IN) ? View.VISIBLE : View.GONE);
        // The container is only hidden here; whether it shows is left to selectOrderType.
        if (!orderTypes.contains(OrderType.CURBSIDE)) {
            binding.curbsideContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStore(Store store) {
        binding.locationTitle.setText(store.getAttributes().getName());
    }

    /**
     * An address could not be saved: the bookmark dialog closes and the message shows.
     */
    @Override
    public void showError(String error) {
        FragmentActivity activity = getActivity();
        if (activity instanceof com.ixravel.base.BaseActivity) {
            new ShowAlertDialogAction(this, error).invoke(activity);
        }
    }

    @Override
    public void showHint(String hint) {
        binding.locationTitle.setText(hint);
    }

    /**
     * The delivery address is set: the screen closes, or refreshes the cart in place when it was
     * opened from the main screen for a change of type.
     */
    @Override
    public void showTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            binding.locationTitle.setText(title);
            // A car is kept only for a curbside order.
            if (AppCache.getInstance().getOrderType() != OrderType.CURBSIDE) {
                AppCache.getInstance().setCurbsideCar(null);
            }
            // When the screen was opened from the main screen during a type change, the cart
            // refreshes and the screen leaves without the address log.
            if (isNavigatedFromMain && hasPendingAction) {
                refreshCartState();
            } else if (activity instanceof com.ixravel.base.BaseActivity) {
                // A null title is passed on as empty text.
                new LogDeliveryAddressAction(title != null ? title : "", this).invoke(activity);
            }
        });
    }

    @Override
    public void showSubtitle(String subTitle) {
        if (bookmarkDialog != null) {
            bookmarkDialog.showSubtitle(subTitle);
        }
    }

    /**
     * The menu of the new order type is in: the order goes on with the address (delivery) or
     * the selected store.
     */
    @Override
    public void showAddressDetails(Address address) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Consumed once: the flag is cleared before refreshCartState, so the next answer takes
            // the normal path.
            if (pendingAddressRefresh) {
                pendingAddressRefresh = false;
                refreshCartState();
                return;
            }
            OrderType type = AppCache.getInstance().getOrderType();
            if (type == OrderType.DELIVERY) {
                // The address passed in wins; otherwise AppCache's order address is used.
                Address orderAddress = address != null ? address : AppCache.getInstance().getOrderAddress();
                if (orderAddress != null) {
                    // Passing !hasPendingAction keeps the flag as it is, because showSavedAddress
                    // sets hasPendingAction to the negation of its argument: a true flag goes in
                    // as false and comes back true.
                    showSavedAddress(orderAddress, !hasPendingAction);
                } else {
                    // With no address to use, dialogs close and the add-address flow opens as if
                    // its button were tapped.
                    dismissDialogs();
                    binding.addAddressButton.performClick();
                }
            } else {
                StoreAdapter adapter = isPickupMode ? curbsideStoreSelection : pickupStoreSelection;
                // The store selected in the list of the current mode is confirmed again; the
                // position is -1 when the adapter is missing.
                int position = adapter != null ? adapter.selectedPosition : -1;
                presenter.updateStoreStatus(!isPickupMode, position);
            }
        });
    }

    @Override
    public void hideEmptyState() {
        binding.emptyAddresses.setVisibility(View.GONE);
    }

    @Override
    public void showStoreName(Store store, String savedWebPage) {
        binding.locationTitle.setText(store.getAttributes().getName());
    }

    /**
     * A new address was created and made the order address: the store that serves it is looked
     * up.
     */
    @Override
    public void showAddress(Address address) {
        // AppCache is left holding no older delivery address next to the new order address.
        AppCache.getInstance().setOrderDeliveryAddress(null);
        // !hasPendingAction keeps the pending flag unchanged, as in showAddressDetails.
        showSavedAddress(address, !hasPendingAction);
    }

    @Override
    public void loadLocation(LatLng location) {
        if (map != null) {
            // Zoom level 15 is used for every single-point camera move on this screen.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f));
        }
    }

    @Override
    public void preloadImage(String image, RequestOptions options) {
        if (isAdded()) {
            Glide.with(this).load(image).apply(options).preload();
        }
    }

    @Override
    public void showRouteBounds(OrderType type, LatLng origin, LatLng destination, LatLngBounds bounds) {
        if (map != null) {
            // A padding of 50 pixels keeps the edge points off the map border.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    @Override
    public void showLocationName(LatLng location, String name) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            loadLocation(location);
            // A null or empty name keeps the title that was there.
            if (binding != null && name != null && !name.isEmpty()) {
                binding.locationTitle.setText(name);
            }
        });
    }

    @Override
    public void showToast(String message) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Dialogs close first, so the message ends any loading wait.
            dismissDialogs();
            android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void showDeliveryAddress(Address detail) {
        // Keeps hasPendingAction as it is, the same as showAddress.
        showSavedAddress(detail, !hasPendingAction);
    }

    /**
     * This screen has no order tracking views, so the tracking callbacks do nothing.
     */
    @Override
    public void showOrderHistory(ArrayList<OrderStatus> history) {
    }

    @Override
    public void showOrderDetails(OrderDetails details) {
    }

    @Override
    public void showOrderStatus(OrderStatus menuTitleStatus) {
    }

    @Override
    public void showRatings(OrderStatus order, List<Rating> ratings) {
    }

    @Override
    public void showErrorDialog(String title, String message) {
        FragmentActivity activity = getActivity();
        if (activity instanceof com.ixravel.base.BaseActivity) {
            // Shown on the main thread, and only under a BaseActivity host.
            activity.runOnUiThread(() -> ((com.ixravel.base.BaseActivity) activity).showAlertDialog(title, message));
        }
    }

    /**
     * An address was updated (its label): the bookmark dialog closes and the lists are loaded
     * again.
     */
    @Override
    public void showWarning(String message) {
        if (bookmarkDialog != null) {
            bookmarkDialog.dismiss();
        }
        presenter.setRefreshing(false);
    }

    @Override
    public void showNoAddress() {
        binding.emptyAddresses.setVisibility(View.VISIBLE);
    }
}
