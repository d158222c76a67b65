/*
 * Retrofit interface for the customer's notifications under the notifications path; every call
 * takes the caller's header map and returns the raw ResponseBody for the caller to parse.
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
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The signed-in customer's notifications: a page of them (newest first, with meta.pagination),
 * one of them, marking one read, and deleting one or all of them.
 */
public interface NotificationService {

    /**
     * page goes out as page[number]; a null page drops the parameter, as Retrofit omits null query
     * values.
     */
    @GET("notifications")
    Call<ResponseBody> getNotifications(@HeaderMap Map<String, String> headers, @Query("page[number]") String page);

    @GET("notifications/{notificationId}")
    Call<ResponseBody> getNotification(@HeaderMap Map<String, String> headers, @Path("notificationId") String notificationId);

    /**
     * The JsonObject is sent as the request body as is, so the caller builds the whole JSON
     * document that marks the notification read.
     */
    @PATCH("notifications/{notificationId}")
    Call<ResponseBody> updateNotification(@HeaderMap Map<String, String> headers, @Path("notificationId") String notificationId, @Body JsonObject body);

    @DELETE("notifications/{notificationId}")
    Call<ResponseBody> deleteNotification(@HeaderMap Map<String, String> headers, @Path("notificationId") String notificationId);

    @DELETE("notifications")
    Call<ResponseBody> deleteNotifications(@HeaderMap Map<String, String> headers);
}
