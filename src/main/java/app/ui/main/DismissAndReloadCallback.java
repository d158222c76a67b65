/*
 * Reply handler for the customer update in showNotifications. On success it closes the view's
 * dialogs and refreshes its data only while dismissOnSuccess is true, which the constructor sets
 * to false; errors are logged.
 */
package app.ui.main;

import app.api.callback.ApiCallback;
import app.errors.AppUtils;

public final class DismissAndReloadCallback implements ApiCallback {
    public final OrderRatingPresenter presenter;
    public final boolean dismissOnSuccess;

    public DismissAndReloadCallback(OrderRatingPresenter presenter) {
        this.presenter = presenter;
        this.dismissOnSuccess = false;
    }

    @Override
    public void onSuccess(Object body) {
        if (dismissOnSuccess) {
            presenter.view.dismissDialogs();
            presenter.view.refreshData();
        }
    }

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
    }
}
