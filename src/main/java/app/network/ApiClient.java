/*
 * A lazily created singleton over ApiService. Each method builds fresh JSON headers from
 * HeaderFactory, makes the service call and passes it to the inherited enqueue with the caller's
 * callback. Every call is therefore asynchronous, and its result or failure reaches only that
 * callback.
 */
package app.network;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.ApiService;

/**
 * The customer's account on the backend: the application record, the customer and their consumer
 * data, preferences, cart, saved cards, loyalty and provider transactions. Other account calls go
 * through service and enqueue.
 */
public final class ApiClient extends BaseApi<ApiService> {

    /**
     * When read directly, it is null until getInstance has first run, because getInstance is what
     * creates it.
     */
    public static ApiClient instance;

    public ApiClient() {
        super(ApiService.class);
    }

    /**
     * Synchronized so that two threads calling it for the first time at once still share one
     * instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The application record, with its concept and popup as included records. */
    public final void getApplication(ApiCallback callback) {
        enqueue(service.getApplication(HeaderFactory.instance.getJsonHeaders(), "concept,popup"), callback);
    }

    public final void getCustomer(String customerId, ApiCallback callback) {
        enqueue(service.getCustomer(HeaderFactory.instance.getJsonHeaders(), customerId), callback);
    }

    public final void getConsumer(String customerId, ApiCallback callback) {
        enqueue(service.getConsumer(HeaderFactory.instance.getJsonHeaders(), customerId), callback);
    }

    /** Reads the customer's consent preferences for the callback to store. */
    public final void updateCustomerPreferences(String customerId, ApiCallback callback) {
        enqueue(service.getCustomerPreferences(HeaderFactory.instance.getJsonHeaders(), customerId), callback);
    }

    public final void getCart(String customerId, ApiCallback callback) {
        enqueue(service.getCart(HeaderFactory.instance.getJsonHeaders(), customerId), callback);
    }

    /**
     * Takes the cart's own id, unlike the customer-keyed calls around it.
     */
    public final void deleteCart(String cartId, ApiCallback callback) {
        enqueue(service.deleteCart(HeaderFactory.instance.getJsonHeaders(), cartId), callback);
    }

    public final void getCustomerCards(String customerId, ApiCallback callback) {
        enqueue(service.getCustomerCards(HeaderFactory.instance.getJsonHeaders(), customerId), callback);
    }

    public final void fetchLoyalty(String customerId, ApiCallback callback) {
        enqueue(service.getLoyalty(HeaderFactory.instance.getJsonHeaders(), customerId), callback);
    }

    /** Cancels a Mukafaa redemption, made through the "alrajhi" loyalty provider. */
    public final void cancelMukafaaTransaction(String transactionId, ApiCallback callback) {
        // The provider name is fixed here, so this call only reaches that one provider's
        // transactions.
        enqueue(service.cancelProviderTransaction(HeaderFactory.instance.getJsonHeaders(), "alrajhi", transactionId), callback);
    }
}
