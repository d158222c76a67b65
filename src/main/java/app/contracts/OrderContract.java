/*
 * Callers report a page load through ResultEmitter: a result object on success, or a Throwable on
 * failure.
 */
package app.contracts;

/**
 * What a loaded page hands on.
 */
public interface OrderContract {

    /** Receives the loaded items, or the failure that stopped them. */
    interface ResultEmitter {
        void onSuccess(Object result);

        void onError(Throwable error);
    }
}
