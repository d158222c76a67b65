/*
 * Provides one shared ApiCallback instance whose success and error handlers both do nothing.
 */
package app.menu;

import app.api.callback.ApiCallback;

// Callback that ignores results
public final class NoOpCallback implements ApiCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public void onError(Object t) {
    }

    @Override
    public void onSuccess(Object o) {
    }

}
