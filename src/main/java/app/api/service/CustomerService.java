/*
 * Retrofit interface behind CustomerApi, which sends getFavorites, registerDevice and
 * updateDevice. Each call takes a headers map and returns a raw ResponseBody that BaseApi parses.
 */
package app.api.service;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The customer's saved things (addresses, favourite items) and the devices that receive push
 * notifications.
 */
public interface CustomerService {

    @GET("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> getAddress(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("addressId") String addressId);

    /**
     * Only the page number is passed; unlike ApiService.getOrders, there is no size parameter.
     */
    @GET("customers/{customerId}/favorites")
    Call<ResponseBody> getFavorites(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Query("page[number]") String page);

    /**
     * The item to add travels in the JSON body, while the item to remove travels in the path.
     */
    @POST("customers/{customerId}/favorites")
    Call<ResponseBody> addFavorite(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body JsonObject body);

    @DELETE("customers/{customerId}/favorites/{itemId}")
    Call<ResponseBody> deleteFavorite(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("itemId") String itemId);

    @POST("devices")
    Call<ResponseBody> registerDevice(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * A PATCH of one device by id that carries only the fields in the body; CustomerApi sends just
     * the locale.
     */
    @PATCH("devices/{deviceId}")
    Call<ResponseBody> updateDevice(@HeaderMap Map<String, String> headers, @Path("deviceId") String deviceId, @Body JsonObject body);
}
