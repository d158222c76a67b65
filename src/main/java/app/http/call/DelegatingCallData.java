/*
 * Supplies the request side of a wrapped call. WrappedRequestCall passes itself and the original
 * call's request, so the URL, method, headers, attributes, body and coroutine context stay those
 * of the original request while the call points at the wrapper.
 */
package app.http.call;

import org.jetbrains.annotations.NotNull;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequest;
import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.Attributes;

import kotlin.coroutines.CoroutineContext;

/**
 * Forwards every accessor except getCall to delegate; getCall returns the call argument, which is
 * the only state of its own.
 */
public final class DelegatingCallData implements HttpRequest {
    public final HttpRequest delegate;
    /**
     * This is kept apart from delegate so the request names the wrapper as its call. The
     * delegate's own getCall is never consulted.
     */
    private final HttpClientCall call;

    public DelegatingCallData(@NotNull HttpClientCall call, @NotNull HttpRequest delegate) {
        this.call = call;
        this.delegate = delegate;
    }

    @Override
    @NotNull
    public final Url getUrl() {
        return this.delegate.getUrl();
    }

    @Override
    @NotNull
    public final Headers getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    @Override
    @NotNull
    public final HttpMethod getMethod() {
        return this.delegate.getMethod();
    }

    @Override
    @NotNull
    public final Attributes getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    @NotNull
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    @NotNull
    public final OutgoingContent getContent() {
        // The outgoing body is the original request's. Only the response body is replaced, and
        // that happens in ContentReplacingCall.
        return this.delegate.getContent();
    }
}
