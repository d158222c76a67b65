/*
 * Generic BaseApi client kept as two lazily created, synchronized singletons, one bound to
 * PaginatedRatingsApi and one to ApiService. The type parameter fixes which interface the
 * inherited service field has.
 */
package app.api.client;

import app.api.service.ApiService;
import app.api.service.PaginatedRatingsApi;

/**
 * The signed-in customer's own lists: their orders, and the count of what awaits them.
 */
public final class AuthApiClient<S> extends BaseApi<S> {

    public static AuthApiClient<PaginatedRatingsApi> ratingsInstance;
    public static AuthApiClient<ApiService> ordersInstance;

    /**
     * Public, so other callers can still build further clients beside the two shared ones.
     */
    public AuthApiClient(Class<S> serviceClass) {
        super(serviceClass);
    }

    public static synchronized AuthApiClient<PaginatedRatingsApi> getRatingsInstance() {
        if (ratingsInstance == null) {
            ratingsInstance = new AuthApiClient<>(PaginatedRatingsApi.class);
        }
        return ratingsInstance;
    }

    public static synchronized AuthApiClient<ApiService> getOrdersInstance() {
        if (ordersInstance == null) {
            ordersInstance = new AuthApiClient<>(ApiService.class);
        }
        return ordersInstance;
    }
}
