/*
 * Lets the user pick a pickup store from a list and a map, then returns that store's id and name
 * to the caller. onCreate binds the views, creates an OrderSelectionPresenter and starts it. In
 * return the activity receives OrderPresenter callbacks, of which only the store list, store
 * selection and location name ones change the screen. The adapter's selectedPosition holds the
 * current choice, and every store marker is tagged with its list index as a string, so marker
 * taps, the list, presenter.getStoreAt and confirm all use the same index. Location runs as a
 * chain: requestLocationUpdates checks location settings, checkLocationPermission checks
 * permission and subscribes through the presenter, and showLocationName draws the user's position.
 */
package com.ixravel.subscription.branch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.text.g_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import app.core.AppCache;
import app.core.DimensionUtils;
import app.core.InputValidator;
import app.adapters2.StoreAdapter;
import app.order.menu.OrderPresenter;
import app.order.menu.OrderSelectionPresenter;

import app.location.LocationUpdatesCallback;

import androidx.core.app.ActivityCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sothree.slidinguppanel.ScrollableViewHelper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.bumptech.glide.request.RequestOptions;

/**
 * Most OrderPresenter methods are left empty here, so presenter calls to them have no visible
 * effect on this screen.
 */
public class PickupBranchActivity extends BaseActivity implements OrderPresenter {
    /**
     * These fields are filled by PickupBranchActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate and are null before that call.
     */
    @BindView(R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.confirm)
    public MaterialButton confirm;

    @BindView(R.id.left_label)
    public AppCompatTextView leftLabel;
    @BindView(com.garvatro.R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.order_type_label)
    public AppCompatTextView orderTypeLabel;
    @BindView(R.id.order_type_location)
    public AppCompatTextView orderTypeLocation;
    @BindView(R.id.location)
    public FloatingActionButton location;
    @BindView(R.id.stores_list)
    public RecyclerView storesList;

    /**
     * Created in onCreate; it owns the pickup store list that all index lookups in this class go
     * through.
     */
    public OrderSelectionPresenter presenter;
    /**
     * Null until the getMapAsync callback in setupViews runs, because the map loads
     * asynchronously.
     */
    public GoogleMap map;
    /**
     * Its selectedPosition is the selected store index, and -1 means no store is selected, which
     * disables the confirm button.
     */
    public StoreAdapter storesAdapter;
    public static final int DEFAULT_INDEX = 0;
    /**
     * The user's current location marker; showLocationName removes it before adding the next one,
     * so at most one exists.
     */
    public Marker lastLocationMarker;

