/*
 * Stores the device from the locale update reply that refreshContent requests for an already
 * synced device; errors are only logged.
 */
package app.ui.main;

import app.api.callback.ApiCallback;
import app.core.DeviceResponseParser;
import app.errors.AppUtils;

public final class DeviceSaveCallback implements ApiCallback {
    @Override
    public void onSuccess(Object body) {
        DeviceResponseParser.saveDeviceFromResponse(body.toString());
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
    }
}
