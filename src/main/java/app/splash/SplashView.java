/*
 * View side of the splash screen, bound to a SplashPresenter.
 */
package app.splash;

import app.base.BaseView;

public interface SplashView extends BaseView<SplashPresenter> {
}
