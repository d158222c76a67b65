/*
 * Stores the device from the reply to the locale update sent after registration, and logs any
 * error without retrying.
 */
package app.ui.main;

import app.api.callback.ApiCallback;
import app.core.DeviceResponseParser;
import app.errors.AppUtils;

public final class DeviceSaveAfterRegisterCallback implements ApiCallback {
    @Override
    public void onSuccess(Object body) {
        DeviceResponseParser.saveDeviceFromResponse(body.toString());
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
    }
}
