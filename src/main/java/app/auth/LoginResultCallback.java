/*
 * Handles a login response: a JSON object reply is saved as the consumer data, and on every path
 * past the type check the analytics user is refreshed and a "login" event tracked.
 */
package app.auth;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.errors.AppUtils;

import org.json.JSONObject;

import app.analytics.AnalyticsHolder;

public final class LoginResultCallback implements ApiCallback
{
    @Override
    public void onSuccess(final Object response) {
        // Any other response type is ignored, with no save and no tracking.
        if (response instanceof JSONObject) {
            try {
                AppCache.getInstance().setConsumerData(response.toString());
                AnalyticsHolder.tracker.updateUser();
                AnalyticsHolder.tracker.track("login", null);
            }
            catch (Exception exception) {
                // The analytics calls repeat here so the login is still tracked when saving fails.
                exception.printStackTrace();
                AnalyticsHolder.tracker.updateUser();
                AnalyticsHolder.tracker.track("login", null);
            }
        }
    }

    @Override
    public void onError(final Object result) {
        AppUtils.logError(result);
        AnalyticsHolder.tracker.updateUser();
        AnalyticsHolder.tracker.track("login", null);
    }
}
