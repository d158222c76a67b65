package app.http.call;

import org.jetbrains.annotations.NotNull;

import zm.m_2;

public final class WrappedRequestCall extends em.b_2 {
    public WrappedRequestCall(@NotNull dm.d_2 callContext, @NotNull m_2 content, @NotNull em.b_2 originCall) {
        super(callContext);
        this.b = new DelegatingCallData(this, originCall.c());
        // Passing this makes the replacing part report the wrapper as its call, not originCall.
        this.z = new ContentReplacingCall(this, content, originCall.d());
    }
}
