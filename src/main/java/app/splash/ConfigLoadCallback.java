/*
 * ApiCallback that saves the device from the response on success and, on either outcome, hands off
 * to LocationCheckCallback.navigate, so a failed request never holds up the splash.
 */
package app.splash;

import app.api.callback.ApiCallback;
import app.core.DeviceResponseParser;
import app.errors.AppUtils;

/**
 * First run with one language: the device registration is answered, the device saved, and the
 * splash moves on.
 */
public final class ConfigLoadCallback implements ApiCallback {
    public final SplashPresenter2 presenter;

    public ConfigLoadCallback(SplashPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        DeviceResponseParser.saveDeviceFromResponse(response.toString());
        LocationCheckCallback.navigate(presenter);
    }

    @Override
    public final void onError(Object error) {
        AppUtils.logError(error);
        LocationCheckCallback.navigate(presenter);
    }
}
