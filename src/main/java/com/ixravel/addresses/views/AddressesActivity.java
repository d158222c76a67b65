/*
 * Lets the user pick a delivery address from four sources: places found by typing in the search
 * box, the device's current location, and saved home, work and other addresses. The presenter does
 * the lookups, geocoding and saving, and calls back into this activity through the AddressesView
 * methods, which show or hide each section and move the selection between them. The select methods
 * and the click handlers keep one source selected at a time by clearing the other lists. The
 * current-location card counts as selected only while its stroke width equals 2dp. Continue passes
 * the chosen source to the presenter, and finishWithAddress stores the result in AppCache and
 * closes the screen with RESULT_OK.
 */
package com.ixravel.addresses.views;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;
import app.core.DimensionUtils;
import app.core.LanguageManager;
import app.core.PreferencesStore;

import fonts.FontManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationSettingsRequest;

import locationsettings.LocationResultListener;

import app.location.LocationUpdatesCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import addressesmvp.AddressesPresenter;
import addressesmvp.AddressesPresenterImpl;
import addressesmvp.AddressesView;

import addressesadapters.AddressListAdapter;
import addressesadapters.SearchedPlacesAdapter;

import androidx.core.content.ContextCompat;
import com.google.android.gms.location.LocationServices;

/**
 * Acts as the AddressesView for the presenter. The adapters below are created in setupViews, and
 * the click handlers and select methods use them, so none of those may run before setupViews.
 */
public class AddressesActivity extends BaseActivity implements AddressesView {
    /**
     * Created in onCreate and replaceable through setPresenter. The adapters keep the instance
     * that was current when setupViews ran.
     */
    public AddressesPresenter presenter;
    /**
     * Built after Places.initialize in onCreate. The presenter uses it both to search as the user
     * types and to fetch the chosen searched place.
     */
    public PlacesClient placesClient;
    /**
     * The continue handler reads its selectedPosition field directly, and -1 means no search
     * result is selected.
     */
    public SearchedPlacesAdapter searchedPlacesAdapter;
    /**
     * Home, work and other use the same adapter type and differ only in the two boolean flags
     * passed in setupViews.
     */
    public AddressListAdapter homeAddressesAdapter;
    public AddressListAdapter workAddressesAdapter;
    public AddressListAdapter otherAddressesAdapter;

    @BindView(R.id.back)
    public ImageButton back;

