/*
 * Four wrappers over Logger.log that differ only in level: logSuccess and logInfo both log at
 * INFO, and logFailure and logError both log at ERROR. The method name shows intent at the call
 * site, while only the level reaches Logger.
 */
package app.core;

/**
 * The payment steps of an order, logged with their outcome: successes and notes at INFO,
 * failures and errors at ERROR (Logger sends them).
 */
public final class TransactionLogger {
    private TransactionLogger() {
    }

    public static void logSuccess(String message) {
        Logger.log(LogLevel.INFO, message);
    }

    public static void logInfo(String message) {
        Logger.log(LogLevel.INFO, message);
    }

    public static void logFailure(String message) {
        Logger.log(LogLevel.ERROR, message);
    }

    public static void logError(String message) {
        Logger.log(LogLevel.ERROR, message);
    }
}
