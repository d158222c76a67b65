/*
 * Wraps CustomerCarService as a lazily created singleton. Each method builds its call with JSON
 * headers from HeaderFactory and passes it, with the callback, to enqueue, so results come back
 * only through ApiCallback.
 */
package com.ixravel.curbside;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.errors.AppUtils;

/**
 * Client of the customer's cars: the list, a new car, a changed car, a deleted car, the makers.
 */
public final class CustomerCarApi extends BaseApi<CustomerCarService> {

    public static CustomerCarApi instance;

    public CustomerCarApi() {
        super(CustomerCarService.class);
    }

    /**
     * Synchronized so two first calls cannot build two instances.
     */
    public static synchronized CustomerCarApi getInstance() {
        if (instance == null) {
            instance = new CustomerCarApi();
        }
        return instance;
    }

    public void getCars(String customerId, ApiCallback callback) {
        enqueue(service.getCars(HeaderFactory.instance.getJsonHeaders(), customerId), callback);
    }

    public void getCarMakers(ApiCallback callback) {
        enqueue(service.getCarMakers(HeaderFactory.instance.getJsonHeaders()), callback);
    }

    /**
     * A car without an id is created; one with an id is changed.
     */
    public void saveCar(String customerId, CustomerCar car, ApiCallback callback) {
        // The body sent for both create and update is {"data": {"type": "customer-cars",
        // "attributes": ...}}, with the attributes serialized by the shared Gson.
        JsonObject data = new JsonObject();
        data.addProperty("type", "customer-cars");
        data.add("attributes", AppUtils.getGson().toJsonTree(car.attributes));
        JsonObject body = new JsonObject();
        body.add("data", data);
        // An empty id counts as missing, so a car with id "" is created with POST rather than
        // patched.
        if (car.id == null || car.id.isEmpty()) {
            enqueue(service.createCar(HeaderFactory.instance.getJsonHeaders(), customerId, body), callback);
        } else {
            enqueue(service.updateCar(HeaderFactory.instance.getJsonHeaders(), customerId, car.id, body), callback);
        }
    }

    /**
     * The car id goes into the path; the customer id comes from the caller.
     */
    public void deleteCar(String customerId, String carId, ApiCallback callback) {
        enqueue(service.deleteCar(HeaderFactory.instance.getJsonHeaders(), customerId, carId), callback);
    }
}
