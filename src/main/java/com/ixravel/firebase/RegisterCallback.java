/*
 * Handles the locale-update reply: on success it saves device data from the response text, and
 * errors go to AppUtils.logError.
 */
package com.ixravel.firebase;

import app.api.callback.ApiCallback;
import app.core.DeviceResponseParser;
import app.errors.AppUtils;

public final class RegisterCallback implements ApiCallback {

    @Override
    public final void onSuccess(Object object) {
        DeviceResponseParser.saveDeviceFromResponse(object.toString());
    }

    @Override
    public final void onError(Object object) {
        AppUtils.logError(object);
    }
}
