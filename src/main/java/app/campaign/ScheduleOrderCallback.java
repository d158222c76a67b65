/*
 * Decides whether checkout goes on, from the store status the API returns for the scheduled time.
 * The store is read from the response's "data" object, and the cached order type picks the flag:
 * delivery reads the delivery flag, and every other type reads the pickup flag. When the store is
 * open, submitOrder runs again with the same scheduled time. When it is closed, the view gets
 * showPlaceholder(null) and the translated message, or the English fallback when no translation is
 * cached. Parse failures, such as a missing "data" key, go through onError to the presenter's
 * order error handling.
 */
package app.campaign;

import app.api.callback.ApiCallback;
import app.core.AppCache;

import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONObject;

/**
 * The store's status at the order's time, asked at checkout: an open store lets checkout go on
 * (the totals for checkout), a closed one stops it with a message.
 */
public final class ScheduleOrderCallback implements ApiCallback {
    public final CartPresenterImpl presenter;
    public final String scheduledTimeDate;

    public ScheduleOrderCallback(CartPresenterImpl presenter, String scheduledTimeDate) {
        this.presenter = presenter;
        this.scheduledTimeDate = scheduledTimeDate;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            Store store = Store.parseStore(new JSONObject(response.toString()).getJSONObject("data"));
            boolean open = AppCache.getInstance().getOrderType() == OrderType.DELIVERY
                    ? store.getAttributes().getOpenDeliver() : store.getAttributes().getOpenPickup();
            if (open) {
                presenter.submitOrder(false, true, scheduledTimeDate);
            } else {
                presenter.view.showPlaceholder(null);
                presenter.view.showDialog(AppCache.getInstance().getTranslationOrDefault("store_closed_message",
                        "The store is closed at this time. Please schedule your order for another time."));
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Object error) {
        presenter.handleOrderError(error);
    }
}
