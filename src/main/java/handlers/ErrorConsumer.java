/*
 * Passes every Throwable it receives to AppUtils.logError and does nothing else. INSTANCE is the
 * one shared object, since the consumer keeps no state.
 */
package handlers;

import app.errors.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * The error end of the cart's totals streams: an exception while an answer is handled is logged,
 * the cart stays as it is.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        AppUtils.logError(throwable);
    }
}
