/*
 * Builds an OkHttp client whose TLS socket factory is tied to the platform's default X509 trust
 * manager, so certificate checks use the system trust store. The first X509TrustManager the
 * default factory returns feeds both the SSLContext and the OkHttp builder. Any checked or
 * unchecked failure along the way is rethrown wrapped in a RuntimeException.
 */
package app.net.ssl;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class TrustAllSslClientFactory {
    public static OkHttpClient createTrustAllClient() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the platform's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);

            X509TrustManager trustManager = null;
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            // Without an X509 manager there is nothing to hand to OkHttp below, so creation stops
            // here.
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());

            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            // OkHttp takes the trust manager together with the socket factory, so it must be the
            // same one given to the SSLContext above.
            clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);

            return clientBuilder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
