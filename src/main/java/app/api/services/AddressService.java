/*
 * Retrofit interface for a customer's saved addresses: list, create and update, all under
 * customers/{customerId}/addresses with the caller's headers. Create and update send typed request
 * body objects that the configured converter serialises, and every call returns the raw
 * ResponseBody.
 */
package app.api.services;

import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The customer's saved delivery addresses.
 */
public interface AddressService {

    @GET("customers/{customerId}/addresses")
    Call<ResponseBody> getAddresses(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    @POST("customers/{customerId}/addresses")
    Call<ResponseBody> createAddress(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body CreateCustomerAddressBody body);

    @PATCH("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> updateAddress(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("addressId") String addressId, @Body UpdateCustomerAddressBody body);
}
