/*
 * Lets the user pick a delivery point on a map and hands the choice back to the calling screen.
 * Map taps and camera stops send a coordinate to the presenter for an address lookup, and the
 * presenter answers through the OrderPresenter callbacks here: they place a tinted pin, open the
 * add-address dialog, or set RESULT_OK and finish. The location button first runs a
 * location-settings check, then a permission check, and only after both registers a
 * LocationUpdatesCallback. Request code 1 is shared by the settings resolution and the permission
 * prompt, so both answers lead back into ensureLocationPermission. Intent extras are read in
 * onResume, so the flags they set hold only from the first resume on.
 */
package com.ixravel.order.views;

import com.google.android.gms.maps.CameraUpdateFactory;

import app.analytics.AnalyticsParams;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.g_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppCache;
import app.core.LanguageManager;
import app.core.TransitionAnimations;
import app.location.LocationUpdatesCallback;
import app.order.menu.OrderPresenter;
import app.order.menu.OrderSelectionPresenter;
import app.order.menu.OrderView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import com.google.android.gms.location.SettingsClient;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.google.android.gms.tasks.Task;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.GoogleMap;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Acts as the view for an OrderView presenter. Many callbacks are empty; the rest close dialogs,
 * show messages, open dialogs, or act on an address or location.
 */
public class AddressActivity extends BaseActivity implements OrderPresenter {

