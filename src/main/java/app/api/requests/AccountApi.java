/*
 * Address client on BaseApi, kept as a lazily created synchronized singleton. Both methods put the
 * customer id into the AddressService call with HeaderFactory's JSON headers and hand it to
 * enqueue. createAddress sends the typed CreateCustomerAddressBody as the request body.
 */
package app.api.requests;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.services.AddressService;

import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

/**
 * The customer's saved addresses: the list and a new one. Updates go through service and enqueue.
 */
public final class AccountApi extends BaseApi<AddressService> {

    public static AccountApi instance;

    public AccountApi() {
        super(AddressService.class);
    }

    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    public final void getAddresses(String customerId, ApiCallback callback) {
        enqueue(service.getAddresses(HeaderFactory.instance.getJsonHeaders(), customerId), callback);
    }

    /**
     * The body comes first here but after the customer id in the service call.
     */
    public final void createAddress(CreateCustomerAddressBody body, String customerId, ApiCallback callback) {
        enqueue(service.createAddress(HeaderFactory.instance.getJsonHeaders(), customerId, body), callback);
    }
}
