/*
 * Saves the device returned by a device registration. If a customer is stored and a device id is
 * now known, it also sends the saved locale tag for that device, and
 * DeviceRegisterFollowUpCallback saves the reply. Errors are only logged.
 */
package app.auth;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;

import app.core.DeviceResponseParser;
import app.core.LanguageManager;
import app.core.PreferencesStore;

import app.api.CustomerApi;

public final class DeviceRegisterCallback implements ApiCallback {

    public void onError(Object obj) {
        AppUtils.logError(obj);
    }

    public void onSuccess(Object obj) {
        DeviceResponseParser.saveDeviceFromResponse(obj.toString());
        if (PreferencesStore.getInstance().hasCustomer()
                && !PreferencesStore.getInstance().getDeviceId().isEmpty()) {
            CustomerApi.getInstance().updateDeviceLocale(PreferencesStore.getInstance().getDeviceId(),
                    LanguageManager.getInstance().getSavedLocaleTag(),
                    new DeviceRegisterFollowUpCallback());
        }
    }
}
