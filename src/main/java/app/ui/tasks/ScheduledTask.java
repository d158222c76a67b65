/*
 * Runs one deferred call on the splash presenter, chosen by kind. Kind 11 calls fetchAndActivate
 * on the presenter's repository.
 */
package app.ui.tasks;

import app.splash.SplashPresenter2;

/**
 * Task the splash presenter posts once its remote-config settings are in place; kind 11 fetches
 * and activates the remote config.
 */
public final class ScheduledTask implements Runnable {
    public final SplashPresenter2 presenter;
    public final int kind;

    public ScheduledTask(SplashPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11:
                presenter.repository.fetchAndActivate();
                return;
            default:
                // Any other kind returns at once, doing nothing and reporting nothing.
                return;
        }
    }
}
