/*
 * Installs a JVM-wide https handler whose connections answer Graph hosts locally and fail every
 * other https host, then initializes the Facebook SDK with fixed settings. The handler factory can
 * be set only once per JVM, so the installed flag guards it, while the SDK setup runs on every
 * call. Answer serves fixed JSON by path: a /me path gets an id and the current email field, and
 * anything else gets an empty object.
 */
package testing;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * The Facebook SDK's side for tests: its Graph requests (https) are answered here, on this
 * machine, the way the Graph API answers them: "me" with the signed-in person's e-mail, anything
 * else with an empty object. No request leaves the machine; other https addresses fail.
 */
public final class FakeGraph {

    /**
     * Volatile, so a test can change the e-mail carried by the next /me answer, even from another
     * thread.
     */
    public static volatile String email = "fb.person@example.com";
    private static boolean installed;

    private FakeGraph() {
    }

    public static synchronized void install(Context context) {
        if (!installed) {
            // URL.setURLStreamHandlerFactory throws if called a second time in one JVM, hence the
            // flag; returning null for other protocols keeps their default handlers.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return new Answer(url);
                }
            } : null);
            installed = true;
        }
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.setClientToken("client-token");
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);
        // sdkInitialize runs on every call, so a new context gets a ready SDK even when the
        // handler is already in place.
        FacebookSdk.sdkInitialize(context);
        // The manifest turns auto-init off so that no run reaches Facebook at start; with the
        // Graph answered here, the SDK is made ready as auto-init makes it on a device.
        FacebookSdk.fullyInitialize();
    }

    static final class Answer extends HttpURLConnection {
        private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

        Answer(URL url) {
            super(url);
        }

        private boolean graph() {
            // Graph hosts are those whose name starts with "graph."; every other https host fails
            // in connect.
            return url.getHost().startsWith("graph.");
        }

        @Override
        public void connect() throws IOException {
            if (!graph()) {
                throw new IOException("no network for " + url.getHost());
            }
        }

        @Override
        public OutputStream getOutputStream() {
            // The request body is collected here and never read.
            return sent;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            // Every Graph request gets 200, whatever it sent.
            return 200;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            String path = url.getPath();
            // A path ending in /me gets id 10001 and the current email; a path such as
            // /me/permissions gets {}.
            String body = path.endsWith("/me") ? "{\"id\":\"10001\",\"email\":\"" + email + "\"}" : "{}";
            return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public String getContentType() {
            return "application/json";
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
