/*
 * A stateless singleton Runnable whose only effect is setting AppCache's upsell2 flag to true. Use
 * INSTANCE, since the constructor is private.
 */
package paymentui;

import app.core.AppCache;

/**
 * Run when the order summary was opened from the upsell step of the main screen: the upsell is
 * due again at the next checkout from the cart.
 */
public final class ShowUpsellRunnable implements Runnable {
    public static final ShowUpsellRunnable INSTANCE = new ShowUpsellRunnable();

    private ShowUpsellRunnable() {
    }

    @Override
    public void run() {
        AppCache.getInstance().setUpsell2(true);
    }
}
