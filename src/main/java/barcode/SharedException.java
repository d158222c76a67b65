/*
 * Holds one shared exception with an empty stack trace for normal runs, and hands out a fresh
 * instance on each call during test runs.
 */
package barcode;

public final class SharedException extends StacklessException {
    public static final SharedException INSTANCE = new SharedException();

    static {
        INSTANCE.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }

    public static SharedException getInstance() {
        return isTestRun ? new SharedException() : INSTANCE;
    }
}
