/*
 * Robolectric tests that build a plain Retrofit with Gson and RxJava2 adapters over one
 * BackendServer for the whole class. They call the service interfaces directly, without the app's
 * clients. Answers are read as raw bodies and parsed into Gson JSON, so success and error bodies
 * are checked the same way. The tests cover password login, the menu file, server-side pricing of
 * an order, and the realtime message that follows a status change.
 */
package app.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.types.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The service interfaces against the backend stand-in on this machine: real calls, answers
 * computed from the seed and from what was sent. (Robolectric for the realtime stand-in's log.)
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesOnStandInTest {

    private static BackendServer server;
    private static Retrofit retrofit;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once before all tests and stopped after them, so the tests share one server and
        // any orders or customers earlier tests created on it.
        server = BackendServer.start();
        retrofit = new Retrofit.Builder()
                .baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    /**
     * Returns a new mutable map on each call, so one test can add Authorization without it
     * reaching the others.
     */
    private static Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Solo-App", "solo-app");
        return headers;
    }

    private static JsonObject json(Response<ResponseBody> response) throws Exception {
        // A non-2xx answer puts its body in errorBody, so error answers parse the same way.
        // string() consumes the body, so each response can be read only once.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        return JsonParser.parseString(body.string()).getAsJsonObject();
    }

    @Test
    public void loginChecksThePasswordAndGivesAToken() throws Exception {
        ApiService service = retrofit.create(ApiService.class);

        // The password is one character off the account's, and the call still completes so it can
        // be judged by its status code.
        Response<ResponseBody> wrong = service.login(headers(), new LoginBody("demo@example.com", "password124")).execute();
        JsonObject customer = json(service.login(headers(), new LoginBody("demo@example.com", "password123")).execute())
                .getAsJsonObject("data");

        // A failed login comes back as a 401 with a JSON error code, not as an exception.
        assertEquals(401, wrong.code());
        assertEquals("invalid_credentials", json(wrong).getAsJsonObject("error").get("code").getAsString());
        assertEquals("verified", customer.getAsJsonObject("attributes").get("status").getAsString());
        assertFalse(customer.getAsJsonObject("attributes").get("token").getAsString().isEmpty());
    }

    @Test
    public void menuFileComesWithLastModifiedAndCategoriesHoldingTheirItems() throws Exception {
        // The full menu URL under the server's address is passed as the request URL, with a
        // timestamp query added.
        Response<ResponseBody> response = retrofit.create(MenuService.class)
                .getMenu(server.url() + "cdn/menus/1.json?timestamp=1").execute();

        assertTrue(response.isSuccessful());
        assertNotNull(response.headers().get("last-modified"));
        JsonObject menu = json(response);
        JsonArray categories = menu.getAsJsonArray("data");
        JsonObject burgers = categories.get(0).getAsJsonObject().getAsJsonObject("attributes");
        // The category id is compared as a long. The first category holds two items, and the six
        // modifier groups sit under included rather than inside the categories.
        assertEquals(1L, burgers.getAsJsonObject("category").get("id").getAsLong());
        assertEquals(2, burgers.getAsJsonArray("items").size());
        assertEquals(6, menu.getAsJsonObject("included").getAsJsonArray("modifierGroups").size());
    }

    @Test
    public void calculatedTotalsComeFromTheStorePriceModifiersFreeExtrasAndVat() throws Exception {
        // The price of 1 sent for each item is ignored: the backend prices from its own store and
        // modifier data, as the totals below show.
        JsonObject order = JsonParser.parseString("{\"type\":\"pickup\",\"location\":\"13\",\"items\":[{\"id\":\"101\","
                + "\"price\":1,\"quantity\":2,\"modifiers\":[{\"id\":\"303\",\"quantity\":1},{\"id\":\"304\",\"quantity\":2}]},"
                + "{\"id\":\"104\",\"price\":1,\"quantity\":1,\"modifiers\":[]}]}")
                .getAsJsonObject();

        JsonObject totals = json(retrofit.create(OrderService.class).calculateOrder(headers(), order).execute());

        // item 101 large costs its size's 29; two extra cheese at 2, the first one free; store 13 (open all
        // day) sells item 104 at 10
        assertEquals(31.0, totals.getAsJsonArray("items").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        assertEquals(10.0, totals.getAsJsonArray("items").get(1).getAsJsonObject().get("price").getAsDouble(), 0.001);
        // Two of item 101 at 31 make 62, and adding 10 for item 104 gives a subtotal of 72.
        assertEquals(72.0, totals.get("subtotal").getAsDouble(), 0.001);
        // Fifteen percent of 72 is 10.8, so the total is 72 + 10.8 = 82.8.
        assertEquals(10.8, totals.get("vat-amount").getAsDouble(), 0.001);
        assertEquals(82.8, totals.get("total").getAsDouble(), 0.001);
    }

    @Test
    public void createdOrderIsPricedAgainAndItsStatusChangesGoOutOnTheOrderChannel() throws Exception {
        Map<String, String> headers = headers();
        String token = json(retrofit.create(ApiService.class).login(headers, new LoginBody("demo@example.com", "password123"))
                .execute()).getAsJsonObject("data").getAsJsonObject("attributes").get("token").getAsString();
        // The token from a real login is sent as a Bearer header, so the create call is made as
        // the signed-in customer.
        headers.put("Authorization", "Bearer " + token);
        // The total of 1 in the body is not taken; the created order's total is worked out again.
        JsonObject order = JsonParser.parseString("{\"type\":\"pickup\",\"location\":\"13\",\"coupons\":[\"SAVE5\"],"
                + "\"payment\":{\"method\":\"cash\"},\"total\":1,\"items\":[{\"id\":\"103\",\"price\":0,\"quantity\":4,"
                + "\"modifiers\":[]}]}").getAsJsonObject();
        JsonObject created = json(retrofit.create(IncludedRatingsApi.class).createPayment(headers, order).execute())
                .getAsJsonObject("data");
        List<Message> updates = new ArrayList<>();
        // Subscribes to the update channel named from the order's id before the status changes, so
        // the publish is not missed.
        new AblyRealtime("test").channels.get("solo:merchant-1:order-" + created.get("id").getAsString() + ":update")
                .subscribe(updates::add);
        // Updates are counted straight after this call with no wait, so the message must reach the
        // listener before setOrderStatus returns.
        server.backend.setOrderStatus(created.get("id").getAsString(), "in-kitchen");

        // four colas at 6, less the 5 coupon, plus 15% VAT
        assertEquals(21.85, created.getAsJsonObject("attributes").get("total").getAsDouble(), 0.001);
        // 24 less 5 is 19, and 15 percent VAT adds 2.85, making 21.85. Exactly one message must
        // have been published.
        assertEquals(1, updates.size());
        // The message data is JSON text whose order object carries the new status code.
        JsonObject published = JsonParser.parseString(updates.get(0).data.toString()).getAsJsonObject().getAsJsonObject("order");
        assertEquals("in-kitchen", published.getAsJsonObject("order-status").get("code").getAsString());
    }
}
