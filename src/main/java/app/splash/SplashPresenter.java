/*
 * Operations the splash screen's presenter offers to its view.
 */
package app.splash;

import app.base.BasePresenter;

public interface SplashPresenter extends BasePresenter {
    void getApplication();

    void showLoading(boolean show);

    void navigateNext();
}
