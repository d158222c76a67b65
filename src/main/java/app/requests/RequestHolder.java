/*
 * Holds a public, mutable int size limit that starts at zero.
 */
package app.requests;

public final class RequestHolder {
    public int sizeLimit;

    public RequestHolder() {
    }

    public RequestHolder(com.bumptech.glide.manager.b_2 manager) {
        this();
    }
}
