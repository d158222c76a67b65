/*
 * Retrofit interface for loyalty points, keyed by customer id in the path, that sends the given
 * headers map and returns raw ResponseBody replies.
 */
package app.api.service;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The customer's loyalty points: a page of the points history, and a redemption of points at a
 * store's till (a code and QR data the cashier scans, valid until it expires).
 */
public interface LoyaltyService {

    /**
     * The page number is a string, and a null leaves page[number] out of the query.
     */
    @GET("customers/{customerId}/loyalty/transactions")
    Call<ResponseBody> getLoyaltyTransactions(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Query("page[number]") String page);

    /**
     * The redemption request is an untyped JsonObject.
     */
    @POST("customers/{customerId}/loyalty/redemptions")
    Call<ResponseBody> redeemLoyaltyPoints(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body JsonObject body);
}
