/*
 * Retrofit interface with one GET; longitude comes before latitude in the parameter list, so
 * positional callers must keep that order.
 */
package app.api.service;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

/**
 * Whether it is prayer time now at a place; the reply is a PrayerTime object, not a JSON:API
 * document.
 */
public interface PrayerTimesService {

    @GET("prayer-times")
    Call<ResponseBody> getPrayerTimes(@HeaderMap Map<String, String> headers, @Query("longitude") String longitude, @Query("latitude") String latitude);
}
