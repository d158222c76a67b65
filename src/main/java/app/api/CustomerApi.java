/*
 * Each method wraps its arguments in a CustomerService call with HeaderFactory's JSON headers and
 * hands it to enqueue, whose ResponseObserver passes the reply to the callback. get alone builds a
 * MenuService call and uses the ApiResultCallback form so that headers reach the caller.
 */
package app.api;

import app.api.callback.ApiCallback;
import app.api.callback.ApiResultCallback;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.CustomerService;
import app.api.service.MenuService;

import com.google.gson.JsonObject;

/**
 * The customer's device (its push token and locale), their favorites, and the menu file from its
 * CDN address. Other customer calls go through service and enqueue.
 */
public final class CustomerApi extends BaseApi<CustomerService> {

    /**
     * Public and lazily filled, so it is null until getInstance runs; getInstance is synchronized
     * so that concurrent first calls share one client.
     */
    public static CustomerApi instance;

    public CustomerApi() {
        super(CustomerService.class);
    }

    public static synchronized CustomerApi getInstance() {
        if (instance == null) {
            instance = new CustomerApi();
        }
        return instance;
    }

    /**
     * Registers this install by its unique id with its push token; a signed-in customer's mobile
     * and id go with it (both null for a guest).
     */
    public final void registerDevice(String firebaseId, String uniqueId, String mobile, String customerId, ApiCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("token", firebaseId);
        body.addProperty("device-id", uniqueId);
        body.addProperty("mobile", mobile);
        body.addProperty("customer", customerId);
        enqueue(service.registerDevice(HeaderFactory.instance.getJsonHeaders(), body), callback);
    }

    /** Sends the locale of a registered device, for the signed-in customer the headers name. */
    public final void updateDeviceLocale(String deviceId, String locale, ApiCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("locale", locale);
        // deviceId goes into the devices/{deviceId} path and only the locale goes into the body.
        enqueue(service.updateDevice(HeaderFactory.instance.getJsonHeaders(), deviceId, body), callback);
    }

    public final void fetchFavorites(String customerId, String page, ApiCallback callback) {
        enqueue(service.getFavorites(HeaderFactory.instance.getJsonHeaders(), customerId, page), callback);
    }

    /** The menu file at its full address; the callback gets the reply's headers too. */
    public final void get(String url, ApiResultCallback callback) {
        // A fresh MenuService is built on every call, since this client's own service is a
        // CustomerService; no headers map is passed.
        app.api.callback.ApiClient.instance.createService(MenuService.class).getMenu(url).enqueue(new ResponseObserver(callback));
    }
}
