/*
 * Retrofit interface for orders and payments: each method maps one HTTP call, takes the caller's
 * headers and returns the raw ResponseBody. Request bodies are Gson JsonObjects that the caller
 * builds and that go out unchanged as the JSON body. Several methods share one path and differ
 * only in what the caller passes, such as the two orders/{orderId} lookups and the two employees
 * lookups.
 */
package app.api.service;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Orders: totals of a cart, campaigns, an order with its statuses, employees and ratings, its
 * cancellation, feedback and card payment.
 */
public interface OrderService {

    @GET("recent-items")
    Call<ResponseBody> getRecentItems(@HeaderMap Map<String, String> headers);

    /**
     * The order JsonObject is sent as the body; calculateOrder and submitCheckout take the same
     * parameter type but post to different paths.
     */
    @POST("orders/calculate")
    Call<ResponseBody> calculateOrder(@HeaderMap Map<String, String> headers, @Body JsonObject order);

    @GET("campaigns")
    Call<ResponseBody> getCampaigns(@HeaderMap Map<String, String> headers, @Query("include") String include);

    /**
     * Posts the order body to campaigns/eligible, the same kind of body that calculateOrder takes.
     */
    @POST("campaigns/eligible")
    Call<ResponseBody> submitCheckout(@HeaderMap Map<String, String> headers, @Body JsonObject order);

    /**
     * include is sent as the include query; a null value leaves it out of the request.
     */
    @GET("orders/{orderId}")
    Call<ResponseBody> getOrder(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Query("include") String include);

    @GET("orders/{orderId}")
    Call<ResponseBody> getOrderDetails(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Query("include") String include);

    @GET("orders/{orderId}/statuses")
    Call<ResponseBody> getOrderStatuses(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Query("page[number]") String page);

    /**
     * role goes out as filter[role]; getOrderDrivers below uses the same path and query, so the
     * two differ only in the role value the caller passes.
     */
    @GET("orders/{orderId}/employees")
    Call<ResponseBody> getOrderEmployees(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Query("filter[role]") String role);

    @GET("orders/{orderId}/employees")
    Call<ResponseBody> getOrderDrivers(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Query("filter[role]") String role);

    @GET("orders/{orderId}/ratings")
    Call<ResponseBody> getOrderRatings(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId);

    @POST("orders/{orderId}/cancel")
    Call<ResponseBody> cancelOrder(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId);

    @PATCH("orders/{orderId}/status")
    Call<ResponseBody> updateOrderStatus(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body JsonObject status);

    @POST("orders/{orderId}/order-feedback")
    Call<ResponseBody> sendFeedback(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body JsonObject feedback);

    /**
     * Both payment calls post a caller-built JsonObject under payments/ and return the raw reply.
     */
    @POST("payments/verify-charge")
    Call<ResponseBody> verifyCharge(@HeaderMap Map<String, String> headers, @Body JsonObject reference);

    @POST("payments/card-token")
    Call<ResponseBody> saveCardToken(@HeaderMap Map<String, String> headers, @Body JsonObject token);
}
