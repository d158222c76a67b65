package app.http.call;

import org.jetbrains.annotations.NotNull;

import zm.m_2;

public final class CallWrappersKt {
    // Wraps the call so that its response exposes the given content
    @NotNull
    public static final em.b_2 wrapWithContent(@NotNull em.b_2 call, @NotNull m_2 content) {
        // The wrapper reuses the original call's context instead of creating its own.
        dm.d_2 callContext = call.b();
        return new WrappedRequestCall(callContext, content, call);
    }

}
