/*
 * Runnable tagged with an owner and a kind.
 */
package androidx.activity;

/**
 * A step run on a worker thread for a screen. Kind 14: the loyalty screen's tier image is in
 * place (Glide has set it on the card); nothing further runs for it.
 */
public final class k_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public k_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind, 14 included, falls to the same empty end, so run has no effect and, unlike
        // i_2, never throws.
        switch (kind) {
            case 14:
            default:
        }
    }
}
