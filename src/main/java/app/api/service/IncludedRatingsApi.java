/*
 * Retrofit interface mixing plain Calls with RxJava Singles. BaseApi.enqueue sends the Calls,
 * while a Single sends its request when subscribed and can be observed by BaseApi.ResponseObserver
 * as a SingleObserver. A non-2xx answer then reaches that observer as an HttpException.
 */
package app.api.service;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;

import java.util.Map;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * An order's rating topics and feedback (with the ratings given, as included records), the
 * driver's record and ratings, and the creation and payment of an order. The Single methods need
 * Retrofit's RxJava 2 call adapter.
 */
public interface IncludedRatingsApi {

    /**
     * getRatings and getOrderRatings build the identical GET; only the name differs.
     */
    @GET("orders/{orderId}/ratings")
    Call<ResponseBody> getRatings(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId);

    @GET("orders/{orderId}/ratings")
    Call<ResponseBody> getOrderRatings(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId);

    /**
     * This getRatings overload takes the include query and returns a Single, and it targets
     * order-feedback, the same request getOrderFeedback builds.
     */
    @GET("orders/{orderId}/order-feedback")
    Single<ResponseBody> getRatings(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Query("include") String include);

    @GET("orders/{orderId}/order-feedback")
    Single<ResponseBody> getOrderFeedback(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Query("include") String include);

    @GET("employees/{employeeId}")
    Call<ResponseBody> getDriver(@HeaderMap Map<String, String> headers, @Path("employeeId") String employeeId);

    @GET("employees/{employeeId}/ratings")
    Call<ResponseBody> getEmployeeRatings(@HeaderMap Map<String, String> headers, @Path("employeeId") String employeeId);

    /**
     * OrderApi.placeOrder uses this to post a new order.
     */
    @POST("orders")
    Call<ResponseBody> createPayment(@HeaderMap Map<String, String> headers, @Body JsonObject order);

    /**
     * The client's converter parses the reply into a typed response instead of leaving it raw.
     */
    @POST("payments/peldalio/intents")
    Call<SoloResponse<PeldaLioIntent>> requestPeldaLio(@HeaderMap Map<String, String> headers, @Body PeldaLioRequestIntent request);

    /**
     * The upsell body is an untyped JsonObject posted against an existing order id.
     */
    @POST("orders/{orderId}/upsell")
    Call<ResponseBody> submitUpsell(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId, @Body JsonObject body);
}
