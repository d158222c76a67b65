/*
 * Retrofit interface with one call; the unread filter is fixed inside the path string, and the
 * page number is added as page[number].
 */
package app.api.service;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

/**
 * A page of the signed-in customer's unread notifications; callers read meta.pagination.total.
 */
public interface PaginatedRatingsApi {

    @GET("notifications?filter[status]=unread")
    Call<ResponseBody> getRatingsPage(@HeaderMap Map<String, String> headers, @Query("page[number]") String page);
}
