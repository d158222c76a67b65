/*
 * Store client on BaseApi with no shared instance, so each new StoreApi builds its own
 * StoreService. Both methods pass their arguments unchanged into the service call, together with
 * HeaderFactory's JSON headers.
 */
package app.api;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.StoreService;

/**
 * The stores: one store, and its opening state at a time ("yyyy-MM-dd HH:mm", UTC). Lists of
 * stores go through service and enqueue.
 */
public final class StoreApi extends BaseApi<StoreService> {

    public StoreApi() {
        super(StoreService.class);
    }

    public final void getStore(String storeId, ApiCallback callback) {
        enqueue(service.getStore(HeaderFactory.instance.getJsonHeaders(), storeId), callback);
    }

    public final void fetchStoreStatus(String storeId, String datetime, ApiCallback callback) {
        enqueue(service.getStoreStatus(HeaderFactory.instance.getJsonHeaders(), storeId, datetime), callback);
    }
}
