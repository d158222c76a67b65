package app.phoneauth;

import analytics.AnalyticsHolder;
import app.api.callback.ApiCallback;
import app.errors.AppUtils;
import app.core.AppCache;

import org.json.JSONObject;

/**
 * Result handler for loading consumer data after login. Analytics is cleared and tracked as
 * "login" on every outcome.
 */
public final class LoginCallback implements ApiCallback {

    @Override
    public void onError(Object error) {
        AppUtils.logError(error);
        AnalyticsHolder.helper.clear();
        AnalyticsHolder.helper.track("login");
    }

    @Override
    public void onSuccess(Object data) {
        // Non-JSON results are dropped without any analytics tracking.
        if (data instanceof JSONObject) {
            try {
                String consumerString = data.toString();

                // Save consumer
                AppCache.getInstance().setConsumerData(consumerString);

                AnalyticsHolder.helper.clear();
                AnalyticsHolder.helper.track("login");
            } catch (Exception e) {
                e.printStackTrace();

                AnalyticsHolder.helper.clear();
                AnalyticsHolder.helper.track("login");
            }
        }
    }

}
