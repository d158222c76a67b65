/*
 * Saves the device returned by the locale update that cancelRequests sends for a stored customer;
 * errors are only logged.
 */
package app.auth;

import app.errors.AppUtils;

import app.api.callback.ApiCallback;

import app.core.DeviceResponseParser;

public final class SessionLogCallback implements ApiCallback {

    public void onError(Object obj) {
        AppUtils.logError(obj);
    }

    public void onSuccess(Object obj) {
        DeviceResponseParser.saveDeviceFromResponse(obj.toString());
    }
}
