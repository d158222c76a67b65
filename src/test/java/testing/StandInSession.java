package testing;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.api.CustomerApi;
import app.api.OrderApi;
import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SdkConfig;
import app.api.callback.SecurePreferences;
import app.core.AppCache;
import app.core.LanguageManager;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.network.ApiClient;
import backend.BackendServer;

import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's singletons set up as its Application does, pointed at the backend stand-in on this
 * machine, with the demo customer signed in.
 */
public final class StandInSession {
    private static BackendServer server;

    private StandInSession() {
    }

    public static String url() {
        // Valid only after start; until then the server field is null.
        return server.url();
    }

    /** Starts the stand-in (once) and sets up the app's singletons; returns the base URL. */
    public static String start() throws Exception {
        // The server is kept across calls, so records changed by one test remain for the next.
        if (server == null) {
            server = BackendServer.start();
        }
        Application app = RuntimeEnvironment.getApplication();
        TestKeyStore.install();
        SdkConfig.initialize(app, server.url(), "solo-app");
        // Only these three clients are cleared here, so their next use builds them at the new
        // settings.
        ApiClient.instance = null;
        CustomerApi.instance = null;
        OrderApi.instance = null;
        AppCache.instance = new AppCache(app);
        PreferencesStore.context = app;
        PreferencesStore.instance = new PreferencesStore(app);
        LanguageManager.instance = new LanguageManager(app);
        return server.url();
    }

    /** Signs the demo customer in as the app keeps it (token and customer record); returns its id. */
    public static String signIn() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The array carries the reply out of the callback; counting the latch down after the write
        // makes it visible to the thread that awaits.
        Object[] reply = new Object[1];
        ApiClient.getInstance().enqueue(ApiClient.getInstance().service.login(HeaderFactory.instance.getJsonHeaders(),
                new LoginBody("demo@example.com", "password123")), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                reply[0] = data;
                done.countDown();
            }

            @Override
            public void onError(Object error) {
                // An error releases the latch without storing a reply, leaving reply[0] null.
                done.countDown();
            }
        });
        // If no callback arrives within twenty seconds, the test fails with "no sign-in answer".
        assertTrue("no sign-in answer", done.await(20, TimeUnit.SECONDS));
        JSONObject data = ((JSONObject) reply[0]).getJSONObject("data");
        SecurePreferences.getInstance().setToken(data.getJSONObject("attributes").getString("token"));
        PreferencesStore.getInstance().setCustomer(AppUtils.getGson().fromJson(data.toString(), Customer.class));
        // Returns the customer's id from the reply's data record.
        return data.getString("id");
    }

    /** Posts to a _control path of the stand-in (what the restaurant's side does). */
    public static JSONObject control(String path, String json) throws Exception {
        // Each call opens a new connection; the body is sent as UTF-8 JSON and the answer is
        // parsed as one JSON object.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Waits until a view callback has run. */
    public static void await(CountDownLatch latch) throws InterruptedException {
        // The latch must reach zero within 20 seconds, or the test fails.
        assertTrue("no answer reached the view", latch.await(20, TimeUnit.SECONDS));
    }

    /** The concept and application records, as the start keeps them. */
    public static void loadConcept() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        ApiClient.getInstance().getApplication(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // The first included entry is taken as the concept without checking its type.
                    String concept = ((JSONObject) data).getJSONArray("included").getJSONObject(0).toString();
                    AppCache.getInstance().setConcept(new Concept().parse(new JSONObject(concept)));
                    String application = ((JSONObject) data).getJSONObject("data").toString();
                    AppCache.getInstance().setApplication(AppUtils.getGson().fromJson(application, com.ixravel.solosdk.api.models.objects.Application.class));
                    // The slider and menu ids as the splash keeps them (SplashPresenter2.ApplicationCallback).
                    AppCache.getInstance().setSliderId(String.valueOf(AppCache.getInstance().getApplication().getAttributes().getSliderId()));
                    AppCache.getInstance().setMenuId(String.valueOf(AppCache.getInstance().getApplication().getAttributes().getDefaultMenuId()));
                } catch (Exception e) {
                    // A parse failure is rethrown on the callback's thread before the latch is
                    // counted down, so the caller fails at the await timeout.
                    throw new IllegalStateException(e);
                }
                done.countDown();
            }

            @Override
            public void onError(Object error) {
                // An error releases the wait with nothing stored, so the concept and application
                // stay as they were.
                done.countDown();
            }
        });
        await(done);
    }

    /**
     * From here on the API answers on the main thread, as on a device, for the screens to come (the
     * clients made so far, by the sign-in and the concept's load, answered on their own threads).
     */
    public static void answersOnTheMainThread() {
        // Changes the executor on the shared Retrofit builder; clients already built keep their
        // old one, hence the drop that follows.
        app.api.callback.ApiClient.instance.retrofitBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        StandInApp.dropClients();
    }
}
