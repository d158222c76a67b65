/*
 * Drives an order-tracking screen: a Google map showing the route's origin and destination markers
 * plus the user's current location, under a sliding panel holding the order id, a cancel button
 * and a status timeline. onCreate binds views and builds an OrderSelectionPresenter around this
 * activity, and the presenter then calls back through the OrderPresenter methods here. Each
 * onResume starts the presenter and asks it for the order named by the "order_id" intent extra,
 * behind a loading dialog that showRouteBounds, showError or showToast dismiss. The map arrives
 * asynchronously, so a route delivered earlier is parked in the pending fields and drawn from the
 * map callback, while isZoomedIn links each route fit to one follow-up zoom check.
 */
package com.ixravel.order.views;

import com.google.android.gms.maps.CameraUpdateFactory;

import app.adapters2.TimelineAdapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.emoji2.text.g_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.core.AppCache;
import app.core.DimensionUtils;
import app.core.InputValidator;
import app.core.LanguageManager;

import com.google.android.gms.maps.model.BitmapDescriptor;

import com.google.android.gms.location.SettingsClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.order.ui.OrderTrackCompleteListener;

import app.location.LocationUpdatesCallback;

import app.order.menu.OrderPresenter;
import app.order.menu.OrderSelectionPresenter;
import app.order.menu.OrderView;

import fonts.FontManager;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.GoogleMap;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.maps.CameraUpdate;

/**
 * Receives presenter callbacks through OrderPresenter; only the route, location, order details,
 * history, error and toast callbacks change the screen, and the others leave it as it is.
 */
public class OrderTrackActivity extends BaseActivity implements OrderPresenter {

    /** Location permission request code */
    private static final int REQUEST_LOCATION_PERMISSION_CODE = 1;

    /**
     * Filled by ButterKnife.bind in onCreate through OrderTrackActivity_ViewBinding, so these are
     * null before that call and every bound id must be present in activity_order_track.
     */
    @BindView(R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.id_label)
    public TextView idLabel;
    @BindView(R.id.code)
    public TextView code;
    @BindView(R.id.tracking_status)
    public TextView trackingStatus;
    @BindView(R.id.cancel)
    public MaterialButton cancel;
    @BindView(R.id.order_statuses_recycler_view)
    public RecyclerView orderStatusesRecyclerView;

    /** Presenter */
    public OrderView presenter;

    /** Google map object */
    public GoogleMap map;

    /** Map starting point marker */
    public Marker originMarker;

    /** Map ending point marker */
    public Marker destinationMarker;

    /** Current location marker */
    public Marker locationMarker;

    /**
     * Set true by showRouteBounds just before it animates to the route bounds, then read and
     * cleared by the camera-idle listener, so one zoom check follows each route fit.
     */
    public boolean isZoomedIn = false;

    /**
     * Built in setupViews with this activity and the presenter; showOrderHistory only calls
     * notifyDataSetChanged on it and never hands it the list it receives.
     */
    public TimelineAdapter orderStatusesAdapter;

