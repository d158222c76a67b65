/*
 * Presents an HTTP response whose body is a supplied byte channel, while status, headers, protocol
 * version and timestamps come from the origin response. WrappedRequestCall builds it and passes
 * itself as the call, so the response points back to the wrapper rather than to the original call.
 */
package app.http.call;

import org.jetbrains.annotations.NotNull;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.date.GMTDate;
import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.CoroutineContext;

public final class ContentReplacingCall extends HttpResponse {
     @NotNull
     public final HttpClientCall call;
     @NotNull
     public final ByteReadChannel content;

     @NotNull
     public final HttpResponse origin;
     @NotNull
     public final CoroutineContext coroutineContext;

    public ContentReplacingCall(@NotNull HttpClientCall call, @NotNull ByteReadChannel content, @NotNull HttpResponse origin) {
        super();
        this.call = call;
        this.content = content;
        this.origin = origin;
        // getCoroutineContext() returns the context captured here rather than asking origin on each call.
        coroutineContext = this.origin.getCoroutineContext();
    }

    @Override
    @NotNull
    public final Headers getHeaders() {
        return this.origin.getHeaders();
    }

    @Override
    @NotNull
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    @NotNull
    public final ByteReadChannel getContent() {
        return this.content;
    }


    @Override
    @NotNull
    public final GMTDate getRequestTime() {
        return this.origin.getRequestTime();
    }

    @Override
    @NotNull
    public final GMTDate getResponseTime() {
        return this.origin.getResponseTime();
    }

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    @NotNull
    public final HttpStatusCode getStatus() {
        // Status comes from the origin unchanged, so a replaced body still reports the original
        // status code.
        return this.origin.getStatus();
    }

    @Override
    @NotNull
    public final HttpProtocolVersion getVersion() {
        return this.origin.getVersion();
    }

}
