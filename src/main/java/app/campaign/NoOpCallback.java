/*
 * An ApiCallback whose success and error handlers both do nothing.
 */
package app.campaign;

import app.api.callback.ApiCallback;

public final class NoOpCallback implements ApiCallback {
    @Override
    public final void onSuccess(Object response) {}

    @Override
    public final void onError(Object error) {}
}
