/*
 * Retrofit interface with one POST to logs; the caller builds the JsonObject entry, supplies the
 * headers and gets back the raw ResponseBody.
 */
package app.api.services;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Sends one app log entry.
 */
public interface LoggingService {

    @POST("logs")
    Call<ResponseBody> sendLog(@HeaderMap Map<String, String> headers, @Body JsonObject log);
}
