/*
 * Reports the result of an account profile save. On success, when analytics is enabled, it first
 * records an "update_account" event and then calls the presenter's onSaveSuccess. A result that is
 * not a JSONObject, or an error after it is logged, shows the translated "saving_profile_error"
 * alert.
 */
package app.account;

import app.analytics.AnalyticsHolder;
import app.api.callback.ApiCallback;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.errors.AppUtils;
import app.config.FeatureFlags;
import app.analytics.tracking.AnalyticsTracker;

import org.json.JSONObject;

public final class SaveProfileWithAccountCallback implements ApiCallback {
    public final AccountPresenter presenter;

    public SaveProfileWithAccountCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        if (result instanceof JSONObject) {
            if (FeatureFlags.isAnalyticsEnabled()) {
                AnalyticsTracker analyticsTracker = AnalyticsHolder.tracker;
                // Tracks only when a tracker exists and has not opted out; a null tracker skips
                // tracking without failing the save.
                if (analyticsTracker != null && !analyticsTracker.hasOptedOut()) {
                    analyticsTracker.track("update_account", null);
                }
            }
            // This runs whether or not the event was tracked, so the analytics step never holds
            // back the save result.
            presenter.onSaveSuccess();
        } else {
            presenter.view.showAlert(AppCache.getInstance().getTranslation("saving_profile_error"));
        }
    }

    @Override
    public final void onError(Object error) {
        AppUtils.logError(error);
        presenter.view.showAlert(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("saving_profile_error"), null));
    }
}
