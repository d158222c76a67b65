/*
 * Holds one StoreService, built when the class is first touched, so ApiClient.instance must be
 * ready before any lookup runs.
 */
package app.api.requests;

import app.api.callback.ApiClient;
import app.api.service.StoreService;

/**
 * The store service for lookups whose answer is read as a typed SoloResponse (the store that
 * delivers to a point).
 */
public final class StoreLookup {

    public static final StoreService service = ApiClient.instance.createService(StoreService.class);

    private StoreLookup() {
    }
}
