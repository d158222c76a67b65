/*
 * Tests the payment SDK's web flow against a local HTTP server that records every request and
 * answers each one with the same successful payment reply. startServer points Environment at that
 * server with separate api and embed bases, so the loaded URL and the request log can be asserted
 * exactly. The first test runs from startPaymentFlow through PaymentActivity's page and redirect
 * to the launcher's PaymentStatus. The second checks which redirect URLs make BaseViewModel ask
 * for the status.
 */
package com.peldalio.sdk.android.payment;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.peldalio.sdk.android.BaseViewModel;
import com.peldalio.sdk.android.PeldaLio;
import com.peldalio.sdk.android.R;
import com.peldalio.sdk.android.ResultType;
import com.peldalio.shared.util.Environment;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentFlowTest {
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the method and path are logged, so query strings are not part of the compared
            // request.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] body = ("{\"data\": {\"state\": \"SUCCESS\", \"intent\": {\"id\": \"pi_1\", \"amount\": 25.5},"
                    + " \"transaction\": {\"id\": \"tx_1\", \"status\": \"paid\"}}}").getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the byte length of the UTF-8 body, which is what the header must
            // carry.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Environment.setUrls(base + "api/", base + "embed/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void statusFromTheRedirectReachesTheLauncher() throws Exception {
        // The host is only created at first, because androidx requires registerForActivityResult
        // before the activity starts; start and resume follow.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).create();
        AtomicReference<PaymentStatus> result = new AtomicReference<>();
        ActivityResultLauncher<Pair<String, ResultType>> launcher =
                host.get().registerForActivityResult(new PaymentResultContract(), result::set);
        host.start().resume();

        PeldaLio.INSTANCE.startPaymentFlow("pi_1", launcher, ResultType.CALLBACK);
        ShadowActivity.IntentForResult started = shadowOf(host.get()).getNextStartedActivityForResult();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        WebView page = payment.findViewById(R.id.payment_view);
        // The page URL is the embed base plus payment/ plus the intent id.
        assertEquals(base + "embed/payment/pi_1", shadowOf(page).getLastLoadedUrl());

        // The redirect to return?status=paid is handed to the page's client directly. The loop
        // then idles the main looper every 10 ms until the activity finishes, giving up after 10
        // seconds.
        page.getWebViewClient().shouldOverrideUrlLoading(page, base + "return?status=paid");
        for (long end = System.currentTimeMillis() + 10_000; !payment.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The finished activity's result code and intent go back to the host, whose
        // PaymentResultContract turns them into the value set on result.
        shadowOf(host.get()).receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());

        // Exactly one GET to the intent's path is expected, and tx_1 comes from that reply, not
        // from the paid in the redirect.
        assertEquals(List.of("GET /api/payments/intents/pi_1"), requests);
        assertTrue(result.get() instanceof PaymentStatus.Success);
        assertEquals("tx_1", ((PaymentStatus.Success) result.get()).getResult().getTransaction().getId());
    }

    @Test
    public void onlyARedirectWithAStatusAsksForTheStatus() {
        int[] asked = {0};
        // getStatus is overridden to count calls, so onStatusChanged is checked without any
        // network.
        BaseViewModel viewModel = new BaseViewModel() {
            @Override
            public void getStatus() {
                asked[0]++;
            }
        };
        // A null URL, the payment page itself and an empty status value must all leave getStatus
        // uncalled.
        viewModel.onStatusChanged(null);
        viewModel.onStatusChanged(base + "embed/payment/pi_1");
        viewModel.onStatusChanged(base + "return?status=");
        assertEquals(0, asked[0]);

        // A non-empty status, even failed, asks once and sets the loading state to true.
        viewModel.onStatusChanged(base + "return?status=failed");
        assertEquals(1, asked[0]);
        assertTrue(viewModel.getLoadingState().getValue());
    }
}
