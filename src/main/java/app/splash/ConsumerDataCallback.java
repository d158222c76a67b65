/*
 * Stores the raw response text as the consumer data; a failure is only logged, leaving the cache
 * as it was.
 */
package app.splash;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.errors.AppUtils;

/**
 * Stores the signed-in customer's consumer data, which the splash cleared before asking.
 */
public final class ConsumerDataCallback implements ApiCallback {

    @Override
    public final void onSuccess(Object response) {
        AppCache.getInstance().setConsumerData(response.toString());
    }

    @Override
    public final void onError(Object error) {
        AppUtils.logError(error);
    }
}
