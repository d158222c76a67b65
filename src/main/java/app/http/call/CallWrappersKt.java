package app.http.call;

import org.jetbrains.annotations.NotNull;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;
import io.ktor.utils.io.ByteReadChannel;

public final class CallWrappersKt {
    // Wraps the call so that its response exposes the given content
    @NotNull
    public static final HttpClientCall wrapWithContent(@NotNull HttpClientCall call, @NotNull ByteReadChannel content) {
        // The wrapper reuses the original call's client instead of creating its own.
        HttpClient callContext = call.getClient();
        return new WrappedRequestCall(callContext, content, call);
    }

}
