/*
 * Holds a fixed set of the GET and HEAD methods, plus a test that matches exactly the five
 * redirect status codes 301, 302, 303, 307 and 308.
 */
package http;

import io.ktor.http.HttpMethod;
import io.ktor.http.HttpStatusCode;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class ProtocolSets
{
    @NotNull
    public static final Set<HttpMethod> supportedProtocols;
    
    public static final boolean isRetryableStatus(final HttpStatusCode status) {
        // Only the numeric code is compared, so the status description plays no part; for example
        // 303 gives true and 304 gives false.
        final int value = status.getValue();
        return value == HttpStatusCode.Companion.getMovedPermanently().getValue() || value == HttpStatusCode.Companion.getFound().getValue() || value == HttpStatusCode.Companion.getTemporaryRedirect().getValue() || value == HttpStatusCode.Companion.getPermanentRedirect().getValue() || value == HttpStatusCode.Companion.getSeeOther().getValue();
    }
    
    static {
        supportedProtocols = kotlin.collections.SetsKt.setOf(new HttpMethod[] { HttpMethod.Companion.getGet(), HttpMethod.Companion.getHead() });
    }
}
