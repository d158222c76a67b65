// Stand-in for com.google.android.libraries.places.api.Places of the Places SDK (not served here):
// its client searches with the Android Geocoder of this device instead of the Places service.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

public final class Places {
    private static String apiKey;
    private static Locale locale;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialize(context, apiKey, Locale.getDefault());
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
        // The key is only stored, and no request ever uses it, so a wrong key goes unnoticed here.
        Places.apiKey = apiKey;
        Places.locale = locale;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(context.getApplicationContext(), locale);
    }
}
