package http;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

/**
 * As a CancellationException, a timeout is handled by any code that treats cancellation specially.
 */
public final class RequestTimeoutException extends CancellationException
{
    public RequestTimeoutException(@NotNull final nm.d_2 request) {
        super(buildMessage(request));
    }
    
    private static String buildMessage(@NotNull final nm.d_2 request) {
        Intrinsics.checkNotNullParameter((Object)request, "request");
        final StringBuilder sb = new StringBuilder();
        sb.append("Request timeout has expired [url=");
        sb.append(request.a.b());
        sb.append(", request_timeout=");
        sb.append(requestTimeoutValue(request));
        sb.append(" ms]");
        return sb.toString();
    }
    
    private static final Object requestTimeoutValue(@NotNull final nm.d_2 request) {
        // The cast throws if b() returns anything other than a RequestTimeout.Config.
        final RequestTimeout.Config config = (RequestTimeout.Config) request.b();
        Object c = null;
        if (config != null) {
            c = config.getRequestTimeoutMillis();
        }
        Object o = c;
        // With no config or no value, the message reads "[url=…, request_timeout=unknown ms]".
        if (c == null) {
            o = "unknown";
        }
        return o;
    }
}
