// Stand-in for com.google.android.libraries.places.api.net.PlacesClient of the Places SDK: finds
// places by name with the Android Geocoder of this device; a place found can then be fetched by its
// id.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlacesClient {
    private static final Map<String, Place> FOUND = new ConcurrentHashMap<>();
    private static int nextId;

    private final Context context;
    private final Locale locale;

    public PlacesClient(Context context, Locale locale) {
        this.context = context;
        this.locale = locale;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        try {
            // The Geocoder lookup runs synchronously on the calling thread and gives an already
            // finished Task, whereas the real client asks the Places service asynchronously.
            List<Address> addresses = new Geocoder(context, locale).getFromLocationName(request.getQuery(), 5);
            if (addresses != null) {
                for (Address address : addresses) {
                    // A country must match Address.getCountryCode exactly, so case matters, and an
                    // address with no code is dropped whenever countries are set.
                    if (!request.getCountries().isEmpty() && !request.getCountries().contains(address.getCountryCode())) {
                        continue;
                    }
                    String id;
                    synchronized (PlacesClient.class) {
                        id = "place-" + (++nextId);
                    }
                    String name = address.getFeatureName() != null ? address.getFeatureName() : request.getQuery();
                    String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                    FOUND.put(id, new Place(id, name, line, new LatLng(address.getLatitude(), address.getLongitude())));
                    predictions.add(new AutocompletePrediction(id, name, line == null ? "" : line));
                }
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = FOUND.get(request.getPlaceId());
        if (place == null) {
            return Tasks.forException(new IllegalArgumentException("Unknown place id: " + request.getPlaceId()));
        }
        return Tasks.forResult(new FetchPlaceResponse(place));
    }
}
