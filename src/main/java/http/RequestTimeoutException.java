/*
 * Cancellation exception for an expired request timeout, whose message names the request URL and
 * the timeout taken from the request's timeout capability.
 */
package http;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.client.features.HttpTimeout;
import io.ktor.client.request.HttpRequestBuilder;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class RequestTimeoutException extends CancellationException
{
    public RequestTimeoutException(@NotNull final HttpRequestBuilder request) {
        // The message is computed in a static helper because it has to be ready before the
        // superclass constructor runs.
        super(buildMessage(request));
    }
    
    private static String buildMessage(@NotNull final HttpRequestBuilder request) {
        Intrinsics.checkNotNullParameter((Object)request, "request");
        final StringBuilder sb = new StringBuilder();
        sb.append("Request timeout has expired [url=");
        sb.append(request.getUrl().buildString());
        sb.append(", request_timeout=");
        sb.append(requestTimeoutValue(request));
        sb.append(" ms]");
        // For example, a 5000 ms timeout gives "Request timeout has expired [url=<url>,
        // request_timeout=5000 ms]".
        return sb.toString();
    }
    
    private static final Object requestTimeoutValue(@NotNull final HttpRequestBuilder request) {
        // The cast throws if the capability is anything other than the timeout configuration.
        final HttpTimeout.HttpTimeoutCapabilityConfiguration config = (HttpTimeout.HttpTimeoutCapabilityConfiguration) request.getCapabilityOrNull(HttpTimeout.Feature);
        Object c = null;
        if (config != null) {
            c = config.getRequestTimeoutMillis();
        }
        Object o = c;
        // Falls back to the word unknown when the capability is absent or its timeout is null,
        // giving request_timeout=unknown ms.
        if (c == null) {
            o = "unknown";
        }
        return o;
    }
}
