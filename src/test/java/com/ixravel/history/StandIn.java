/*
 * Builds the signed-in state the history tests need and gives them two ways to wait. call turns a
 * callback-style request into a returned JSONObject, and idleUntil blocks on StandInApp.await and
 * then drains the main looper. signIn must run before anything else: it starts StandInApp, points
 * ApiConstants.baseUrl at that server, and stores the token before the requests that follow.
 */
package com.ixravel.history;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.OrderApi;
import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SecurePreferences;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.network.ApiClient;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import network.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import testing.StandInApp;

/**
 * The app pointed at the backend stand-in and signed in, as the splash and the sign-in leave it:
 * the application with its concept cached, the customer and the token stored.
 */
final class StandIn {
    /**
     * Assigned by signIn, and null until it has run; it is static, so each signIn replaces it.
     */
    static BackendServer server;

    private StandIn() {
    }

    static void signIn() throws Exception {
        StandInApp.start();
        server = StandInApp.server;
        // The base url is set before the first request, so the login below and every later call go
        // to this server.
        ApiConstants.baseUrl = server.url();
        // The token from data.attributes of the login answer is stored before the customer fetch
        // that follows it.
        JSONObject login = call(cb -> ApiClient.getInstance().enqueue(ApiClient.getInstance().service
                .login(HeaderFactory.instance.getJsonHeaders(), new LoginBody("demo@example.com", "password123")), cb));
        SecurePreferences.getInstance().setToken(login.getJSONObject("data").getJSONObject("attributes").getString("token"));
        String customerId = login.getJSONObject("data").getString("id");
        JSONObject customer = call(cb -> ApiClient.getInstance().getCustomer(customerId, cb));
        // The customer is mapped with the app's Gson into Customer, so the stored value has the
        // type PreferencesStore takes.
        PreferencesStore.getInstance().setCustomer(AppUtils.getGson().fromJson(customer.getJSONObject("data").toString(), Customer.class));
        // the concept with its id, which names the realtime channels
        JSONArray included = StandInApp.get("application?include=concept").getJSONArray("included");
        // Only entries of type 'concept' are parsed. If several appear, the last one is cached; if
        // none appear, no concept is cached.
        for (int i = 0; i < included.length(); i++) {
            if (included.getJSONObject(i).optString("type").equals("concept")) {
                AppCache.getInstance().setConcept(new Concept().parse(included.getJSONObject(i)));
            }
        }
    }

    /** Places an order as the checkout does; returns its id. */
    static String placeOrder(String json) throws Exception {
        // The order is parsed into Gson's JsonObject because OrderApi takes that type, while the
        // answer is read as org.json to get data.id.
        JsonObject order = JsonParser.parseString(json).getAsJsonObject();
        return call(cb -> OrderApi.getInstance().placeOrder(order, cb)).getJSONObject("data").getString("id");
    }

    /** One of the app's calls, its answer waited for on the main looper. */
    static JSONObject call(Consumer<ApiCallback<Object>> request) {
        // Holds the first answer of either kind, so one non-null check ends the wait for success
        // and error alike.
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                answer.set(data);
            }

            @Override
            public void onError(Object error) {
                // The error is wrapped, not thrown here, so it is raised on the caller's thread
                // once the wait ends.
                answer.set(new AssertionError("refused: " + error));
            }
        });
        idleUntil(() -> answer.get() != null);
        if (answer.get() instanceof AssertionError) {
            throw (AssertionError) answer.get();
        }
        // A success whose data is not a JSONObject fails this cast with a ClassCastException.
        return (JSONObject) answer.get();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    static void idleUntil(BooleanSupplier condition) {
        try {
            StandInApp.await(condition);
        } catch (InterruptedException e) {
            // Rethrowing as AssertionError spares every caller from declaring
            // InterruptedException.
            throw new AssertionError(e);
        }
        // The looper is idled after the condition holds, so tasks the answer posted have run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
