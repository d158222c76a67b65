/*
 * Order client on BaseApi: each method wraps a JSON order or body with HeaderFactory's JSON
 * headers and hands the call to enqueue. placeOrder and updateCustomer build a service of another
 * interface per call (IncludedRatingsApi, ApiService), because those endpoints are not on
 * OrderService. placeOrder and submitCheckout also hand back the Call they enqueued.
 */
package app.api;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.ApiService;
import app.api.service.IncludedRatingsApi;
import app.api.service.OrderService;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Orders and campaigns: the totals of a cart, placing the order, the campaigns (all, or those a
 * cart is eligible for) and the customer an order goes to. Other order calls go through service and
 * enqueue.
 */
public final class OrderApi extends BaseApi<OrderService> {

    public static OrderApi instance;

    public OrderApi() {
        super(OrderService.class);
    }

    public static synchronized OrderApi getInstance() {
        if (instance == null) {
            instance = new OrderApi();
        }
        return instance;
    }

    /** The server's totals for the order as built, without placing it. */
    public final void calculateTotals(JsonObject order, ApiCallback callback) {
        enqueue(service.calculateOrder(HeaderFactory.instance.getJsonHeaders(), order), callback);
    }

    /** Places the order; the call is returned so that a newer one can cancel it. */
    public final Call<ResponseBody> placeOrder(JsonObject order, ApiCallback callback) {
        // This posts the order to the orders endpoint through IncludedRatingsApi.createPayment.
        Call<ResponseBody> call = app.api.callback.ApiClient.instance.createService(IncludedRatingsApi.class)
                .createPayment(HeaderFactory.instance.getJsonHeaders(), order);
        enqueue(call, callback);
        return call;
    }

    /** The campaigns the order is eligible for, with their promotions included. */
    public final Call<ResponseBody> submitCheckout(JsonObject order, ApiCallback callback) {
        Call<ResponseBody> call = service.submitCheckout(HeaderFactory.instance.getJsonHeaders(), order);
        enqueue(call, callback);
        return call;
    }

    public final void fetchCampaigns(ApiCallback callback) {
        enqueue(service.getCampaigns(HeaderFactory.instance.getJsonHeaders(), "promotion"), callback);
    }

    /** Updates the customer the body's "customer" names with the body's other fields. */
    public final void updateCustomer(JsonObject body, ApiCallback callback) {
        // The body must hold a "customer" string; otherwise get returns null and the call throws
        // before anything is sent. Its value fills the path, and the whole body, that key
        // included, goes out as the PATCH body. For example, {"customer":"42","name":"A"} becomes
        // PATCH customers/42 with that same body.
        enqueue(app.api.callback.ApiClient.instance.createService(ApiService.class)
                .updateCustomer(HeaderFactory.instance.getJsonHeaders(), body.get("customer").getAsString(), body), callback);
    }
}