    @BindView(R.id.clear)
    public ImageButton clear;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.searched_places_label)
    public TextView searchedPlacesLabel;

    @BindView(R.id.current_location_label)
    public TextView currentLocationLabel;

    @BindView(R.id.current_location)
    public TextView currentLocation;

    @BindView(R.id.add_address)
    public TextView addAddress;

    @BindView(R.id.home_addresses_label)
    public TextView homeAddressesLabel;

    @BindView(R.id.work_addresses_label)
    public TextView workAddressesLabel;

    @BindView(R.id.other_addresses_label)
    public TextView otherAddressesLabel;

    @BindView(R.id.addresses_continue)
    public TextView addressesContinue;

    @BindView(R.id.search)
    public EditText search;

    @BindView(R.id.searched_places_recycler_view)
    public RecyclerView searchedPlaces;

    @BindView(R.id.home_addresses_recycler_view)
    public RecyclerView homeAddressesRecyclerView;

    @BindView(R.id.work_addresses_recycler_view)
    public RecyclerView workAddressesRecyclerView;

    @BindView(R.id.other_addresses_recycler_view)
    public RecyclerView otherAddressesRecyclerView;

    @BindView(R.id.current_location_container)
    public MaterialCardView currentLocationContainer;

    @BindView(R.id.add_address_container)
    public MaterialCardView addAddressContainer;

    @BindView(R.id.current_location_icon)
    public ImageView currentLocationIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife.bind must run before anything touches the view fields,
        // and Places.initialize must run before Places.createClient.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses);
        ButterKnife.bind(this);
        presenter = new AddressesPresenterImpl(this);
        // The Places key is kept Base64-encoded in a string resource and is decoded with the
        // default flags before initialization.
        Places.initialize(this, new String(android.util.Base64.decode(getResources().getString(R.string.google_maps_api_key_encoded), android.util.Base64.DEFAULT)));
        placesClient = Places.createClient(this);
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so the settings check and the address reload repeat
        // each time. Any dialog left open from before is dismissed first.
        super.onResume();
        dismissDialogs();
        presenter.start();
        // A high-accuracy request with one-minute intervals. Here it only describes what the
        // settings check below is asked to satisfy.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60 * 1000); // 60 seconds, in milliseconds
        locationRequest.setFastestInterval(60 * 1000); // 60 seconds, in milliseconds
        // Zero here puts no distance condition on updates. Only
        // the 60-second intervals set above pace them.
        locationRequest.setSmallestDisplacement(0.0F);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Prepare Settings and add request to the list
        ArrayList<LocationRequest> locations = new ArrayList<>();
        locations.add(locationRequest);

        // Check the location settings
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(locations).setAlwaysShow(true).setNeedBle(false).build())
                .addOnSuccessListener(new LocationResultListener(this));

        // Saved addresses load only when PreferencesStore reports a customer. The loading dialog
        // shown here is later closed by showSavedAddresses or by showToast, since both dismiss
        // dialogs.
        if (PreferencesStore.getInstance().hasCustomer()) {
            showLoadingDialog();
            presenter.loadAddresses(false);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object is not an AddressesPresenter.
        this.presenter = (AddressesPresenter) presenter;
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change that leaves text in the box starts a new search, so typing five
                // letters starts five searches. An empty box hides the clear button, the results
                // list and its label.
                if (editable.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                    // Search where the user typed in
                    presenter.searchPlaces(placesClient, editable.toString());
                } else {
                    clear.setVisibility(View.GONE);
                    searchedPlacesLabel.setVisibility(View.GONE);
                    searchedPlaces.setVisibility(View.GONE);
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged above, which hides the results and the
                // clear button.
                search.setText("");
            }
        });

        searchedPlaces.setLayoutManager(new LinearLayoutManager(this));
        searchedPlacesAdapter = new SearchedPlacesAdapter(this, presenter);
        searchedPlaces.setAdapter(searchedPlacesAdapter);

        currentLocationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stroke width is the only record of whether the current location is selected,
                // and tapping the card toggles it. Deselecting sets the width to 1 pixel, which no
                // longer matches the 2dp test.
                if (currentLocationContainer.getStrokeWidth() == DimensionUtils.dpToPx(AddressesActivity.this, 2)) {
                    addressesContinue.setVisibility(View.GONE);
                    currentLocationContainer.setStrokeWidth(1);
                    currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
                    currentLocationIcon.setImageResource(R.drawable.current_location);
                } else {
                    addressesContinue.setVisibility(View.VISIBLE);
                    // Selecting the current location clears the search selection and all three
                    // saved lists, so Continue finds a single source.
                    searchedPlacesAdapter.setSelectedPosition(-1);
                    currentLocationContainer.setStrokeWidth(DimensionUtils.dpToPx(AddressesActivity.this, 2));
                    currentLocationContainer.setStrokeColor(DimensionUtils.getThemeColor(AddressesActivity.this));
                    currentLocationIcon.setImageResource(R.drawable.address_selected);
                    homeAddressesAdapter.setSelectedPosition(-1);
                    workAddressesAdapter.setSelectedPosition(-1);
                    otherAddressesAdapter.setSelectedPosition(-1);
                }
            }
        });

        addAddressContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the add-address card just closes the screen through onBackPressed, the
                // same as the back button.
                onBackPressed();
            }
        });

        homeAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The flags are (true, false) for home, (false, true) for work and (false, false) for
        // other. All three adapters share the presenter.
        homeAddressesAdapter = new AddressListAdapter(this, presenter, true, false);
        homeAddressesRecyclerView.setAdapter(homeAddressesAdapter);

        workAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        workAddressesAdapter = new AddressListAdapter(this, presenter, false, true);
        workAddressesRecyclerView.setAdapter(workAddressesAdapter);

        otherAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        otherAddressesAdapter = new AddressListAdapter(this, presenter, false, false);
        otherAddressesRecyclerView.setAdapter(otherAddressesAdapter);

        addressesContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sources are tried in a fixed order: a searched place first, then the current
                // location, then home, work and other.
                showLoadingDialog();

                if (searchedPlacesAdapter.selectedPosition >= 0) {
                    // Only the index is passed, and the presenter looks up the matching prediction
                    // itself.
                    presenter.fetchSearchedPlace(placesClient, searchedPlacesAdapter.selectedPosition);
                } else if (currentLocationContainer.getStrokeWidth() == DimensionUtils.dpToPx(AddressesActivity.this, 2)) {
                    // Request current location address and save it
                    LatLng latLng = presenter.getLocation();
                    // If there is no stored location, a toast asks the user to pick an address.
                    // showToast also clears the loading dialog shown above.
                    if (latLng != null) {
                        String lat = String.valueOf(latLng.latitude);
                        String lng = String.valueOf(latLng.longitude);
                        // The geocoder locale follows the app language and falls back to US
                        // English. This branch handles French, English and Arabic, like the other
                        // geocoder calls.
                        Locale selected = new Locale("en", "us");
                        if (LanguageManager.getInstance().isFrench()) {
                            selected = new Locale("fr", "fr");
                        } else if (LanguageManager.getInstance().isArabic())
                            selected = new Locale("ar", "sa");

                        // The coordinates are sent as String.valueOf text, so a latitude of 33.5
                        // becomes "33.5". There is no Place on this path, so null is passed.
                        presenter.saveAddress(null, new Geocoder(AddressesActivity.this, selected), lat, lng);
                    } else {
                        showToast(AppCache.getInstance().getTranslation("select_delivery_address"));
                    }
                } else {
                    Address address = null;

                    // Home is checked before work and before other. The select methods leave at
                    // most one of these positions non-negative.
                    if (homeAddressesAdapter.selectedPosition >= 0) {
                        address = presenter.getHomeAddress(homeAddressesAdapter.selectedPosition);
                    } else if (workAddressesAdapter.selectedPosition >= 0) {
                        address = presenter.getWorkAddress(workAddressesAdapter.selectedPosition);
                    } else if (otherAddressesAdapter.selectedPosition >= 0) {
                        address = presenter.getOtherAddress(otherAddressesAdapter.selectedPosition);
                    } else {
                        return;
                    }

                    // The saved Address object is passed as it is to the presenter for
                    // confirmation.
                    showLoadingDialog();
                    presenter.confirmAddress(address);
                }
            }
        });
    }

    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("delivery_address", title);
        // The search field gets its hint straight from the AppCache translations, under the key
        // shown.
        search.setHint(AppCache.getInstance().getTranslation("type_delivery_location"));
        androidx.emoji2.text.g_2.i("searched_places", searchedPlacesLabel);
        androidx.emoji2.text.g_2.i("current_location", currentLocationLabel);
        androidx.emoji2.text.g_2.i("add_address", addAddress);
        androidx.emoji2.text.g_2.i("home", homeAddressesLabel);
        androidx.emoji2.text.g_2.i("work", workAddressesLabel);
        androidx.emoji2.text.g_2.i("other", otherAddressesLabel);
        androidx.emoji2.text.g_2.i("continue", addressesContinue);
    }

    @Override
    public void setupFonts() {
        // Only the title uses the title font, and every other text view uses the body font.
        title.setTypeface(FontManager.instance.titleFont);
        search.setTypeface(FontManager.instance.bodyFont);
        searchedPlacesLabel.setTypeface(FontManager.instance.bodyFont);
        currentLocationLabel.setTypeface(FontManager.instance.bodyFont);
        currentLocation.setTypeface(FontManager.instance.bodyFont);
        addAddress.setTypeface(FontManager.instance.bodyFont);
        homeAddressesLabel.setTypeface(FontManager.instance.bodyFont);
        workAddressesLabel.setTypeface(FontManager.instance.bodyFont);
        otherAddressesLabel.setTypeface(FontManager.instance.bodyFont);
        addressesContinue.setTypeface(FontManager.instance.bodyFont);
    }

    @Override
    public void saveAddressFromPlace(Place place) {
        if (place != null) {
            // Picks the geocoder locale from the language: French gives fr_FR, English gives
            // en_US, and any other language gives ar_SA. With English selected, for example, the
            // place's coordinates are geocoded with en_US.
            presenter.saveAddress(place, new Geocoder(this, LanguageManager.getInstance().isFrench() ? new Locale("fr", "fr") : LanguageManager.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa")), String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude));
        } else {
            // A null place ends the flow with a toast, which also dismisses the loading dialog.
            showToast(AppCache.getInstance().getTranslation("unable_to_save_address"));
        }
    }

    @Override
    public void finishWithAddress(Address address) {
        // Dialogs are dismissed whether or not an address arrived.
        dismissDialogs();

        if (address != null) {
            // Choosing an address also sets the order type to delivery. The result intent below is
            // empty, so both values reach others only through AppCache.
            AppCache.getInstance().setOrderType(OrderType.DELIVERY);
            AppCache.getInstance().setOrderAddress(address);

            HashMap<String, String> keys = new HashMap<>();
            // The event records the first line of the address under the key "Delivery".
            keys.put("Delivery", address.getAttributes().getLine1());
            logEventAttributesMetric("OrderTypeSelection", keys, null, 0);

            // The result has no "addresses" extra, and that is the only difference from the result
            // onBackPressed sets.
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            showToast(AppCache.getInstance().getTranslation("unable_to_save_address"));
        }
    }

    @Override
    public void showToast(String message) {
        // Every message clears dialogs first, so error paths rely on showToast to end a loading
        // state.
        dismissDialogs();

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSearchedPlaces(ArrayList<AutocompletePrediction> predictions) {
        // The predictions are not given to the adapter, which was built with the presenter. The
        // adapter is only told to refresh, and an empty list hides the section.
        if (predictions.size() > 0) {
            searchedPlacesAdapter.notifyDataSetChanged();
            searchedPlacesLabel.setVisibility(View.VISIBLE);
            searchedPlaces.setVisibility(View.VISIBLE);
        } else {
            searchedPlacesLabel.setVisibility(View.GONE);
            searchedPlaces.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCurrentLocationAddress(LatLng latLng) {
        // Uses the same language-to-locale rule as saveAddressFromPlace. An empty result hides the
        // card and its label, so the current location cannot be chosen.
        String address = presenter.getAddressFromLatLng(new Geocoder(this, LanguageManager.getInstance().isFrench() ? new Locale("fr", "fr") : LanguageManager.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa")), latLng);
        if (!address.isEmpty()) {
            currentLocation.setText(address);
            currentLocationLabel.setVisibility(View.VISIBLE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        } else {
            currentLocationLabel.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void addAddressFromPlace(Place place, Address address) {
        // The listener captures place and address. On confirmation it changes the given Address in
        // place and then calls updateAddress.
        AddAddressDialogFragment dialog = AddAddressDialogFragment.newInstance(new AddAddressDialogFragment.OnAddressConfirmedListener() {
            @Override
            public void onAddressConfirmed(Dialog alertDialog, String type, String label, String instructions) {
                alertDialog.dismiss();

                // Save the address
                showLoadingDialog();
                if (place != null)
                    address.getAttributes().setLine1(place.getName());
                // A null or empty label falls back to the type. For example, type "home" with
                // label "" saves the label "home".
                address.getAttributes().setLabel(label == null || label.isEmpty() ? type : label);
                address.getAttributes().setInstructions(instructions);
                presenter.updateAddress(address);
            }
        });
        dialog.show(getSupportFragmentManager(), "AddAddressDialogFragment");
    }

    @Override
    public void addAddressFromLocation(Place place, android.location.Address address) {
        AddAddressDialogFragment dialog = AddAddressDialogFragment.newInstance(new AddAddressDialogFragment.OnAddressConfirmedListener() {
            @Override
            public void onAddressConfirmed(Dialog alertDialog, String type, String label, String instructions) {
                alertDialog.dismiss();

                // Save the address
                showLoadingDialog();
                // Unlike addAddressFromPlace, type, label and instructions go to the presenter
                // unchanged, and no label fallback is applied here.
                presenter.saveAddressFromLocation(place, address, type, label, instructions);
            }
        });
        dialog.show(getSupportFragmentManager(), "AddAddressDialogFragment");
    }

    @Override
    public void selectSearchedPlace(int position) {
        // Selecting a search result sets the stroke width to 0. That fails the 2dp test, so the
        // current location is deselected, and all three saved lists are cleared too.
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(position);
        currentLocationContainer.setStrokeWidth(0);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            // Refresh the view to make the stroke stop from showing
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(-1);
        workAddressesAdapter.setSelectedPosition(-1);
        otherAddressesAdapter.setSelectedPosition(-1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is also used for the permission request below. Any result with that code
        // retries the location request, whatever resultCode is.
        if (requestCode == 1) // Location is requested here
        {
            requestCurrentLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, with addresses=true in the intent. That extra is what
        // sets it apart from finishWithAddress.
        Intent intent = new Intent();
        intent.putExtra("addresses", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, because requestCurrentLocation asks for a single
        // permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Location is requested here
            if (requestCode == 1) {
                requestCurrentLocation();
            }
        }
    }

    public void requestCurrentLocation() {
        // Below Android M, permissions are granted at install time, so the runtime check is
        // skipped.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED)) {
            // A missing permission starts a request with code 1. If it is granted,
            // onRequestPermissionsResult calls this method again, and the permission check then
            // passes.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            // With the permission held, location updates are sent to a LocationUpdatesCallback
            // tied to this activity.
            presenter.requestLocation(new LocationUpdatesCallback(this));
        }
    }

    @Override
    public void showSavedAddresses(ArrayList<Address> homeAddresses, ArrayList<Address> workAddresses, ArrayList<Address> otherAddresses) {
        // As in showSearchedPlaces, the lists are used only for their sizes. Each adapter is
        // refreshed, and an empty group hides its label and list.
        if (homeAddresses.size() > 0) {
            homeAddressesAdapter.notifyDataSetChanged();
            homeAddressesLabel.setVisibility(View.VISIBLE);
            homeAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            homeAddressesLabel.setVisibility(View.GONE);
            homeAddressesRecyclerView.setVisibility(View.GONE);
        }
        if (workAddresses.size() > 0) {
            workAddressesAdapter.notifyDataSetChanged();
            workAddressesLabel.setVisibility(View.VISIBLE);
            workAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            workAddressesLabel.setVisibility(View.GONE);
            workAddressesRecyclerView.setVisibility(View.GONE);
        }
        if (otherAddresses.size() > 0) {
            otherAddressesAdapter.notifyDataSetChanged();
            otherAddressesLabel.setVisibility(View.VISIBLE);
            otherAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            otherAddressesLabel.setVisibility(View.GONE);
            otherAddressesRecyclerView.setVisibility(View.GONE);
        }
        // Closes the loading dialog that onResume showed, once the lists are updated.
        dismissDialogs();
    }

    @Override
    public void logEvent(String event, HashMap<String, String> keys, String value, double weight) {
        // Forwards events from the presenter to the base activity's logger unchanged.
        logEventAttributesMetric(event, keys, value, weight);
    }

    @Override
    public void selectHomeAddress(int position) {
        // All three select methods follow one pattern. They show Continue, clear the search
        // selection, draw the current-location card as unselected (1px grey stroke, plain icon),
        // and then select only the given row.
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(-1);
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.current_location);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            // Refresh the view to make the stroke stop from showing
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(position);
        workAddressesAdapter.setSelectedPosition(-1);
        otherAddressesAdapter.setSelectedPosition(-1);
    }

    @Override
    public void selectWorkAddress(int position) {
        // Follows the same pattern as selectHomeAddress, with only the work list keeping a
        // selection.
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(-1);
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.current_location);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            // Refresh the view to make the stroke stop from showing
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(-1);
        workAddressesAdapter.setSelectedPosition(position);
        otherAddressesAdapter.setSelectedPosition(-1);
    }

    @Override
    public void selectOtherAddress(int position) {
        // Follows the same pattern as selectHomeAddress, with only the other list keeping a
        // selection.
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(-1);
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.current_location);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            // Refresh the view to make the stroke stop from showing
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(-1);
        workAddressesAdapter.setSelectedPosition(-1);
        otherAddressesAdapter.setSelectedPosition(position);
    }
}
