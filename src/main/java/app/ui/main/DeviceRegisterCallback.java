/*
 * Handles the reply to a device registration. It stores the returned device, then, if a customer
 * is signed in and a device id is now saved, sends a locale update whose reply
 * DeviceSaveAfterRegisterCallback stores again. Errors are only logged.
 */
package app.ui.main;

import app.api.callback.ApiCallback;
import app.api.CustomerApi;
import app.core.DeviceResponseParser;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppUtils;

public final class DeviceRegisterCallback implements ApiCallback {
    @Override
    public void onSuccess(Object body) {
        DeviceResponseParser.saveDeviceFromResponse(body.toString());

        if (PreferencesStore.getInstance().hasCustomer() && !PreferencesStore.getInstance().getDeviceId().isEmpty()) {
            CustomerApi.getInstance().updateDeviceLocale(
                    PreferencesStore.getInstance().getDeviceId(),
                    LanguageManager.getInstance().getSavedLocaleTag(),
                    new DeviceSaveAfterRegisterCallback()
            );
        }
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
    }
}
