/*
 * Base for exceptions that skip stack capture, plus a flag set when the Maven Surefire test
 * classpath property exists.
 */
package barcode;

public abstract class StacklessException extends Exception {
    public static boolean isTestRun = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
