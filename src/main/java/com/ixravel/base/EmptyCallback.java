/*
 * Callback that ignores both results, for requests whose outcome is not needed.
 */
package com.ixravel.base;

import app.api.callback.ApiCallback;

public final class EmptyCallback implements ApiCallback {
    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onError(Object error) {
    }
}
