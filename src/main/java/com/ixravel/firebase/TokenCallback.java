/*
 * Handles the registerDevice reply from onNewToken. On success it saves device data from the
 * response, then reads the device id. If a customer is signed in and that id is non-empty, it
 * sends the saved locale tag with RegisterCallback. Errors are only logged.
 */
package com.ixravel.firebase;

import app.api.CustomerApi;
import app.api.callback.ApiCallback;
import app.core.DeviceResponseParser;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppUtils;

public final class TokenCallback implements ApiCallback {

    @Override
    public final void onSuccess(Object object) {
        DeviceResponseParser.saveDeviceFromResponse(object.toString());
        if (PreferencesStore.getInstance().hasCustomer() && !(PreferencesStore.getInstance().getDeviceId().isEmpty())) {
            CustomerApi.getInstance().updateDeviceLocale(PreferencesStore.getInstance().getDeviceId(), LanguageManager.getInstance().getSavedLocaleTag(), new RegisterCallback());
        }
    }

    @Override
    public final void onError(Object object) {
        AppUtils.logError(object);
    }
}
