/*
 * Lets the user pick a place on a map, with the presenter reverse-geocoding the camera centre and
 * calling showLocation with the result. Once the map is ready, the activity checks device location
 * settings and asks the user to fix them when the failure is resolvable. It then requests
 * fine-location permission and starts presenter location updates. The resolution and the
 * permission request both use code 1, so both results loop back into requestLocationPermission.
 * The flags ignoreCameraMove and zoomToLocation are shared by the camera-idle listener, the
 * location buttons and showLocation, and decide when a camera stop triggers geocoding and whether
 * to zoom.
 */
package com.ixravel.places;

import com.google.android.gms.maps.CameraUpdateFactory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.core.LanguageManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.location.LocationUpdatesCallback;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;

import com.google.android.gms.location.SettingsClient;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.ArrayList;

import com.google.android.gms.tasks.Task;

import fonts.FontManager;

import placepicker.PlacesPresenter;
import placepicker.PlacesPresenterImpl;
import placepicker.PlacesView;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;

public class PlacesActivity extends BaseActivity implements PlacesView {
  @BindView(R.id.back)
  public ImageButton back;
  @BindView(R.id.clear)
  public ImageButton clear;
  @BindView(R.id.location)
  public ImageButton location;
  @BindView(R.id.current_location)
  public RelativeLayout currentLocation;
  @BindView(R.id.search)
  public AutoCompleteTextView search;
  @BindView(R.id.select_location)
  public MaterialButton selectLocation;

  public PlacesPresenter presenter;
  public GoogleMap map;
  /**
   * ignoreCameraMove starts true so the first idle after the map appears is not geocoded, and it
   * is set again before each programmatic move. zoomToLocation starts true so the first located
   * position zooms in.
   */
  public boolean ignoreCameraMove = true, zoomToLocation = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_places);

    ButterKnife.bind(this);

    presenter = new PlacesPresenterImpl(this);

    LanguageManager languageManager = LanguageManager.getInstance();

    // The geocoder uses the app's language-and-country locale, so addresses come back in that
    // language.
    presenter.setGeocoder(new Geocoder(this, languageManager.getLocaleWithCountry()));
  }

  public void checkLocationSettings() {
    LocationRequest locationRequest = LocationRequest.create();
    // One high-accuracy request every 60 seconds; high accuracy is why fine rather than coarse
    // permission is requested afterwards.
    locationRequest.setInterval(60000);
    locationRequest.setFastestInterval(60000);
    locationRequest.setSmallestDisplacement(0);
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    ArrayList requests = new ArrayList();

    requests.add(locationRequest);

    SettingsClient settingsClient = LocationServices.getSettingsClient(this);

    // Location is marked as required for the settings dialog, and BLE is not needed.
    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).setNeedBle(false).build();

    settingsClient.checkLocationSettings(settingsRequest).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
      @Override
      public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
        try {
          // This rethrows a settings failure as ApiException. When no exception is thrown, the settings
          // are adequate and permission is requested next.
          task.getResult(ApiException.class);

          requestLocationPermission();

        } catch (ApiException exception) {
          exception.printStackTrace();

          // 6: the settings problem can be resolved by the user
          if (exception.getStatusCode() == 6) {
            try {
              // The cast relies on the status code check above; the outcome returns to
              // onActivityResult with request code 1.
              ResolvableApiException resolvable = (ResolvableApiException) exception;

              resolvable.startResolutionForResult(PlacesActivity.this, 1);

            } catch (IntentSender.SendIntentException e) {
              e.printStackTrace();

              showError(e.getLocalizedMessage());
            }
          } else {
            showError(exception.getLocalizedMessage());
          }
        }

      }
    });

  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
    super.onActivityResult(requestCode, resultCode, returnedIntent);

    // The result code is not checked, so permission is requested whether the user fixed the
    // settings or declined.
    if (requestCode == 1) requestLocationPermission();

  }

  public void requestLocationPermission() {

    // Below Android M, permissions are granted at install, so updates start directly.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

      boolean fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

      if (!fine) {

        // The answer arrives in onRequestPermissionsResult, which calls back here once permission
        // is granted.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);

      } else {

        presenter.startLocationUpdates(new LocationUpdatesCallback(this));
      }

    } else {

      presenter.startLocationUpdates(new LocationUpdatesCallback(this));
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The loading dialog shown here is dismissed when the map is ready, when showLocation runs, or
    // on showError.
    presenter.start();

    showLoadingDialog();
  }

  @Override
  public void setPresenter(Object dynamic) {
    this.presenter = (PlacesPresenter) dynamic;
  }

  @Override
  public void setupViews() {
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        onBackPressed();

        finish();

      }
    });

    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.places_map);

    if (mapFragment != null) {

      mapFragment.getMapAsync(new OnMapReadyCallback() {
        @Override
        public void onMapReady(@NonNull GoogleMap googleMap) {

          map = googleMap;

          map.getUiSettings().setZoomControlsEnabled(false);
          map.getUiSettings().setCompassEnabled(false);
          map.getUiSettings().setMapToolbarEnabled(false);

          // When a user-driven camera stop occurs, later results stop zooming and the centre is
          // geocoded. A stop flagged by ignoreCameraMove is skipped once and the flag is cleared,
          // so the next stop counts again.
          map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
              if (!ignoreCameraMove) {

                zoomToLocation = false;

                LatLng latLng = map.getCameraPosition().target;

                presenter.reverseGeocode(latLng);

              } else {
                ignoreCameraMove = false;
              }


            }
          });

          // Location work starts only after the map exists, because showLocation moves its camera.
          dismissDialogs();

          checkLocationSettings();

        }
      });
    }


    clear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        search.setText("");
        search.requestFocus();
      }
    });

    location.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLoadingDialog();
        // Re-arming zoomToLocation makes the next result zoom to level 15 even after the user has
        // panned.
        zoomToLocation = true;

        checkLocationSettings();
      }
    });

    currentLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLoadingDialog();
        zoomToLocation = true;
        checkLocationSettings();
      }
    });

    selectLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Ignored while the search box is empty; the presenter is given three nulls.
        if (search.getText().length() > 0) {

          presenter.confirmLocation(null, null, null);
        }

      }
    });

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only a grant for code 1 re-runs requestLocationPermission, which now finds the permission
    // and starts updates. A denial does nothing further.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) if (requestCode == 1)
      requestLocationPermission();
  }

  @Override
  public void setupFonts() {
    search.setTypeface(FontManager.Fonts.primary);
    selectLocation.setTypeface(FontManager.Fonts.primary);
  }

  @Override
  public void setupTranslations() {

  }

  /**
   * Requires map from onMapReady. Setting ignoreCameraMove before animating keeps the idle event
   * from this move from geocoding again. When zoomToLocation is set, the camera zooms to level 15
   * once and the flag is cleared; otherwise only the centre moves and the user's zoom is kept.
   */
  @Override
  public void showLocation(LatLng latLng, String address) {

    search.setText(address);

    ignoreCameraMove = true;

    if (!zoomToLocation) {
      map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    } else {
      zoomToLocation = false;

      map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));
    }
    // The keyboard is hidden once the address fills the search box.
    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    inputManager.hideSoftInputFromWindow(search.getWindowToken(), 0);

    dismissDialogs();
  }

  @Override
  public void showError(String message) {
    // Closes any loading dialog before showing the message.
    dismissDialogs();

    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }
}
