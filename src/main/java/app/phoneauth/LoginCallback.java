/*
 * Handles the consumer-data response fetched after login. A JSON object result is saved as a
 * string in AppCache. The analytics user is then refreshed and a "login" event is tracked, both on
 * success and on error.
 */
package app.phoneauth;

import app.analytics.AnalyticsHolder;
import app.api.callback.ApiCallback;
import app.errors.AppUtils;
import app.core.AppCache;

import org.json.JSONObject;

public final class LoginCallback implements ApiCallback {

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
        AnalyticsHolder.tracker.updateUser();
        AnalyticsHolder.tracker.track("login", null);
    }

    @Override
    public void onSuccess(Object data) {
        // A result that is not a JSON object is dropped, with no save and no event.
        if (data instanceof JSONObject) {
            try {
                String consumerString = data.toString();

                // Save consumer
                AppCache.getInstance().setConsumerData(consumerString);

                AnalyticsHolder.tracker.updateUser();
                AnalyticsHolder.tracker.track("login", null);
            } catch (Exception e) {
                // Even if saving fails, the user update and login event are still sent.
                e.printStackTrace();

                AnalyticsHolder.tracker.updateUser();
                AnalyticsHolder.tracker.track("login", null);
            }
        }
    }

}
