/*
 * Retrofit interface for store lookups: most calls return the raw ResponseBody, while
 * getStoreByCoordinates has the converter parse a SoloResponse of Store and sends no headers. The
 * two getStores overloads share the locations path and differ only in whether latitude and
 * longitude are added.
 */
package app.api.service;

import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The stores (locations): pages of them by distance, one store, its opening state at a time, and
 * the store that delivers to a point or to a saved address.
 */
public interface StoreService {

    @GET("locations")
    Call<ResponseBody> getStores(@HeaderMap Map<String, String> headers, @Query("page[number]") String page, @Query("page[size]") String size, @Query("include") String include);

    /**
     * Java picks the overload by argument count: six strings choose this one, four the plain
     * listing.
     */
    @GET("locations")
    Call<ResponseBody> getStores(@HeaderMap Map<String, String> headers, @Query("page[number]") String page, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("page[size]") String size, @Query("include") String include);

    @GET("locations/{storeId}")
    Call<ResponseBody> getStore(@HeaderMap Map<String, String> headers, @Path("storeId") String storeId);

    @GET("locations/{storeId}/status")
    Call<ResponseBody> getStoreStatus(@HeaderMap Map<String, String> headers, @Path("storeId") String storeId, @Query("datetime") String datetime);

    @GET("locations/delivery")
    Call<ResponseBody> getNearbyStores(@HeaderMap Map<String, String> headers, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * Coordinates are doubles here and Retrofit writes their string form into the query, unlike
     * the string coordinates of getNearbyStores.
     */
    @GET("locations/delivery")
    Call<SoloResponse<Store>> getStoreByCoordinates(@Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * The header map comes last here; Retrofit binds by annotation, so position does not change
     * the request.
     */
    @GET("customers/{customerId}/addresses/{addressId}/location")
    Call<ResponseBody> getStoreForAddress(@Path("customerId") String customerId, @Path("addressId") String addressId, @HeaderMap Map<String, String> headers);
}
