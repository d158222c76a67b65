package app.order.menu;

import app.api.callback.ApiCallback;

/**
 * Callback for requests whose result does not matter.
 */
public final class NoOpCallback implements ApiCallback {
    @Override
    public void onSuccess(Object response) {
        // We don't care.
    }

    @Override
    public void onError(Object error) {
        // We don't care.
    }
}