    /** Route received before the map was ready, drawn once the map callback runs */
    private OrderType pendingOrderType;
    /**
     * Only pendingBounds is tested when the map becomes ready, so a route counts as pending when
     * its bounds are non-null; a second call before the map is ready overwrites the first.
     */
    private LatLng pendingOrigin;
    private LatLng pendingDestination;
    private LatLngBounds pendingBounds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each bound view by id
        // inside it.
        setContentView(R.layout.activity_order_track);
        ButterKnife.bind(this);
        // The presenter is created after binding and keeps this activity as its view; setPresenter
        // can replace it later.
        this.presenter = new OrderSelectionPresenter(this);
        // The geocoder uses the locale from LanguageManager, so place names it resolves follow the
        // app's language setting.
        presenter.setGeocoder(new Geocoder(this, LanguageManager.getInstance().getLocale()));
    }

    /**
     * Setup UI
     */
    @Override
    public final void setupViews() {
        // Stays hidden until showOrderHistory anchors it, so no panel shows before order data
        // arrives.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        //region Back button
        back.setOnClickListener(v -> onBackPressed());
        //endregion

        //region Map fragment
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Without the map fragment the map field stays null: showRouteBounds then only stores the
        // route and loadLocation draws nothing.
        if (mapFragment != null) {
            // getMapAsync calls back on the main thread once the map is ready; all map setup
            // below, including the pending-route replay, waits for this callback.
            mapFragment.getMapAsync(googleMap -> {
                OrderTrackActivity.this.map = googleMap;

                map.setOnCameraIdleListener(() -> {
                    // The flag is cleared before zooming out because the zoom-out animation ends
                    // in another idle event; left set, every idle above zoom 12 would zoom out
                    // again. Example: a route fitted at zoom 15 gets one step out to 14 and stops,
                    // while one fitted at 11 is left alone.
                    if (isZoomedIn) {
                        isZoomedIn = false;
                        // Adjust the camera once after fitting the route bounds
                        if (map.getCameraPosition().zoom > 12) {
                            GoogleMap currentMap = map;
                            CameraUpdate zoomUpdate;
                            zoomUpdate = CameraUpdateFactory.zoomOut();
                            Objects.requireNonNull(zoomUpdate, "null reference");
                            currentMap.animateCamera(zoomUpdate);
                        }
                    }
                });

                // Location settings request, handled by the completion listener
                LocationRequest locationRequest = LocationRequest.create();
                // Both intervals are 60000 ms, one minute, and a smallest displacement of 0 lets
                // any movement count; 100 is the value of LocationRequest.PRIORITY_HIGH_ACCURACY.
                locationRequest.setInterval(60000L);
                locationRequest.setFastestInterval(60000L);
                locationRequest.setSmallestDisplacement(0.0F);
                locationRequest.setPriority(100);
                ArrayList<LocationRequest> locationRequests = new ArrayList<>();
                locationRequests.add(locationRequest);
                // Asks Play services whether the device location settings satisfy this request,
                // with setAlwaysShow(true) marking location as required; the outcome goes to
                // OrderTrackCompleteListener, which is given this activity.
                LocationServices.getSettingsClient(OrderTrackActivity.this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).setNeedBle(false).build())
                        .addOnCompleteListener(new OrderTrackCompleteListener(OrderTrackActivity.this));

                // Bottom map padding follows the panel's visible height so camera moves centre in
                // the uncovered area: 80 dp when COLLAPSED, 360 dp when ANCHORED, while other
                // states keep the last padding.
                slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {

                    }

                    @Override
                    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                        switch (newState) {
                            case COLLAPSED:
                                map.setPadding(0, 0, 0, DimensionUtils.dpToPx(OrderTrackActivity.this, 80));
                                break;
                            case ANCHORED:
                                map.setPadding(0, 0, 0, DimensionUtils.dpToPx(OrderTrackActivity.this, 360));
                                break;
                        }
                    }
                });

                // The slide listener is only added now, so a panel already anchored by
                // showOrderHistory before the map was ready would otherwise keep zero padding.
                if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)
                    map.setPadding(0, 0, 0, DimensionUtils.dpToPx(OrderTrackActivity.this, 360));

                // pendingBounds is cleared before replaying so the same route is not drawn twice;
                // showRouteBounds now sees a non-null map and draws the route instead of storing
                // it.
                if (pendingBounds != null) {
                    LatLngBounds routeBounds = pendingBounds;
                    pendingBounds = null;
                    showRouteBounds(pendingOrderType, pendingOrigin, pendingDestination, routeBounds);
                }
            });
        }
        //endregion

        //region Cancel button
        cancel.setOnClickListener(v -> {
            // The loading dialog stays up until a presenter callback such as showError, showToast
            // or showRouteBounds calls dismissDialogs.
            showLoadingDialog();
            presenter.clearSelection();
        });
        //endregion

        orderStatusesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // setupViews must run after onCreate has bound the views and created the presenter, since
        // it uses both here and above.
        orderStatusesAdapter = new TimelineAdapter(this, presenter);
        orderStatusesRecyclerView.setAdapter(orderStatusesAdapter);
    }


    /**
     * Below Android 6.0 (API 23) the permission is granted at install, so location updates start
     * at once; otherwise fixed coordinates are saved as the order location and permission is
     * requested. A grant comes back here through onRequestPermissionsResult and takes the first
     * branch, while a denial leaves the fixed coordinates in AppCache.
     */
    public final void requestLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M // below Marshmallow
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) { // permission granted
            presenter.setMenuListener(new LocationUpdatesCallback(this));
        } else { // Ask for permission
            // Stored as strings through String.valueOf, the form AppCache's order latitude and
            // longitude setters take.
            AppCache.getInstance().setOrderLatitude(String.valueOf(24.7193534));
            AppCache.getInstance().setOrderLongitude(String.valueOf(46.4861749));
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION_CODE);
        }
    }

    @Override
    public final void setupTranslations() {
        androidx.emoji2.text.g_2.i("order_tracking", title);
        androidx.emoji2.text.g_2.i("your_order_id", idLabel);
        androidx.emoji2.text.g_2.i("cancel_order", cancel);
        g_2.i("tracking_status", "Tracking status", trackingStatus);
    }

    @Override
    public final void setupFonts() {
        // Only the order code and the tracking-status label get app fonts here; other views keep
        // the fonts from the layout.
        code.setTypeface(FontManager.Fonts.bold);
        trackingStatus.setTypeface(FontManager.Fonts.regular);
    }

    //region Map
    @Override
    public final void showRouteBounds(OrderType selectedOrderType, LatLng origin, LatLng destination, LatLngBounds bounds) {
        // Old markers are removed first so repeated calls leave at most one origin and one
        // destination marker; a null origin or destination just leaves that end without a marker.
        if (originMarker != null)
            originMarker.remove();
        if (destinationMarker != null)
            destinationMarker.remove();

        if (map != null) {
            //region Start location
            if (origin != null) {
                MarkerOptions markerOptions = new MarkerOptions();

                markerOptions.position(origin);

                // Anchor (0.25, 0.5) places the position a quarter of the icon's width from its
                // left edge, at half its height.
                markerOptions.anchor(0.25f, 0.5f);

                BitmapDescriptor icon;
                // The two ends swap icons by order type: for DELIVERY the origin gets the
                // marker_start icon and the destination the 95x95 bitmap, while PICKUP and DINE_IN
                // reverse this, and any other type keeps the default marker. selectedOrderType
                // must not be null here, since a switch on a null enum throws
                // NullPointerException.
                switch (selectedOrderType) {
                    case DELIVERY:
                        icon = DimensionUtils.getMarkerIcon(this, R.drawable.marker_start);
                        markerOptions.icon(icon);
                        break;
                    case PICKUP:
                    case DINE_IN:
                        Bitmap b = DimensionUtils.getMarkerBitmap(this);
                        // Scaled to a fixed 95x95 pixels with filtering, whatever the screen
                        // density.
                        icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(b, 95, 95, true));
                        markerOptions.icon(icon);
                        break;
                }

                originMarker = map.addMarker(markerOptions);
            }
            //endregion

            //region End location
            if (destination != null) {
                MarkerOptions markerOptions = new MarkerOptions();

                markerOptions.position(destination);

                // Anchor (0.5, 0.9) puts the position at the horizontal centre, near the bottom of
                // the icon.
                markerOptions.anchor(0.5f, 0.9f);

                BitmapDescriptor icon;
                switch (selectedOrderType) {
                    case PICKUP:
                    case DINE_IN:
                        icon = DimensionUtils.getMarkerIcon(this, R.drawable.marker_start);
                        markerOptions.icon(icon);
                        break;
                    case DELIVERY:
                        Bitmap b = DimensionUtils.getMarkerBitmap(this);
                        icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(b, 95, 95, true));
                        markerOptions.icon(icon);
                        break;
                }
                destinationMarker = map.addMarker(markerOptions);
            }
            //endregion

            //Adjust the zoom on the next camera idle
            isZoomedIn = true;

            //Zoom to route bounds
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 120));

            // Dialogs are dismissed once the route is drawn on the map.
            dismissDialogs();
        } else {
            // Without a map, the route is kept and drawn when the map becomes ready.
            pendingOrderType = selectedOrderType;
            pendingOrigin = origin;
            pendingDestination = destination;
            // The map callback replays only when pendingBounds is non-null, so a route stored with
            // null bounds is never drawn.
            pendingBounds = bounds;
        }
    }

    @Override
    public final void loadLocation(LatLng location) {
        // Marker and camera work is posted to the main thread, since the map may only be touched
        // there, whatever thread calls loadLocation.
        runOnUiThread(() -> {
            //region Current location
            if (locationMarker != null)
                locationMarker.remove();

            if (map != null) {
                MarkerOptions markerOptions = new MarkerOptions();

                markerOptions.position(location);

                markerOptions.anchor(0.5f, 0.5f);

                BitmapDescriptor icon;
                // The cast needs marker_location to be a bitmap drawable; a vector or other
                // drawable type would throw ClassCastException here.
                Bitmap b = ((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location)).getBitmap();
                icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(b, 95, 95, true));
                markerOptions.icon(icon);

                locationMarker = map.addMarker(markerOptions);

                // The framing includes the new location plus whichever route markers exist.
                // Example: with only an origin marker the bounds span location and origin with 100
                // px padding, and with no markers the camera centres on the location at zoom 12.
                LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();

                latLngBoundsBuilder.include(location);
                if (originMarker != null)
                    latLngBoundsBuilder.include(originMarker.getPosition());
                if (destinationMarker != null)
                    latLngBoundsBuilder.include(destinationMarker.getPosition());

                if (originMarker == null && destinationMarker == null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 12.0f));
                } else {
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), 100));
                }
            }
            //endregion
        });
    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showStoreName(Store store, String storeName) {

    }
    //endregion

    @Override
    public final void setOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public final void setPresenter(Object presenter) {
        // Anything other than an OrderView throws ClassCastException here.
        this.presenter = (OrderView) presenter;
    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void showSubtitle(String subtitle) {

    }

    @Override
    public final void showHint(String hint) {

    }

    @Override
    public final void showError(String error) {
        // Unlike showToast, this keeps the screen open after the message.
        dismissDialogs();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showWarning(String error) {

    }

    @Override
    public final void showToast(String message) {
        // Closes the screen after the message; onResume uses this when the order id extra is
        // missing, and the onBackPressed override here also calls finish.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        onBackPressed();
        finish();
    }

    @Override
    public final void showErrorDialog(String title, String message) {

    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {
        // The shown id falls back from display id to code to raw id, a value counting as missing
        // when null, empty or the text "null" in any case. Example: displayId "NULL" and code ""
        // lead to getId().
        String id = orderDetails.getDisplayId();

        if (id == null || id.isEmpty() || id.equalsIgnoreCase("null"))
            id = orderDetails.getCode();

        if (id == null || id.isEmpty() || id.equalsIgnoreCase("null"))
            id = orderDetails.getId();

        code.setText(InputValidator.localizeDigits(id));

        // getConceptKey() must not return null, since equals is called on it. Cancel shows only
        // when the concept key differs from this fixed value, isCanCancel is true and the status
        // sequence is below FINISHED's value; a sequence equal to it hides the button.
        boolean cancelDisabledForConcept = AppCache.getInstance().getConceptKey().equals("CGqbTzpyKa9");
        cancel.setVisibility(!cancelDisabledForConcept && orderDetails.isCanCancel() && orderDetails.getOrderStatus().getSequence() < OrderStatusType.FINISHED.getValue() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showOrderHistory(ArrayList<OrderStatus> orderStatuses) {
        int orderStatusesVisibility;
        // orderStatuses must be non-null; an empty list hides the label and timeline, yet the
        // panel is still anchored below.
        if (orderStatuses.size() > 0) {
            orderStatusesAdapter.notifyDataSetChanged();
            orderStatusesVisibility = View.VISIBLE;
        } else orderStatusesVisibility= View.GONE;
        trackingStatus.setVisibility(orderStatusesVisibility);
        orderStatusesRecyclerView.setVisibility(orderStatusesVisibility);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        // Padding is set directly as well because the map may still be null here; in that case the
        // map callback applies it for an anchored panel.
        if (map != null)
            map.setPadding(0, 0, 0, DimensionUtils.dpToPx(this, 360));
        // Called after every history update, whether or not the list was empty.
        presenter.showNoStores();
    }

    @Override
    public final void showNoAddress() {

    }

    @Override
    public final void preloadImage(String imageUrl, RequestOptions callback) {

    }

    @Override
    public final void showAddressLists(ArrayList<Address> pickupAddresses, ArrayList<Address> deliveryAddresses) {

    }

    @Override
    public final void showLocationName(LatLng location, String locationName) {

    }

    @Override
    public final void showStoreLists(ArrayList<Store> pickupStores, ArrayList<Store> deliveryStores) {

    }

    @Override
    public final void showSelectedAddress(Address selectedAddress) {

    }

    @Override
    public final void showAddressSaved(Address selectedAddress, boolean addressAddedSuccessfully) {

    }

    @Override
    public final void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public final void updateStore(int storeIndex, Store store, boolean isPickup) {

    }

    @Override
    public final void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

    }

    @Override
    public final void showAddressDetails(Address address) {
    }

    @Override
    public final void showDeliveryAddress(Address address) {
    }

    @Override
    public final void showAddress(Address address) {

    }

    @Override
    public final void showAddressStatus(Address address, boolean closeAddress) {

    }

    @Override
    public final void hideEmptyState() {

    }

    @Override
    public final void clearMap() {

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with presenter.start in onResume, so each pause and resume runs these presenter
        // calls again.
        presenter.showEmptyState();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the order is fetched again each time the screen returns;
        // onNewIntent swaps the intent first so a new order id is used.
        presenter.start();
        Bundle extras = getIntent().getExtras();
        // Without an order_id extra the translated error is shown and showToast closes the screen.
        if (extras != null && extras.containsKey("order_id")) {
            showLoadingDialog();
            String orderId = extras.getString("order_id");
            presenter.showMessage(orderId);
        } else showToast(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because onResume reads getIntent(), which would otherwise keep the launch intent.
        setIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, matching the single permission asked for; a grant
        // re-runs requestLocationPermission, which now starts updates, and a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_LOCATION_PERMISSION_CODE) // Permission granted
            requestLocationPermission();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for this request code re-checks the permission, whatever resultCode is.
        if (requestCode == REQUEST_LOCATION_PERMISSION_CODE) // Request for permission check
            requestLocationPermission();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
