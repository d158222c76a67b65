package com.ixravel.history;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.CustomerApi;
import app.api.MenuApi;
import app.api.OrderApi;
import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SdkConfig;
import app.api.callback.SecurePreferences;
import app.api.client.AuthApiClient;
import app.api.client.PaymentGatewayManager;
import app.api.requests.AccountApi;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppConfig;
import app.errors.AppUtils;
import app.network.ApiClient;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import network.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * The app pointed at the backend stand-in and signed in, as the splash and the sign-in leave it:
 * the application with its concept cached, the customer and the token stored.
 */
final class StandIn {
    static BackendServer server;

    private StandIn() {
    }

    static void signIn() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        ApiConstants.baseUrl = server.url();
        ApiConstants.cdnUrl = server.url() + "cdn/";
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), server.url(), AppConfig.getAppKey());
        ApiClient.instance = null;
        CustomerApi.instance = null;
        MenuApi.instance = null;
        OrderApi.instance = null;
        AccountApi.instance = null;
        PaymentGatewayManager.instance = null;
        AuthApiClient.ordersInstance = null;

        JSONObject login = call(cb -> ApiClient.getInstance().enqueue(ApiClient.getInstance().service
                .login(HeaderFactory.instance.getJsonHeaders(), new LoginBody("demo@example.com", "password123")), cb));
        SecurePreferences.getInstance().setToken(login.getJSONObject("data").getJSONObject("attributes").getString("token"));
        String customerId = login.getJSONObject("data").getString("id");
        JSONObject customer = call(cb -> ApiClient.getInstance().getCustomer(customerId, cb));
        PreferencesStore.getInstance().setCustomer(AppUtils.getGson().fromJson(customer.getJSONObject("data").toString(), Customer.class));
        JSONObject application = call(cb -> ApiClient.getInstance().getApplication(cb));
        AppCache.getInstance().setApplication(AppUtils.getGson().fromJson(application.getJSONObject("data").toString(), Application.class));
        JSONArray included = application.getJSONArray("included");
        for (int i = 0; i < included.length(); i++) {
            if (included.getJSONObject(i).optString("type").equals("concept")) {
                AppCache.getInstance().setConcept(new Concept().parse(included.getJSONObject(i)));
            }
        }
    }

    /** Places an order as the checkout does; returns its id. */
    static String placeOrder(String json) throws Exception {
        JsonObject order = JsonParser.parseString(json).getAsJsonObject();
        return call(cb -> OrderApi.getInstance().placeOrder(order, cb)).getJSONObject("data").getString("id");
    }

    /** One of the app's calls, its answer waited for on the main looper. */
    static JSONObject call(Consumer<ApiCallback<Object>> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                answer.set(data);
            }

            @Override
            public void onError(Object error) {
                answer.set(new AssertionError("refused: " + error));
            }
        });
        idleUntil(() -> answer.get() != null);
        if (answer.get() instanceof AssertionError) {
            throw (AssertionError) answer.get();
        }
        return (JSONObject) answer.get();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
