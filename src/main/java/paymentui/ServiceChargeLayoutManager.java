/*
 * canScrollVertically always returns false, so the list does not take vertical drags and the
 * enclosing screen scrolls instead.
 */
package paymentui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout of the order summary's service charges; it does not scroll, so the list is laid
 * out at full height inside the summary.
 */
public final class ServiceChargeLayoutManager extends LinearLayoutManager {
    public ServiceChargeLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
