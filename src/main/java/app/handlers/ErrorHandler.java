/*
 * RxJava error consumer for the splash download. It logs the throwable and then calls
 * checkRootedDevice on the presenter's view, cast to SplashActivity, so the start continues after
 * the failure.
 */
package app.handlers;

import app.errors.AppUtils;
import app.splash.SplashPresenter2;

import com.ixravel.splash.SplashActivity;

import io.reactivex.functions.Consumer;

/**
 * Failure of the splash download (kind 13): logged, and the start goes on with the translations
 * stored before, if any.
 */
public final class ErrorHandler implements Consumer<Throwable> {
    public final SplashPresenter2 presenter;
    public final int kind;

    public ErrorHandler(SplashPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        AppUtils.logError(error);
        ((SplashActivity) presenter.view).checkRootedDevice();
    }
}
