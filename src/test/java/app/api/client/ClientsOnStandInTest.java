/*
 * Robolectric tests that call the app's client singletons and request helpers the way screens do,
 * against one local BackendServer shared by every test, and check the answers that arrive through
 * callbacks. Each test queues its calls and then blocks on one Reply per call; a Reply records the
 * data, headers or error and releases a latch. Signed-in tests first log in and store the token in
 * SecurePreferences, and later account and order calls pick it up from there. The last test points
 * the SDK at a closed local port so that a connection failure reaches onError.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.ConceptApi;
import app.api.CustomerApi;
import app.api.MenuApi;
import app.api.OrderApi;
import app.api.StoreApi;
import app.api.callback.ApiCallback;
import app.api.callback.ApiResultCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SdkConfig;
import app.api.callback.SecurePreferences;
import app.api.requests.AccountApi;
import app.api.requests.StoreLookup;
import app.api.service.IncludedRatingsApi;
import app.network.ApiClient;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.StandInApp;
import testing.TestKeyStore;

/**
 * Each client role called as the app calls it, against the backend stand-in on this machine; the
 * answers come back through ResponseObserver to the app's callback types.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientsOnStandInTest {

    /**
     * Static and never stopped, so the server started by the first test serves every later test in
     * the class.
     */
    private static BackendServer server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        // Runs before every test. The refused-call test changes the base URL, and this step puts
        // the next test back on the local server.
        initialize(server.url());
    }

    private static void initialize(String baseUrl) {
        TestKeyStore.install();
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), baseUrl, "solo-app");
        // Dropping the cached clients lets the next getInstance calls build clients against the
        // base URL just set. The refused-call test depends on this to reach the closed port.
        StandInApp.dropClients();
    }

    /** A callback of both kinds that the test waits on. */
    static final class Reply implements ApiCallback<Object>, ApiResultCallback<Object> {
        /**
         * A count of one means the first callback releases the waiter. A later callback would
         * still overwrite the fields.
         */
        final CountDownLatch done = new CountDownLatch(1);
        Object data;
        Object error;
        Headers headers;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            done.countDown();
        }

        @Override
        public void onSuccess(Headers headers, Object data) {
            this.headers = headers;
            // Stores the headers and then delegates, so one answer counts down exactly once
            // whichever overload the client calls.
            onSuccess(data);
        }

        @Override
        public void onError(Object error) {
            this.error = error;
            done.countDown();
        }

        Reply await() throws InterruptedException {
            // Waits twenty seconds per reply, so a call that never answers fails with "no answer"
            // instead of hanging the run. Once released, await returns at once, so ok() may be
            // called again on the same Reply.
            assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
            return this;
        }

        JSONObject ok() throws InterruptedException {
            await();
            assertEquals(null, error);
            // Successful answers arrive as org.json JSONObjects. Any other payload type would fail
            // this cast.
            return (JSONObject) data;
        }
    }

    private static String signIn() throws Exception {
        Reply login = new Reply();
        ApiClient.getInstance().enqueue(ApiClient.getInstance().service.login(HeaderFactory.instance.getJsonHeaders(),
                new LoginBody("demo@example.com", "password123")), login);
        JSONObject customer = login.ok().getJSONObject("data");
        // The token is stored before returning, so every call made after signIn carries this
        // customer's token.
        SecurePreferences.getInstance().setToken(customer.getJSONObject("attributes").getString("token"));
        return customer.getString("id");
    }

    @Test
    public void accountCallsCarryTheSignedInCustomer() throws Exception {
        String customerId = signIn();

        Reply customer = new Reply();
        // These calls are queued without waiting and may complete in any order. A call is awaited
        // first only when a later call needs its answer.
        ApiClient.getInstance().getCustomer(customerId, customer);
        Reply created = new Reply();
        AccountApi.getInstance().createAddress(new CreateCustomerAddressBody("", "Home", "", "", "", "", "",
                "Olaya Street", "24.69", "46.68", "966500000001", "12", ""), customerId, created);
        // Awaited before the listing call, so the list is fetched after the new address exists.
        created.ok();
        Reply addresses = new Reply();
        AccountApi.getInstance().getAddresses(customerId, addresses);
        Reply device = new Reply();
        CustomerApi.getInstance().registerDevice("push-token", "install-1", "966500000001", customerId, device);
        // The locale update needs the device id from registration, so this reply is awaited before
        // it is sent.
        String deviceId = device.ok().getJSONObject("data").getString("id");
        Reply locale = new Reply();
        CustomerApi.getInstance().updateDeviceLocale(deviceId, "en-us", locale);
        Reply orders = new Reply();
        // Order history goes through the AuthApiClient built for orders, not through ApiClient.
        AuthApiClient<app.api.service.ApiService> ordersClient = AuthApiClient.getOrdersInstance();
        ordersClient.enqueue(ordersClient.service.getOrders(HeaderFactory.instance.getJsonHeaders(), customerId, "1", "1"), orders);

        assertEquals("demo@example.com", customer.ok().getJSONObject("data").getJSONObject("attributes").getString("email"));
        assertEquals("Home", addresses.ok().getJSONArray("data").getJSONObject(0).getJSONObject("attributes").getString("label"));
        assertEquals("install-1", locale.ok().getJSONObject("data").getJSONObject("attributes").getString("device-id"));
        // A second ok() on the same Reply returns at once because its latch is already at zero.
        assertEquals("en-us", locale.ok().getJSONObject("data").getJSONObject("attributes").getString("locale"));
        assertNotNull(orders.ok().getJSONArray("data"));
    }

    @Test
    public void orderIsPricedPlacedAndFollowed() throws Exception {
        signIn();
        // The same JsonObject is priced and then placed. The item is sent at price 0, and the
        // totals below show that the backend applies its own price.
        JsonObject order = JsonParser.parseString("{\"type\":\"pickup\",\"location\":\"13\",\"payment\":{\"method\":\"cash\"},"
                + "\"items\":[{\"id\":\"103\",\"price\":0,\"quantity\":4,\"modifiers\":[]}]}").getAsJsonObject();

        Reply totals = new Reply();
        OrderApi.getInstance().calculateTotals(order, totals);
        Reply placed = new Reply();
        // placeOrder must return a non-null value; the answer itself still arrives through the
        // Reply.
        assertNotNull(OrderApi.getInstance().placeOrder(order, placed));
        // The placed order's id feeds the three follow-up calls, so this reply is awaited before
        // they are made.
        String orderId = placed.ok().getJSONObject("data").getString("id");
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        Reply statuses = new Reply();
        request.enqueue(request.service.getOrderStatuses(HeaderFactory.instance.getJsonHeaders(), orderId, "1"), statuses);
        Reply topics = new Reply();
        request.fetchRatings(orderId, topics);
        Reply feedback = new Reply();
        // Feedback goes through a raw Rx service subscribed with BaseApi.ResponseObserver, the
        // adapter that turns answers into callbacks. The cast makes the observer see Reply as an
        // ApiCallback.
        app.api.callback.ApiClient.instance.createService(IncludedRatingsApi.class)
                .getOrderFeedback(HeaderFactory.instance.getJsonHeaders(), orderId, "ratings")
                .subscribe(new BaseApi.ResponseObserver((ApiCallback<Object>) feedback));

        // four colas at 6, plus 15% VAT
        assertEquals(27.6, totals.ok().getDouble("total"), 0.001);
        // The colas come to 24, plus 3.6 VAT, giving 27.6, and the placed order's total must match
        // the quote.
        assertEquals(27.6, placed.ok().getJSONObject("data").getJSONObject("attributes").getDouble("total"), 0.001);
        assertTrue(statuses.ok().getJSONArray("data").length() > 0);
        assertTrue(topics.ok().getJSONArray("data").length() > 0);
        assertNotNull(feedback.ok().get("data"));
    }

    @Test
    public void startReadsTheApplicationMenuFileStoresAndContent() throws Exception {
        Reply application = new Reply();
        // The application record carries menu-ref, the path of the menu file that the next call
        // fetches.
        ApiClient.getInstance().getApplication(application);
        JSONObject attributes = application.ok().getJSONObject("data").getJSONObject("attributes");
        Reply menu = new Reply();
        // Fetched through the generic get with a timestamp query. The last-modified header is kept
        // because Reply stores headers in the two-argument onSuccess.
        CustomerApi.getInstance().get(attributes.getString("menu-ref") + "?timestamp=1", menu);
        Reply categories = new Reply();
        MenuApi.getInstance().enqueue(MenuApi.getInstance().service.getCategories("1", HeaderFactory.instance.getJsonHeaders()), categories);
        Reply status = new Reply();
        // Asks for store 13's status at a fixed local date and time.
        new StoreApi().fetchStoreStatus("13", "2026-01-01 12:00", status);
        Reply integration = new Reply();
        PaymentGatewayManager.getInstance().fetchIntegration("checkout", integration);
        Reply sliders = new Reply();
        PaymentGatewayManager.getInstance().enqueue(PaymentGatewayManager.getInstance().service.getSliders(HeaderFactory.instance.getJsonHeaders()), sliders);
        // execute() runs on this thread instead of through a callback, and the backend answers
        // with store 11 for these coordinates.
        Store delivering = StoreLookup.service.getStoreByCoordinates(24.6905, 46.6853).execute().body().getData();

        assertEquals("concept", application.ok().getJSONArray("included").getJSONObject(0).getString("type"));
        // Checks the header that the menu answer carried, then the body through ok().
        assertNotNull(menu.await().headers.get("last-modified"));
        assertTrue(menu.ok().getJSONArray("data").length() > 0);
        assertTrue(categories.ok().getJSONArray("data").length() > 0);
        assertEquals("13", status.ok().getJSONObject("data").getString("id"));
        assertEquals("checkout", integration.ok().getJSONObject("data").getJSONObject("attributes").getString("gateway"));
        assertTrue(sliders.ok().getJSONArray("data").length() > 0);
        assertEquals("11", delivering.getId());
        // The concept is looked up by its key and must come back with that same key.
        assertEquals("demo-kitchen", ConceptApi.service.getConcept("demo-kitchen").execute().body().getData().getAttributes().getKey());
    }

    @Test
    public void errorAnswersAndRefusedCallsReachOnError() throws Exception {
        Reply unknown = new Reply();
        // An unknown gateway gets an error body from the backend. It reaches onError as a parsed
        // JSONObject, and data stays null.
        PaymentGatewayManager.getInstance().fetchIntegration("none", unknown);
        assertEquals("integration_not_found", ((JSONObject) unknown.await().error).getJSONObject("error").getString("code"));
        assertEquals(null, unknown.data);
        Reply noOrder = new Reply();
        // Order 0 does not exist, so the feedback call also ends in onError with an error object.
        app.api.callback.ApiClient.instance.createService(IncludedRatingsApi.class)
                .getOrderFeedback(HeaderFactory.instance.getJsonHeaders(), "0", "ratings")
                .subscribe(new BaseApi.ResponseObserver((ApiCallback<Object>) noOrder));
        assertTrue(((JSONObject) noOrder.await().error).has("error"));

        int closedPort;
        // Port 0 lets the OS pick a free port, and closing the socket when the try block ends
        // leaves nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The new base URL, together with dropClients, sends the next getInstance call to that
        // closed port.
        initialize("http://127.0.0.1:" + closedPort + "/");
        Reply refused = new Reply();
        ApiClient.getInstance().getApplication(refused);

        // With no HTTP answer at all, onError receives the ConnectException itself instead of a
        // JSON body.
        assertTrue(refused.await().error instanceof ConnectException);
        assertEquals(null, refused.data);
    }
}
