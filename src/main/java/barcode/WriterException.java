/*
 * A plain checked exception that carries an optional message.
 */
package barcode;

public final class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }

    public WriterException() {
    }
}
