/*
 * Retrofit interface for the cars and makers endpoints; every call takes its headers as a map, and
 * the paths are relative to the client's base URL.
 */
package com.ixravel.curbside;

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

/**
 * The signed-in customer's cars for curbside pickup, and the car makers to pick from.
 */
public interface CustomerCarService {

    /**
     * Returns the raw ResponseBody, so callers parse the JSON themselves; CurbsideFragment reads
     * its data array.
     */
    @GET("customers/{customerId}/cars")
    Call<ResponseBody> getCars(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    @POST("customers/{customerId}/cars")
    Call<ResponseBody> createCar(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body JsonObject car);

    /**
     * PATCH addresses one car by id; Retrofit fills in and encodes both path segments.
     */
    @PATCH("customers/{customerId}/cars/{carId}")
    Call<ResponseBody> updateCar(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("carId") String carId, @Body JsonObject car);

    @DELETE("customers/{customerId}/cars/{carId}")
    Call<ResponseBody> deleteCar(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("carId") String carId);

    /**
     * The only call that takes no customer id.
     */
    @GET("car-makers")
    Call<ResponseBody> getCarMakers(@HeaderMap Map<String, String> headers);
}
