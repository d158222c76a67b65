/*
 * Presenter for the delivery address screen. Saved addresses are fetched for the customer stored
 * in preferences and split into home, work and other lists by label; the address adapters read
 * these lists by position. Place search fills the predictions list, and a fetched prediction or
 * the current location goes back to the view. saveAddress geocodes the coordinates, then lets a
 * signed-in customer name and store the address through the account API, or passes a guest's
 * address straight to finishWithAddress. Results arrive in callbacks that call back into the view.
 */
package addressesmvp;

import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.requests.AccountApi;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.location.LocationUpdatesCallback;

/**
 * Presenter of the delivery address screen: places found by name (the places client), the device's
 * current location, and the signed-in customer's saved addresses by label (home, work, other). A
 * chosen place or location becomes a saved address of a signed-in customer; a guest's is kept for
 * the order only.
 */
public final class AddressesPresenterImpl implements AddressesPresenter {

    public final AddressesView view;
    /**
     * Results of the last search. They are replaced on each success and emptied on failure;
     * fetchSearchedPlace and the places adapter index into this list.
     */
    public final ArrayList<AutocompletePrediction> predictions = new ArrayList<>();
    public final ArrayList<Address> homeAddresses = new ArrayList<>();
    public final ArrayList<Address> workAddresses = new ArrayList<>();
    public final ArrayList<Address> otherAddresses = new ArrayList<>();
    /**
     * Null until requestLocation receives its first fix.
     */
    public LatLng location;

    public AddressesPresenterImpl(AddressesView view) {
        this.view = view;
        // Registers itself with the view at construction, so the view holds this presenter from
        // then on.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    public String customerId() {
        // Requires a stored customer; every account API call here uses this id.
        return PreferencesStore.getInstance().getCustomer().getId();
    }

