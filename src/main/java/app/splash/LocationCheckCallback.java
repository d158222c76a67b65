/*
 * Both outcomes end in navigate, which the splash's other device callback shares.
 */
package app.splash;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.core.DeviceResponseParser;
import app.errors.AppUtils;

import com.ixravel.splash.SplashActivity;

/**
 * First run with one language: the device's locale update is answered, the device saved, and the
 * splash moves on, asking for a location where the application forces it.
 */
public final class LocationCheckCallback implements ApiCallback {
    public final SplashPresenter2 presenter;

    public LocationCheckCallback(SplashPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        DeviceResponseParser.saveDeviceFromResponse(response.toString());
        navigate(presenter);
    }

    @Override
    public final void onError(Object error) {
        AppUtils.logError(error);
        navigate(presenter);
    }

    /**
     * The same rule as proceed: a forced location is not asked with order-type menus and an empty
     * cart.
     */
    static void navigate(SplashPresenter2 presenter) {
        // Any nonzero forceLocation attribute forces the location step, and presenter.view must be
        // a SplashActivity for the cast below.
        boolean forceLocation = AppCache.getInstance().getApplication().getAttributes().getForceLocation() != 0;
        // For example, forceLocation 1 with order-type menus and 0 cart items becomes false, while
        // the same with 2 cart items stays true.
        if (AppCache.getInstance().hasOrderTypeMenus() && AppCache.getInstance().getCartItemCount() == 0) {
            forceLocation = false;
        }
        ((SplashActivity) presenter.view).navigateNext(AppCache.getInstance().isLanguageSet(), AppCache.getInstance().isOnboarding(), forceLocation);
    }
}
