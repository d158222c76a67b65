/*
 * Handles the result of registering the device. On success it stores the returned device data.
 * Then, when a customer is stored and a device id is known, it sends the saved locale tag for that
 * device and stores that response too. Failures of either call are only logged.
 */
package app.concept;

import androidx.annotation.NonNull;

import app.core.DeviceResponseParser;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppUtils;

import app.api.callback.ApiCallback;

import app.api.CustomerApi;

public final class ConceptSyncCallback implements ApiCallback {
    @Override
    public void onSuccess(@NonNull Object response) {
        DeviceResponseParser.saveDeviceFromResponse(response.toString());
        // Skipped when no customer is stored or the stored device id is empty.
        if (PreferencesStore.getInstance().hasCustomer() && !PreferencesStore.getInstance().getDeviceId().isEmpty()) {
            CustomerApi.getInstance().updateDeviceLocale(PreferencesStore.getInstance().getDeviceId(), LanguageManager.getInstance().getSavedLocaleTag(), new ApiCallback() {
                @Override
                public void onSuccess(@NonNull Object response) {
                    DeviceResponseParser.saveDeviceFromResponse(response.toString());
                }

                @Override
                public void onError(Object o) {
                    AppUtils.logError(o);
                }
            });
        }
    }

    @Override
    public void onError(Object o) {
        AppUtils.logError(o);
    }
}
