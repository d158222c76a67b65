/*
 * Retrofit interface for the customer account, where each method describes one request. Its path
 * is resolved against the base URL of the ApiClient that builds it, and its headers come from the
 * given map. The reply is left as a raw ResponseBody for BaseApi's ResponseObserver to parse.
 * Retrofit URL-encodes path values, and a null @Query value leaves the parameter out.
 */
package app.api.service;

import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;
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
 * The customer account endpoints: sign-in, sign-up, verification, the customer record and its
 * cards, orders, cart, loyalty and the application settings. Replies are JSON:API documents.
 */
public interface ApiService {

    /**
     * include names related records to embed; passing null sends the request without it.
     */
    @GET("application")
    Call<ResponseBody> getApplication(@HeaderMap Map<String, String> headers, @Query("include") String include);

    /**
     * login and loginGuest share LoginBody and differ only in the path they post to.
     */
    @POST("customers/login")
    Call<ResponseBody> login(@HeaderMap Map<String, String> headers, @Body LoginBody body);

    @POST("customers/login-guest")
    Call<ResponseBody> loginGuest(@HeaderMap Map<String, String> headers, @Body LoginBody body);

    /**
     * Both provider logins post to the same path; only the body type, Google's or Facebook's,
     * tells them apart.
     */
    @POST("customers/login-provider")
    Call<ResponseBody> loginWithGoogle(@HeaderMap Map<String, String> headers, @Body LoginGoogleBody body);

    @POST("customers/login-provider")
    Call<ResponseBody> loginWithFacebook(@HeaderMap Map<String, String> headers, @Body LoginFacebookBody body);

    @POST("customers")
    Call<ResponseBody> createCustomer(@HeaderMap Map<String, String> headers, @Body CreateCustomerBody body);

    /**
     * A separate path from login-guest, taking a GuestBody instead of a LoginBody.
     */
    @POST("customers/guest")
    Call<ResponseBody> createGuest(@HeaderMap Map<String, String> headers, @Body GuestBody body);

    @POST("customers/forgot-password")
    Call<ResponseBody> forgotPassword(@HeaderMap Map<String, String> headers, @Body ForgotPasswordBody body);

    @POST("customers/resend-sms")
    Call<ResponseBody> resendSms(@HeaderMap Map<String, String> headers, @Body ResendSMSBody body);

    /**
     * Unlike resendSms, this call is scoped to a customer id in the path.
     */
    @POST("customers/{customerId}/verify-sms")
    Call<ResponseBody> verifyCustomerSms(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body CustomerSMSVerificationBody body);

    @PATCH("customers/{customerId}/email-mobile")
    Call<ResponseBody> updateCustomerEmailMobile(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body UpdateCustomerEmailMobileBody body);

    @GET("customers/{customerId}")
    Call<ResponseBody> getCustomer(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    /**
     * Takes an untyped JsonObject; OrderApi.updateCustomer calls it with the customer id read from
     * that same body.
     */
    @PATCH("customers/{customerId}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body JsonObject body);

    @DELETE("customers/{customerId}")
    Call<ResponseBody> deleteCustomer(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    /**
     * Also takes a raw JsonObject, so the field names are whatever the caller builds.
     */
    @PATCH("customers/{customerId}/password")
    Call<ResponseBody> changePassword(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body JsonObject body);

    /**
     * Same path as getAddress below: DELETE removes the address, and GET reads it.
     */
    @DELETE("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> deleteAddress(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("addressId") String addressId);

    @GET("customers/{customerId}/consumer")
    Call<ResponseBody> getConsumer(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    @GET("customers/{customerId}/preferences")
    Call<ResponseBody> getCustomerPreferences(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    @GET("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> getAddress(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("addressId") String addressId);

    /**
     * CustomerService declares the same DELETE, so either interface sends an identical request.
     */
    @DELETE("customers/{customerId}/favorites/{itemId}")
    Call<ResponseBody> deleteFavorite(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("itemId") String itemId);

    /**
     * Page number and size are strings. For page "2" and size "10", the query carries
     * page[number]=2 and page[size]=10 before encoding, and a null for either leaves it out.
     */
    @GET("customers/{customerId}/orders")
    Call<ResponseBody> getOrders(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Query("page[number]") String page, @Query("page[size]") String size);

    @GET("customers/{customerId}/cart")
    Call<ResponseBody> getCart(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    /**
     * Keyed by cart id rather than customer id, unlike getCart above.
     */
    @DELETE("carts/{cartId}")
    Call<ResponseBody> deleteCart(@HeaderMap Map<String, String> headers, @Path("cartId") String cartId);

    /**
     * Cards are listed per customer and deleted by card id under that same customer.
     */
    @GET("customers/{customerId}/cards")
    Call<ResponseBody> getCustomerCards(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    @DELETE("customers/{customerId}/cards/{cardId}")
    Call<ResponseBody> deleteCard(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("cardId") String cardId);

    @GET("customers/{customerId}/loyalty")
    Call<ResponseBody> getLoyalty(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    @POST("loyalty-providers/{provider}/authorize")
    Call<ResponseBody> authorizeProvider(@HeaderMap Map<String, String> headers, @Path("provider") String provider, @Body AuthorizeProviderBody body);

    @POST("loyalty-providers/{provider}/redeem")
    Call<ResponseBody> redeemProvider(@HeaderMap Map<String, String> headers, @Path("provider") String provider, @Body RedeemProviderBody body);

    /**
     * Cancelling sends no body; the provider and the transaction id in the path are all it
     * carries.
     */
    @POST("loyalty-providers/{provider}/transactions/{transactionId}/cancel")
    Call<ResponseBody> cancelProviderTransaction(@HeaderMap Map<String, String> headers, @Path("provider") String provider, @Path("transactionId") String transactionId);

    /**
     * Used by PaymentGatewayManager.fetchIntegration, which passes the gateway name as the path
     * value.
     */
    @GET("integrations/{gateway}")
    Call<ResponseBody> getIntegration(@HeaderMap Map<String, String> headers, @Path("gateway") String gateway);
}
