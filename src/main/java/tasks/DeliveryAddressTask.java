/*
 * Runnable that carries a target and a kind and, when run, calls loadDeliveryAddress(true) on the
 * target, treated as the cart presenter.
 */
package tasks;

import app.campaign.CartPresenterImpl;

/**
 * A deferred step chosen by kind; 6: the cart's checkout goes on once the customer's saved
 * addresses were loaded (the free-text delivery address was matched to one of them).
 */
public final class DeliveryAddressTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeliveryAddressTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The switch has only a default branch, so the kind never changes the outcome. Target must
        // be a CartPresenterImpl, or the cast throws ClassCastException when the task runs.
        switch (kind) {
            default:
                ((CartPresenterImpl) target).loadDeliveryAddress(true);
                return;
        }
    }
}