    // Binding Views
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.subtitle) public TextView subtitle;
    @BindView(R.id.back) public MaterialButton back;
    @BindView(R.id.cart) public ConstraintLayout cartContainer;
    @BindView(R.id.location) public FloatingActionButton location;
    @BindView(R.id.use) public MaterialButton use;

    /**
     * Created in onCreate and replaceable through setPresenter. Every map, button and dialog path
     * goes through this instance, and the same object is handed to the address and cart dialogs.
     */
    public OrderView presenter;
    /**
     * Null until onMapReady runs; showLocationName uses it without a check, so location results
     * must arrive after the map has loaded.
     */
    public GoogleMap googleMap;// map instance
    /**
     * Only one pin is kept, because showLocationName removes the previous marker before adding a
     * new one. It stays null until the first location result, and the camera-idle handling checks
     * for that.
     */
    public Marker locationMarker;  // location marker

    // params from Intent extras
    public boolean fromCart = false;

    /**
     * Set to true right after a pin is placed, so the next camera idle clears it instead of
     * re-showing the marker. The address lookup on idle still runs either way.
     */
    public boolean ignoreNextCameraIdle = false; // avoid map idle listener after adding pin locatin
    /**
     * Holds the last dialog opened by showSelectedAddress, so showSubtitle can forward text to it
     * and showWarning can dismiss it before finishing.
     */
    public UpdateAddAddressDialogFragment addressDialog;

    /**
     * Both are set from extras in onResume. When either is true, showWarning skips analytics and
     * uses the standard enter and exit animations.
     */
    public boolean fromSubs = false, fromAccount = false;


    //BaseActivity Default Functions ------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // Passes this activity to the presenter, which reports its results through the
        // OrderPresenter callbacks below.
        presenter = new OrderSelectionPresenter(this);
        // The geocoder is built with the app's saved locale including country, so looked-up
        // addresses come back in the app language rather than the device default.
        presenter.setGeocoder(new Geocoder(this, LanguageManager.getInstance().getLocaleWithCountry()));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        g_2.i("back", "Back", back);
        g_2.i("add_a_new_address_plus", "ADD A NEW ADDRESS", title);
        g_2.i("please_drag_the_map", "Please drag the map until the pin is on the correct location on the map", subtitle);
        g_2.i("use_this_location_caps", "USE THIS LOCATION", use);
    }

    @Override
    public void setupViews() {
        // Set visibility
        back.setVisibility(View.VISIBLE);
        // The cart shortcut is hidden on this screen whatever the cart holds.
        cartContainer.setVisibility(View.GONE);

        // Set Listeners
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Map Fragment
        final SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.address_map);
        if (fragment != null) {
            // Maps the saved locale tag to one of three languages: "ar" and "fr" pass through
            // (case-insensitively), and anything else becomes "en". For example, a saved tag of
            // "de" yields "en".
            String lang = !LanguageManager.getInstance().getSavedLocaleTag().equalsIgnoreCase("ar") ?
                    (LanguageManager.getInstance().getSavedLocaleTag().equalsIgnoreCase("fr") ? "fr" : "en") : "ar";
            Locale locale = new Locale(lang);
            // Changes the JVM-wide default locale and the base context configuration before the
            // map is requested, so the effect reaches beyond this screen.
            Locale.setDefault(locale);
            getBaseContext().getResources().getConfiguration().setLocale(locale);

            // The map arrives asynchronously, so every listener below is attached only once it
            // exists.
            fragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    googleMap = map;

                    // Prepare Map Setting
                    googleMap.getUiSettings().setZoomControlsEnabled(false);
                    googleMap.getUiSettings().setCompassEnabled(false);
                    googleMap.getUiSettings().setMapToolbarEnabled(false);

                    // My location button
                    googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                        @Override
                        public boolean onMyLocationButtonClick() {
                            showLoadingDialog();
                            requestLocationSettings();
                            // Returning false keeps the map's default behaviour of moving the
                            // camera to the user's position, while the settings check runs
                            // alongside.
                            return false;
                        }
                    });

                    // Prepare Map Listeners

                    googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {

                            // The marker exists only after a first location result; before that,
                            // taps still trigger a lookup but no pin appears.
                            if (locationMarker != null)
                                locationMarker.setVisible(true);

                            // Gets address details for this point
                            presenter.getAddressFromLocation(latLng);


                            // Move the camera to the selected point
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                        }
                    });

                    googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {

                            // Both conditions only clear the flag: right after showLocationName
                            // adds a pin, or before any pin exists, the marker is left as it is.
                            // In every other case it is made visible again.
                            if (ignoreNextCameraIdle || locationMarker == null)
                                ignoreNextCameraIdle = false;
                            else {

                                locationMarker.setVisible(true);
                            }

                            // The camera has stopped moving
                            presenter.getAddressFromLocation(googleMap.getCameraPosition().target);

                        }
                    });
                }
            });

        }

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the map's own location button, this one shows no loading dialog before
                // the settings check.
                requestLocationSettings();
            }
        });

        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                // The loading dialog stays up until a callback that calls dismissDialogs runs.
                presenter.requestLocation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Show Loading
        showLoadingDialog();
        // Each resume resets the cached order type to delivery before the presenter starts.
        AppCache.getInstance().setOrderType(OrderType.DELIVERY);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Keys are checked one by one, so a missing key leaves the field at its previous
            // value.
            if (extras.containsKey("fromSubs"))
                fromSubs = extras.getBoolean("fromSubs");
            if (extras.containsKey("fromAccount"))
                fromAccount = extras.getBoolean("fromAccount");
            if (extras.containsKey("home"))
                extras.getBoolean("home");
            if (extras.containsKey("menu"))
                extras.getBoolean("menu");
            if (extras.containsKey("cart"))
                fromCart = extras.getBoolean("cart");
            // Both "cart" and "fromCart" set the same flag, and "fromCart" is read second, so its
            // value wins when both are present. For example, cart=true with fromCart=false leaves
            // fromCart false.
            if (extras.containsKey("fromCart"))
                fromCart = extras.getBoolean("fromCart");
        }

        // Starts the presenter on every resume, after the loading dialog is shown and the flags
        // are read.
        presenter.start();
        presenter.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        // Back navigation uses the standard enter and exit pair, while showWarning may use a
        // reversed pair.
        overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
        finish();
    }

    // Helper Methods -----------------------------------------------------------------------------------------------------

    public void ensureLocationPermission() {
        // LOCATION PERMISSION
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 on, fine location must be granted at runtime; older versions grant it at
            // install, so the outer else registers the callback directly. When the permission is
            // missing, default coordinates are cached as strings before the prompt, so the order
            // has a position even if the user never grants it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Store Default Values
                AppCache.getInstance().setOrderLatitude(String.valueOf(24.7193534));
                AppCache.getInstance().setOrderLongitude(String.valueOf(46.4861749));

                // Request Location Permission
                int LOCATION_PERMISSION_REQUEST_CODE = 1;
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                // Request code 1 brings the answer to onRequestPermissionsResult, which calls this
                // method again once the permission is granted.
                requestPermissions(permissions, LOCATION_PERMISSION_REQUEST_CODE);
            } else
                // Register Location Manger
                presenter.setMenuListener(new LocationUpdatesCallback(this));
        } else
            // Register Location Manger
            presenter.setMenuListener(new LocationUpdatesCallback(this));
    }

    public void requestLocationSettings() {


        // This request only feeds the settings check below; it describes the accuracy and rate the
        // device settings must allow.
        LocationRequest locationRequest = LocationRequest.create();
        // 60 * 1000 = 60000 ms, i.e. one update per minute, with the fastest interval set to the
        // same value.
        locationRequest.setInterval(60 * 1000);
        locationRequest.setFastestInterval(60 * 1000);
        locationRequest.setSmallestDisplacement(0);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        locationRequests.add(locationRequest);

        // The check runs asynchronously; the listener either continues to the permission step or
        // asks the user to change the settings.
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).setNeedBle(false).build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        try {
                            // This throws the settings failure as ApiException when the settings check
                            // did not succeed, and that routes into the catch below.
                            task.getResult(ApiException.class);

                            // The settings satisfy the request, so the permission is checked next.
                            // Location updates are registered only after both steps pass.
                            ensureLocationPermission();

                        }
                        catch (ApiException exception) {
                            exception.printStackTrace();

                            // Any status code but a resolution closes the loading dialog.
                            switch (exception.getStatusCode()) {
                                // Location settings are not satisfied, so call
                                // startResolutionForResult to show a dialog to enable
                                // location.
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Failures with RESOLUTION_REQUIRED come as
                                        // ResolvableApiException, so the cast holds. Request code
                                        // 1 sends the user's answer to onActivityResult.
                                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                                        resolvable.startResolutionForResult(AddressActivity.this, 1);
                                    } catch (IntentSender.SendIntentException e) {
                                        // If the resolution dialog cannot be launched, the loading
                                        // dialog is closed and nothing else happens.
                                        dismissDialogs();
                                        e.printStackTrace();
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                default:
                                    dismissDialogs();
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Code 1 is the settings resolution started above. ensureLocationPermission runs
            // whatever the resultCode, so a declined settings dialog still moves on to the
            // permission check.
            case 1:
                ensureLocationPermission();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denied or empty result takes no action here.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            switch (requestCode) {
                case 1:// Equivalent to Location Permission
                    // Calls back into ensureLocationPermission, which now finds the permission
                    // granted and registers the location callback.
                    ensureLocationPermission();
                    break;
                // A granted request with code 2 makes the presenter refresh its menu.
                case 2:

                    // Refresh the menu
                    presenter.refreshMenu();
                    break;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets the next onResume read the new extras; otherwise getIntent
        // would keep returning the first intent.
        setIntent(intent);
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> params, String currency, double order_amount) {
        // Forwards presenter analytics to the base activity's metric logger unchanged.
        logEventAttributesMetric(eventName, params, currency, order_amount);
    }

    // Presenter Methods ------------------------------------------------------------------------------------------------

    @Override
    public void loadLocation(LatLng location) {

    }

    @Override
    public void showToast(String payload) {
        // Shown as an alert dialog with an empty title rather than as a toast.
        showAlertDialog("", payload);
    }

    @Override
    public void showAddress(Address address) {
        // Uses only the first address line and passes it to showWarning, which returns the result
        // and closes the screen. The address must have non-null attributes.
        showWarning(address.getAttributes().getLine1());
    }

    @Override
    public void showHint(String payload) {

    }

    @Override
    public void showTitle(String address) {
        // Takes the same path as showAddress, so a title result also ends the screen.
        showWarning(address);
    }

    @Override
    public void showSubtitle(String address) {
        // Ignored when no add-address dialog has been opened yet.
        if (addressDialog != null)
            addressDialog.showSubtitle(address);
    }

    @Override
    public void showStoreLists(ArrayList<Store> store, ArrayList<Store> otherStore) {

    }

    @Override
    public void updateStore(int position, Store store, boolean fromStoreLocator) {

    }

    @Override
    public void showAddressLists(ArrayList<Address> address, ArrayList<Address> otherAddresses) {
        // Only closes the loading dialog; the lists themselves are not displayed on this screen.
        dismissDialogs();
    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetail) {
        // Empty
    }

    @Override
    public void showAddressDetails(Address payload) {

    }

    @Override
    public void showAddressSaved(Address address, boolean savedDelivery) {

    }

    @Override
    public void showAddressStatus(Address address, boolean isFaviroute) {

    }

    @Override
    public void showNoAddress() {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showDeliveryAddress(Address payload) {

    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public void setPresenter(Object o) {
        // The cast requires an OrderView; any other object throws ClassCastException.
        presenter = (OrderView) o;
    }

    @Override
    public void showError(String title) {
        // Loading dialogs are closed before the short toast so the spinner does not stay over the
        // message.
        dismissDialogs();
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorDialog(String title, String payload) {

    }

    @Override
    public void hideEmptyState() {
        dismissDialogs();
        // Opens the cart dialog with the same presenter instance this screen uses.
        CartDialogFragment.newInstance(presenter).show(getSupportFragmentManager(), "CartDialogFragment");
    }

    @Override
    public void clearMap() {
        // Goes through showError, so loading dialogs are dismissed as well, then asks the
        // presenter to reload the addresses.
        showError(AppCache.getInstance().getTranslationOrDefault("removed_item_cart_successfully", "Item removed from cart"));
        presenter.refreshAddresses();
    }

    /**
     * Returns the selected delivery address to the caller and closes this screen
     *
     * @param payload the selected address line
     */
    @Override
    public void showWarning(String payload) {

        // Dismiss any dialogs before finish
        if (addressDialog != null)
            addressDialog.dismiss();

        // Dismiss Loading Dialogs Before Starting
        dismissDialogs();

        int enterAnimation;
        int exitAnimation;

        // Subscription and account callers get RESULT_OK with the standard transition and no
        // analytics; other callers also log the selection first.
        if (fromSubs || fromAccount) {
            this.setResult(RESULT_OK);
            enterAnimation = TransitionAnimations.getEnterAnimation();
            exitAnimation = TransitionAnimations.getExitAnimation();
        } else {

            // Analytics Metrics
            HashMap<String, String> dataLayer = new HashMap<>();
            // The event records the chosen address line under "Delivery", with no currency and a
            // zero amount.
            dataLayer.put("Delivery", payload);
            logEventAttributesMetric("OrderTypeSelection", dataLayer, null, 0.0);

            if (fromCart)
                AnalyticsParams.addressSelectedFromCart = true;
            // RESULT_OK is set on both branches without a data intent, so callers learn only that
            // a selection was made.
            this.setResult(RESULT_OK);
            // The non-account branch uses the system exit animation paired with the reversed enter
            // animation.
            enterAnimation = TransitionAnimations.getSystemExitAnimation();
            exitAnimation = TransitionAnimations.getReverseEnterAnimation();
        }

        // Dismiss Activity
        overridePendingTransition(enterAnimation, exitAnimation);
        // Finishing right after setResult returns control to the caller with the result above.
        finish();
    }

    @Override
    public void showStoreName(Store store, String payload) {

    }

    @Override
    public void showOrderHistory(ArrayList<OrderStatus> payload) {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng driverLocation, LatLng destLocation, LatLngBounds bounds) {

    }

    @Override
    public void preloadImage(String url, RequestOptions imageLoadCallback) {

    }

    @Override
    public void showSelectedAddress(Address address) {

        // Dismiss All Existing Dialogs First
        dismissDialogs();

        try {
            // Adding New Address
            UpdateAddAddressDialogFragment fragment = new UpdateAddAddressDialogFragment();
            fragment.presenter = presenter;
            fragment.existingAddress = address;
            // autoSelectHome is static, so setting it from fromAccount affects every instance of
            // the dialog, not just this one.
            UpdateAddAddressDialogFragment.autoSelectHome = fromAccount;
            // The handler receives both this activity and the address being edited.
            fragment.callbacks = new AddressDialogHandler(this, address);
            // Stored before show so that showSubtitle and showWarning can reach this dialog.
            addressDialog = fragment;
            addressDialog.show(this.getSupportFragmentManager(), "UpdateAddAddressDialogFragment");
        } catch (Exception e) {
            // Failures while opening the dialog are printed and swallowed; the loading dialog was
            // already closed above.
            e.printStackTrace();
        }

    }

    @Override
    public void showLocationName(LatLng latLng, String payload) {

        // Update Button
        location.setImageResource(R.drawable.ic_location_enabled);
        // The cached main colour must be a string Color.parseColor accepts, such as "#RRGGBB", or
        // this call throws.
        location.setColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()));

        // Remove Any Existing Pins to Avoid Showing Duplicates
        if (locationMarker != null) {
            // Removing the old marker keeps exactly one pin on the map.
            locationMarker.remove();
        }

        // Pin Markers
        MarkerOptions markerOptions = new MarkerOptions();

        // Add Lat Long Values + Image
        markerOptions.position(latLng);
        // The cast requires marker_location to be a bitmap drawable; any other drawable type
        // throws ClassCastException.
        Bitmap icon = ((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location)).getBitmap();
        // Scales the icon to a fixed 110 by 110 pixels regardless of screen density.
        Bitmap marker = Bitmap.createScaledBitmap(icon, 110, 110, true);

        // Convert the PNG to a colored bitmap
        Canvas canvas = new Canvas(marker); //Bitmap source

        Paint dst = new Paint();
        // SRC_IN keeps the icon's alpha but replaces its colour, so the pin keeps its shape and is
        // filled with the main colour.
        dst.setColorFilter(new PorterDuffColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN)); //Color to tint the bitmap (make the bitmap this color where it is not transparent)
        // Draws the bitmap onto its own canvas at 0,0, overwriting its pixels with the tinted
        // version.
        canvas.drawBitmap(marker, 0, 0, dst);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(marker));
        // Centres the icon on the coordinate instead of anchoring it by its bottom edge.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.draggable(false);

        // Add our location pin
        locationMarker = googleMap.addMarker(markerOptions);
        // Set right after the pin is added, so the idle that follows the zoom to level 15 below
        // only clears the flag.
        ignoreNextCameraIdle = true;

        // Zoom to it
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        // Closes the loading dialog once the pin and camera move are in place.
        dismissDialogs();
    }

}