    /**
     * Holds one marker per pickup store in list order, with the tag "0", "1" and so on; the list
     * is built only once.
     */
    public ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Store id handed in by the caller; it becomes null when the launching intent has no such
     * extra.
     */
    public String selectedId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pickup_branch);
        ButterKnife.bind(this);

        // getStringExtra returns null for a missing extra, which is why showStoreLists checks for
        // both null and empty.
        selectedId = getIntent().getStringExtra("selectedId");

        //init presenter
        presenter = new OrderSelectionPresenter(this);
        // The presenter takes this activity as its view and is started before any address
        // selection.
        presenter.start();

        try {
            // Any exception from selecting the address is printed and then ignored, so the screen
            // still opens.
            presenter.selectAddressAt(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**===============START Called from Presenter=====================**/
    @Override
    public void setupFonts() {
    }

    @Override
    public final void setupTranslations() {
        g_2.i("cancel", "CANCEL", leftLabel);
        g_2.i("pick_branch", "PICK BRANCH", title);
        g_2.i("no_branch_picked", "No branch picked", orderTypeLocation);
        g_2.i("pick_up_from", "PICKUP FROM", orderTypeLabel);
        g_2.i("confirm_caps", "CONFIRM", confirm);
    }

    @Override
    public final void setupViews() {
        slidingPanel.setScrollableViewHelper(new ScrollableViewHelper());

        //Set up map
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.order_type_map);
        // Everything that needs the GoogleMap object is set up inside this callback, since the map
        // is only available once it has loaded.
        mapFragment.getMapAsync(
                googleMap -> {
                    // Store a reference of the google map object
                    this.map = googleMap;
                    //no default UI controls
                    this.map.getUiSettings().setZoomControlsEnabled(false);
                    this.map.getUiSettings().setCompassEnabled(false);
                    this.map.getUiSettings().setMapToolbarEnabled(false);

                    //request location and add bottom padding to the map
                    this.map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            // Location is requested only after the map has finished loading. The
                            // bottom padding of 255 dp keeps camera moves centred on the area
                            // above that strip.
                            requestLocationUpdates();
                            map.setPadding(0, 0, 0, DimensionUtils.dpToPx(PickupBranchActivity.this, 255));
                        }
                    });
                    //select the store of the clicked marker
                    this.map.setOnMarkerClickListener(
                            new GoogleMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    // Markers without a tag, such as the user's location marker,
                                    // skip store selection; returning false keeps the map's
                                    // default tap behaviour.
                                    if (marker.getTag() == null) {
                                        return false;
                                    }
                                    // Converts the tag back to the list index it was set from in
                                    // showStoreLists, so tag "2" selects the third store.
                                    int index = Integer.parseInt((String) marker.getTag());
                                    //open directions or highlight the marker
                                    updateStoreMarkers(true, index);
                                    storesAdapter.setSelectedPosition(index);
                                    confirm.setBackgroundColor(index != -1 ? 0 : 8);
                                    // Tags set in showStoreLists are never below 0, so a tapped
                                    // store marker always gives the button the main colour and
                                    // makes it visible and clickable.
                                    confirm.setBackgroundColor(Color.parseColor(index != -1 ? AppCache.getInstance().getColorMain() : "#B5B5B5"));
                                    confirm.setFocusable(index != -1);
                                    confirm.setClickable(index != -1);
                                    confirm.setVisibility(index != -1 ? View.VISIBLE : View.GONE);
                                    return false;
                                }
                            });
                });

        //setup pickup stores list
        storesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shares the presenter, so the list shows the same pickup stores that the
        // markers and confirm look up by index.
        storesAdapter = new StoreAdapter(presenter, true);
        storesList.setAdapter(storesAdapter);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void clearMap() {
    }

    @Override
    public void loadLocation(LatLng latlng) {
    }

    @Override
    public void preloadImage(String image, RequestOptions callback) {
    }

    @Override
    public void setOrderTypes(Set<OrderType> types) {

    }

    @Override
    public void showSubtitle(String subtitle) {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showStoreName(Store store, String type) {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showHint(String hint) {
    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {
    }

    @Override
    public void showWarning(String message) {
    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
    }

    @Override
    public void showOrderHistory(ArrayList<OrderStatus> orders) {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void hideEmptyState() {
    }

    @Override
    public void showSelectedAddress(Address address) {
    }

    @Override
    public void showAddress(Address address) {
    }

    @Override
    public void showDeliveryAddress(Address address) {
    }

    @Override
    public void showAddressDetails(Address address) {
    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng origin, LatLng pickup, LatLngBounds bounds) {
    }

    @Override
    public void showNoAddress() {
    }

    @Override
    public void showErrorDialog(String title, String message) {
    }

    @Override
    public void showAddressStatus(Address address, boolean readyForDelivery) {

    }

    @Override
    public void showAddressSaved(Address address, boolean backToOrder) {
    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

    }

    @Override
    public void showAddressLists(ArrayList<Address> deliveryAddresses, ArrayList<Address> pickupStores) {
    }

    @Override
    public void showStoreLists(ArrayList<Store> pickupStores, ArrayList<Store> reservationStores) {
        // An empty pickup list leaves the list, the markers and the selection unchanged.
        if (!pickupStores.isEmpty()) {
            storesAdapter.notifyDataSetChanged();

            //Show markers
            if (markers.isEmpty()) {
                for (int i = 0; i < pickupStores.size(); i++) {
                    Store store = pickupStores.get(i);
                    MarkerOptions markerOptions = new MarkerOptions();
                    // The anchor at the bottom centre places the tip of the pin on the store's
                    // coordinates.
                    markerOptions.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
                    markerOptions.icon(DimensionUtils.getMarkerIcon(this, R.drawable.marker_store_unselected));
                    markerOptions.anchor(0.5f, 1f);
                    Marker marker = map.addMarker(markerOptions);
                    // The index is stored as a string tag and parsed back in the marker click
                    // listener.
                    marker.setTag(String.valueOf(i));
                    // Store markers are hidden when the cached order type is DELIVERY.
                    marker.setVisible(AppCache.getInstance().getOrderType() != OrderType.DELIVERY);
                    markers.add(marker);
                }
            }

            // Preselects the store the caller passed in. For example, if selectedId matches the
            // fourth pickup store, index 3 is passed to updateStore, which sets the list, label
            // and markers to that store.
            if (selectedId != null && !selectedId.isEmpty()) {
                //select the store passed in
                int index = presenter.indexOfPickupStore(selectedId);
                updateStore(index, presenter.pickupStores.get(index), true);
            }
        }
    }

    @Override
    public void updateStore(int pos, Store selectedStore, boolean fromMarker) {
        // A null store leaves the location label as it was, but the list, the button and the
        // markers are still updated to the position.
        if (selectedStore != null) {
            orderTypeLocation.setText(selectedStore.getAttributes().getName());
        }

        //update list and markers and options
        storesAdapter.setSelectedPosition(pos);
        // The colour is always the main colour here; focusable and clickable follow the adapter,
        // so a position of -1 leaves the button inactive.
        confirm.setBackgroundColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        confirm.setFocusable(storesAdapter.selectedPosition != -1);
        confirm.setClickable(storesAdapter.selectedPosition != -1);

        //force update store markers on map and move the camera to them
        updateStoreMarkers(false, pos);
    }

    /**===============END Called from Presenter=====================**/

    /**===============START All view Actions communicated to Presenter=====================**/
    @OnClick
    public void back() {
        // Finishes without setResult, so the caller receives Activity.RESULT_CANCELED and no
        // extras.
        finish();
    }

    @OnClick
    public void confirm() {
        // Reads the store at the adapter's selected position, which may have been set by a list
        // tap, a marker tap or the preselected id.
        Store selectedStore = presenter.getStoreAt(true, storesAdapter.selectedPosition);
        // Returns the launching intent itself, so its other extras go back to the caller, and its
        // selectedId extra is overwritten with the new choice.
        Intent resultIntent = getIntent();
        resultIntent.putExtra("selectedId", selectedStore.getId());
        resultIntent.putExtra("branchName", selectedStore.getAttributes().getName());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @OnClick
    public void location() {
        // Reruns the whole settings, permission and subscription chain each time the location
        // button is pressed.
        requestLocationUpdates();
    }
    /**===============END All view Actions communicated to Presenter=====================**/

    /**===============START Map related functions=====================**/
    @SuppressLint("MissingPermission")
    public final void updateStoreMarkers(boolean forced, int index) {
        // A forced call for the index that is already selected means the user tapped the selected
        // store's marker again, so directions open instead of a highlight.
        if (forced && (storesAdapter.selectedPosition == index)) {
            //directly open google maps with end location
            Store store = presenter.getStoreAt(true, index);

            // Builds a Google Maps directions URL for driving, with the store coordinates joined
            // by a comma as the destination; for example, lat 24.1 and lng 46.2 give "24.1,46.2".
            Uri.Builder directionsBuilder = new Uri.Builder().scheme("https")
                    .authority("www.google.com").appendPath("maps").appendPath("dir").appendPath("").appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                    .appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng());

            // An origin is added only when a location is available, and it uses the cached order
            // coordinates; otherwise the URL has no origin.
            if (InputValidator.isLocationAvailable()) {
                directionsBuilder.appendQueryParameter("origin",
                        AppCache.getInstance().getOrderLatitude() + "," + AppCache.getInstance().getOrderLongitude());
            }

            startActivity(new Intent(Intent.ACTION_VIEW, directionsBuilder.build()));
        } else {
            // Each marker whose tag matches the index gets the selected look and the camera; all
            // other markers are reset to the unselected icon.
            for (Marker temp : markers) {
                if (temp.getTag() != null && temp.getTag().equals(String.valueOf(index))) {
                    Store store = presenter.getStoreAt(true, index);
                    // Inflates the marker_store layout with its translated button label, to be
                    // drawn as the selected marker's icon.
                    LayoutInflater mInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View infoWindow = mInflater.inflate(R.layout.marker_store, null);
                    MaterialButton openInGoogleMaps = infoWindow.findViewById(R.id.open);
                    openInGoogleMaps.setText(AppCache.getInstance().getTranslationOrDefault("open_in_google_maps", "Open in Google Maps"));
                    openInGoogleMaps.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri.Builder directionsBuilder = new Uri.Builder().scheme("https")
                                    .authority("www.google.com").appendPath("maps").appendPath("dir").appendPath("").appendQueryParameter("api", "1")
                                    .appendQueryParameter("travelmode", "driving")
                                    .appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng());

                            if (InputValidator.isLocationAvailable()) {
                                directionsBuilder.appendQueryParameter("origin",
                                        AppCache.getInstance().getOrderLatitude() + "," + AppCache.getInstance().getOrderLongitude());
                            }

                            startActivity(new Intent(Intent.ACTION_VIEW, directionsBuilder.build()));
                        }
                    });
                    // The inflated layout is turned into a bitmap by DimensionUtils.viewToBitmap
                    // and used as the marker icon.
                    temp.setIcon(BitmapDescriptorFactory.fromBitmap(DimensionUtils.viewToBitmap(this, infoWindow)));
                    temp.setZIndex(0.1f);
                    // Zoom level 11 is used here and also when centring on the user's location in
                    // showLocationName.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(temp.getPosition(), 11));
                } else {
                    //unselected marker
                    temp.setIcon(DimensionUtils.getMarkerIcon(this, R.drawable.marker_store_unselected));
                    temp.setZIndex(0.5f);
                }
            }
        }
    }

    @Override
    public void showLocationName(LatLng latLng, String locationName) {
        //update current location fab
        location.setImageResource(R.drawable.ic_location_enabled);
        location.setColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()));

        //Remove the last added marker
        if (lastLocationMarker != null) {
            lastLocationMarker.remove();
        }

        //Add a marker
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.marker_location);
        // The cast requires marker_location to be a bitmap drawable. The image is scaled to 110 ×
        // 110 px and drawn onto itself through a SRC_IN filter, which tints its opaque pixels with
        // the main colour.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        bitmap = Bitmap.createScaledBitmap(bitmap, 110, 110, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        //centralize it properly on map
        markerOptions.anchor(0.5f, 0.5f);
        lastLocationMarker = map.addMarker(markerOptions);

        //Animate the map to zoom in to the currently selection location
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
    }

    public final void requestLocationUpdates() {
        // Create the location request to start receiving updates
        LocationRequest mLocationRequest = LocationRequest.create();
        // Both intervals are 60,000 ms, which is one minute. A displacement of 0 sets no distance
        // filter, and priority 100 is the high-accuracy value of
        // LocationRequest.PRIORITY_HIGH_ACCURACY.
        mLocationRequest.setInterval(1000 * 60);
        mLocationRequest.setFastestInterval(1000 * 60);
        mLocationRequest.setSmallestDisplacement(0.0F);
        mLocationRequest.setPriority(100);

        // Create the settings request using location request
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(mLocationRequest);
        // setAlwaysShow(true) asks for the location settings dialog to be shown when settings need
        // a change; setNeedBle(false) means Bluetooth LE is not required.
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).setNeedBle(false).build();

        // Check whether location settings are satisfied
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        // addOnCompleteListener fires on success and on failure, so the permission check always
        // follows, whatever the outcome of the settings check.
        settingsClient.checkLocationSettings(locationSettingsRequest).addOnCompleteListener(task -> {
            //do subscribe for location here
            checkLocationPermission();
        });
    }

    @SuppressLint("MissingPermission")
    public final void checkLocationPermission() {
        // Before API 23 permissions are granted at install time, so the subscription goes ahead
        // without a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without permission, the cached order coordinates are set to fixed fallback
                // values and permission is requested with request code 1; no subscription is made
                // in this call.
                AppCache.getInstance().setOrderLatitude(String.valueOf(24.7193534));
                AppCache.getInstance().setOrderLongitude(String.valueOf(46.4861749));
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                //Subscribe for location and show on map
                presenter.setMenuListener(new LocationUpdatesCallback(this));
            }
        } else {
            //Subscribe for location and show on map
            presenter.setMenuListener(new LocationUpdatesCallback(this));
        }
    }
    /**===============END Map related functions=====================**/
}
