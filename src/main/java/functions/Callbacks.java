/*
 * Exposes the shared ErrorConsumer as a ready Consumer of Throwable, so streams can pass one
 * object as their error handler.
 */
package functions;

import handlers.ErrorConsumer;

import io.reactivex.functions.Consumer;

/**
 * Shared stream callbacks: ON_ERROR logs an error of a campaign totals stream (ErrorConsumer).
 */
public final class Callbacks {
    public static final Consumer<Throwable> ON_ERROR = ErrorConsumer.INSTANCE;

    private Callbacks() {
    }
}
