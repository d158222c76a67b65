/*
 * Rebuilds an HttpClientCall around the original call's request and response, with the response
 * body replaced by the given channel. CallWrappersKt.wrapWithContent creates it using the original
 * call's client.
 */
package app.http.call;

import org.jetbrains.annotations.NotNull;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;
import io.ktor.utils.io.ByteReadChannel;

public final class WrappedRequestCall extends HttpClientCall {
    public WrappedRequestCall(@NotNull HttpClient callContext, @NotNull ByteReadChannel content, @NotNull HttpClientCall originCall) {
        super(callContext);
        // Passing this before the constructor finishes lets both the request and the response
        // report the wrapper as their call.
        this.request = new DelegatingCallData(this, originCall.getRequest());
        this.response = new ContentReplacingCall(this, content, originCall.getResponse());
    }
}
