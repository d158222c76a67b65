package start;

import app.api.CustomerApi;
import app.api.MenuApi;
import app.api.OrderApi;
import app.api.callback.SdkConfig;
import app.api.client.AuthApiClient;
import app.api.client.PaymentGatewayManager;
import app.api.requests.AccountApi;
import app.errors.AppConfig;
import app.network.ApiClient;

import backend.BackendServer;

import java.io.IOException;

import network.ApiConstants;

import org.robolectric.RuntimeEnvironment;

/**
 * The backend stand-in for the tests of the start: one server for the run, and the app's base URL
 * setting pointed at it (what the Application does with app.baseUrl, done again here because the
 * test device's Application started before the server).
 */
final class StandIn {
    static BackendServer server;

    static BackendServer pointAppAtIt() throws IOException {
        if (server == null) {
            server = BackendServer.start();
        }
        ApiConstants.baseUrl = server.url();
        ApiConstants.cdnUrl = server.url() + "cdn/";
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), server.url(), AppConfig.getAppKey());
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        app.api.callback.ApiClient.instance.retrofitBuilder.callbackExecutor(main::post);
        ApiClient.instance = null;
        CustomerApi.instance = null;
        MenuApi.instance = null;
        OrderApi.instance = null;
        AccountApi.instance = null;
        PaymentGatewayManager.instance = null;
        AuthApiClient.ordersInstance = null;
        return server;
    }
}