    @Override
    public void loadAddresses(boolean refresh) {
        AccountApi.getInstance().getAddresses(customerId(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The lists are cleared only on success, so a failed reload keeps showing the
                // previous addresses.
                homeAddresses.clear();
                workAddresses.clear();
                otherAddresses.clear();
                try {
                    JSONArray data = ((JSONObject) response).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        Address address = Address.parseAddress(data.getJSONObject(i));
                        String label = address.getAttributes().getLabel();
                        // Labels are matched ignoring case, so "Home" and "HOME" both go to home.
                        // Any other label, including a null or empty one, goes to other.
                        if ("home".equalsIgnoreCase(label)) {
                            homeAddresses.add(address);
                        } else if ("work".equalsIgnoreCase(label)) {
                            workAddresses.add(address);
                        } else {
                            otherAddresses.add(address);
                        }
                    }
                } catch (JSONException | ClassCastException e) {
                    // A malformed response stops the loop; addresses parsed before the failure
                    // stay and are shown.
                    e.printStackTrace();
                }
                view.showSavedAddresses(homeAddresses, workAddresses, otherAddresses);
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                // On error the lists keep what they held, which is empty on a first load.
                view.showSavedAddresses(homeAddresses, workAddresses, otherAddresses);
            }
        });
    }

    /** Places named like the query, in the concept's countries. */
    @Override
    public void searchPlaces(PlacesClient placesClient, String query) {
        // Countries with no code are left out of the restriction.
        List<String> countries = new ArrayList<>();
        for (AllowedCountries country : AppCache.getInstance().getConcept().getAllowedCountries()) {
            if (country.getCode() != null) {
                countries.add(country.getCode());
            }
        }
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query).setCountries(countries).build();
        // Results replace the list only when the request finishes, and a failure empties it so no
        // stale places are shown.
        placesClient.findAutocompletePredictions(request).addOnSuccessListener(response -> {
            predictions.clear();
            predictions.addAll(response.getAutocompletePredictions());
            view.showSearchedPlaces(predictions);
        }).addOnFailureListener(e -> {
            predictions.clear();
            view.showSearchedPlaces(predictions);
        });
    }

    @Override
    public void fetchSearchedPlace(PlacesClient placesClient, int position) {
        // Only the ID, name, address and coordinates are requested. The position must be within
        // the current predictions, or get throws.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(predictions.get(position).getPlaceId(),
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG));
        // A failure still reaches the view, as a null place.
        placesClient.fetchPlace(request)
                .addOnSuccessListener(response -> view.saveAddressFromPlace(response.getPlace()))
                .addOnFailureListener(e -> view.saveAddressFromPlace(null));
    }

    @Override
    public int getSearchedPlaceCount() {
        return predictions.size();
    }

    @Override
    public AutocompletePrediction getSearchedPlace(int position) {
        return predictions.get(position);
    }

    @Override
    public void requestLocation(LocationUpdatesCallback callback) {
        // The callback stops after the first fix, so one location is taken per request. The
        // listener is set before start so that first fix reaches it.
        callback.listener = fix -> {
            callback.stop();
            location = new LatLng(fix.getLatitude(), fix.getLongitude());
            view.showCurrentLocationAddress(location);
        };
        callback.start();
    }

    @Override
    public LatLng getLocation() {
        return location;
    }

    @Override
    public String getAddressFromLatLng(Geocoder geocoder, LatLng latLng) {
        android.location.Address address = geocode(geocoder, latLng.latitude, latLng.longitude);
        // Returns an empty string when nothing was found or the address has no lines; otherwise it
        // returns the first line.
        return address == null || address.getMaxAddressLineIndex() < 0 ? "" : address.getAddressLine(0);
    }

    private static android.location.Address geocode(Geocoder geocoder, double lat, double lng) {
        try {
            // Asks for at most one result; an IOException from the geocoder gives null.
            List<android.location.Address> found = geocoder.getFromLocation(lat, lng, 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The place or location chosen: a signed-in customer names it (home, work or other) before it
     * is saved; a guest's goes to the order as it is.
     */
    @Override
    public void saveAddress(Place place, Geocoder geocoder, String lat, String lng) {
        // lat and lng are decimal strings; a value that Double.parseDouble can't read throws
        // NumberFormatException.
        android.location.Address address = geocode(geocoder, Double.parseDouble(lat), Double.parseDouble(lng));
        if (address == null) {
            address = new android.location.Address(geocoder == null ? null : java.util.Locale.getDefault());
            address.setLatitude(Double.parseDouble(lat));
            address.setLongitude(Double.parseDouble(lng));
            address.setAddressLine(0, place != null ? place.getAddress() : lat + ", " + lng);
        }
        // A stored customer decides the path. For a customer, the view is asked to add the address
        // before it is saved. A guest gets an address with an empty label and empty instructions,
        // which is never sent to the account API.
        if (PreferencesStore.getInstance().hasCustomer()) {
            view.addAddressFromLocation(place, address);
        } else {
            view.finishWithAddress(localAddress(place, address, "", ""));
        }
    }

    private static String line(Place place, android.location.Address address) {
        // The place's name is preferred over the geocoded line; with neither, the line is empty.
        if (place != null && place.getName() != null) {
            return place.getName();
        }
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
    }

    /**
     * Wraps the attributes in an object with no id and parses it the same way as a server address,
     * with the coordinates stored as strings. A JSONException gives null.
     */
    private static Address localAddress(Place place, android.location.Address address, String label, String instructions) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("label", label);
            attributes.put("line1", line(place, address));
            attributes.put("lat", String.valueOf(address.getLatitude()));
            attributes.put("long", String.valueOf(address.getLongitude()));
            attributes.put("instructions", instructions);
            return Address.parseAddress(new JSONObject().put("attributes", attributes));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void saveAddressFromLocation(Place place, android.location.Address address, String type, String label, String instructions) {
        // A null or empty label falls back to the type; for example, type "home" with label ""
        // saves the name "home".
        String name = label == null || label.isEmpty() ? type : label;
        // A missing postal code, region or country becomes an empty string, and the customer's
        // stored mobile is sent along with the address.
        CreateCustomerAddressBody body = new CreateCustomerAddressBody("", name, "", "", address.getPostalCode() == null ? "" : address.getPostalCode(),
                address.getAdminArea() == null ? "" : address.getAdminArea(), address.getCountryName() == null ? "" : address.getCountryName(),
                line(place, address), address.getLatitude(), address.getLongitude(),
                PreferencesStore.getInstance().getCustomer().getAttributes().getMobile(), instructions, "");
        AccountApi.getInstance().createAddress(body, customerId(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The saved address parsed from the response goes back to the view; an
                    // unreadable response finishes with null instead.
                    view.finishWithAddress(Address.parseAddress(((JSONObject) response).getJSONObject("data")));
                } catch (JSONException | ClassCastException e) {
                    view.finishWithAddress(null);
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                // On error a toast shows the parsed API error, falling back to the translated
                // text, and the screen stays open.
                view.showToast(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("unable_to_save_address"), null));
            }
        });
    }

    @Override
    public void updateAddress(Address address) {
        AccountApi api = AccountApi.getInstance();
        // Only the label, telephone and instructions are sent with the address id.
        UpdateCustomerAddressBody body = new UpdateCustomerAddressBody(address.getAttributes().getLabel(),
                address.getAttributes().getTelephone(), address.getAttributes().getInstructions());
        api.enqueue(api.service.updateAddress(HeaderFactory.instance.getJsonHeaders(), customerId(), address.getId(), body), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    view.finishWithAddress(Address.parseAddress(((JSONObject) response).getJSONObject("data")));
                } catch (JSONException | ClassCastException e) {
                    // An unreadable response still finishes the screen, with the address as it was
                    // passed in.
                    view.finishWithAddress(address);
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
                view.showToast(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("unable_to_save_address"), null));
            }
        });
    }

    @Override
    public void confirmAddress(Address address) {
        // Hands the address back to the view with no API call.
        view.finishWithAddress(address);
    }

    @Override
    public int getAddressCount(boolean home, boolean work) {
        // Home is checked before work, matching the lookups in the address adapters.
        return home ? homeAddresses.size() : work ? workAddresses.size() : otherAddresses.size();
    }

    @Override
    public Address getHomeAddress(int position) {
        // Positions index the lists as last filled by loadAddresses; a position past the end
        // throws.
        return homeAddresses.get(position);
    }

    @Override
    public Address getWorkAddress(int position) {
        return workAddresses.get(position);
    }

    @Override
    public Address getOtherAddress(int position) {
        return otherAddresses.get(position);
    }
}
