package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import app.analytics.AnalyticsHolder;
import app.analytics.tracking.AnalyticsTracker;
import app.api.CustomerApi;
import app.api.MenuApi;
import app.api.OrderApi;
import app.api.callback.SdkConfig;
import app.api.client.AuthApiClient;
import app.api.client.PaymentGatewayManager;
import app.api.requests.AccountApi;
import app.core.AppCache;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.network.ApiClient;
import backend.BackendServer;
import com.ixravel.solosdk.api.models.objects.Concept;

/**
 * The app's singletons pointed at the backend stand-in, as the app holds them after its start:
 * the SDK settings and clients, the caches, the language and the concept of the stand-in's
 * application. Replies reach their callbacks on the main looper, as on a device.
 */
public final class StandInApp {

    public static BackendServer server;

    private StandInApp() {
    }

    public static void start() throws Exception {
        // A fresh stand-in for every test, so what one test changes no other sees.
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start();
        // The key store goes in before SdkConfig.initialize, which needs it for the encrypted
        // preferences.
        TestKeyStore.install();
        Application context = RuntimeEnvironment.getApplication();
        SdkConfig.initialize(context, server.url(), "solo-app");
        Handler main = new Handler(Looper.getMainLooper());
        // Answers are posted to the main looper, which is why every helper below waits through
        // await instead of blocking the thread.
        app.api.callback.ApiClient.instance.retrofitBuilder.callbackExecutor(main::post);
        // Dropped after the new SDK settings, so the clients made next use the new server's URL.
        dropClients();
        // New cache, preferences, language and tracker instances over the same context, so no
        // value from an earlier test survives.
        AppCache.instance = new AppCache(context);
        PreferencesStore.context = context;
        PreferencesStore.instance = new PreferencesStore(context);
        LanguageManager.instance = new LanguageManager(context);
        AnalyticsHolder.tracker = new AnalyticsTracker(context);

        // Fetched directly rather than through the app's clients, so no client is built yet.
        JSONObject application = get("application");
        AppCache.getInstance().setApplication(AppUtils.getGson().fromJson(application.getJSONObject("data").toString(), com.ixravel.solosdk.api.models.objects.Application.class));
        JSONArray included = application.getJSONArray("included");
        for (int i = 0; i < included.length(); i++) {
            // Only included entries of type concept are used; with several, the last one wins, and
            // with none the concept stays unset.
            if ("concept".equals(included.getJSONObject(i).getString("type"))) {
                JSONObject attributes = included.getJSONObject(i).getJSONObject("attributes");
                AppCache.getInstance().setConcept(AppUtils.getGson().fromJson(attributes.toString(), Concept.class));
            }
        }
    }

    /** The API clients made anew on their next use, at the SDK settings of now. */
    public static void dropClients() {
        // Only the instance fields are cleared; a caller still holding an old client keeps the old
        // URL.
        ApiClient.instance = null;
        CustomerApi.instance = null;
        MenuApi.instance = null;
        OrderApi.instance = null;
        AccountApi.instance = null;
        PaymentGatewayManager.instance = null;
        AuthApiClient.ordersInstance = null;
    }

    /** An address saved for the signed-in customer, as the account screens save one. */
    public static void saveAddress(com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody address) throws InterruptedException {
        // A one-element array lets the anonymous callback set the flag that the await lambda
        // reads.
        boolean[] saved = new boolean[1];
        // The customer id comes from the stored customer, so this is run after signInDemo.
        AccountApi.getInstance().createAddress(address, PreferencesStore.getInstance().getCustomer().getId(), new app.api.callback.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                saved[0] = true;
            }

            @Override
            public void onError(Object error) {
            }
        });
        await(() -> saved[0]);
    }

    /**
     * Runs the main looper (its clock too, for delayed steps) until done holds, for at most 20
     * seconds; the replies arrive there.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 20 seconds of wall clock; each pass advances the looper's clock by 50 ms
        // and sleeps 10 ms so network threads can post. A reply posted with a 200 ms delay is
        // reached within about four passes.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            // If the condition is still false at the deadline, the test fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The seeded customer signed in: its token and record stored as after a sign-in. */
    public static void signInDemo() throws Exception {
        java.util.concurrent.atomic.AtomicReference<Object> reply = new java.util.concurrent.atomic.AtomicReference<>();
        ApiClient.getInstance().enqueue(ApiClient.getInstance().service.login(app.api.callback.HeaderFactory.instance.getJsonHeaders(),
                new com.ixravel.solosdk.api.models.requestbodies.LoginBody("demo@example.com", "password123")), new app.api.callback.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                reply.set(response);
            }

            @Override
            public void onError(Object error) {
                // Errors are stored too, so the wait ends; the code below then reads the reply as
                // a JSON object.
                reply.set(error);
            }
        });
        await(() -> reply.get() != null);
        JSONObject data = ((JSONObject) reply.get()).getJSONObject("data");
        // The token goes to the secure preferences and the customer record to the preferences
        // store, the two places a sign-in leaves them.
        app.api.callback.SecurePreferences.getInstance().setToken(data.getJSONObject("attributes").getString("token"));
        PreferencesStore.getInstance().setCustomer(AppUtils.getGson().fromJson(data.toString(), com.ixravel.solosdk.api.models.objects.Customer.class));
    }

    /** A provider's sign-in at the backend (1 Google, 4 Facebook), as the app sends it; its token is stored. */
    public static JSONObject providerLogin(int provider, String accessToken) throws Exception {
        java.util.concurrent.atomic.AtomicReference<Object> reply = new java.util.concurrent.atomic.AtomicReference<>();
        ApiClient.getInstance().enqueue(ApiClient.getInstance().service.loginWithGoogle(app.api.callback.HeaderFactory.instance.getJsonHeaders(),
                new com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody(provider, accessToken)), new app.api.callback.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                reply.set(response);
            }

            @Override
            public void onError(Object error) {
                reply.set(error);
            }
        });
        await(() -> reply.get() != null);
        JSONObject login = (JSONObject) reply.get();
        // The token is stored before the reply is returned, so the caller's next requests are
        // already signed in.
        app.api.callback.SecurePreferences.getInstance().setToken(login.getJSONObject("data").getJSONObject("attributes").getString("token"));
        return login;
    }

    /** The SMS code the stand-in sent the customer, read as the SMS side. */
    public static String smsCode(String customerId) throws Exception {
        // optString returns an empty value rather than throwing when the record has no sms-code.
        return get("_control/customers/" + customerId + "/codes").getJSONObject("data").optString("sms-code");
    }

    public static JSONObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestProperty("Solo-App", "solo-app");
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
