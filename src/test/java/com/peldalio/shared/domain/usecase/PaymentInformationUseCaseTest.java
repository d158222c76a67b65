/*
 * Checks how the payment information use case turns a 404 error body into a PaymentState.Error. A
 * local server answers every request with the same error reply, Environment points both bases at
 * it, and the use case comes from PaymentInformationModule over a NetworkModule. The first value
 * of the flow is taken with runBlocking from Java, and the server is stopped in finally even when
 * an assert fails.
 */
package com.peldalio.shared.domain.usecase;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.peldalio.shared.di.NetworkModule;
import com.peldalio.shared.di.PaymentInformationModule;
import com.peldalio.shared.domain.model.PaymentState;
import com.peldalio.shared.util.Environment;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentInformationUseCaseTest {
    @Test
    public void serverErrorBodyBecomesTheErrorStateMessages() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"error\": {\"code\": 404, \"message\": \"Not found\", \"errors\":"
                    + " [{\"id\": \"no such intent\", \"hint\": \"check the id\", \"count\": 0}, \"plain\"]}}").getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Environment.setUrls(base, base);
        try {
            PaymentInformationUseCase useCase =
                    new PaymentInformationModule(new NetworkModule(Environment.Production, false)).getPaymentInformationUseCase();
            // FlowKt.first is a suspend function, so it is called with the continuation that
            // runBlocking passes in.
            PaymentState state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(useCase.getPaymentInformation("pi_9"), continuation));

            // An error object becomes one message, its id and hint joined by a comma and a space;
            // the plain string entry adds nothing to the list.
            assertEquals(List.of("no such intent, check the id"), ((PaymentState.Error) state).getErrors());
        } finally {
            server.stop(0);
        }
    }
}
