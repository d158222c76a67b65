package http;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import tr.h_2;
import tr.w_2;

import kotlin.jvm.functions.Function1;

public final class EngineFailureHandler extends Lambda implements Function1 {

    public final w_2 job;

    public EngineFailureHandler(w_2 job) {
        super(1);
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // A non-null cause reaches the job wrapped with the message "Engine failed". A null cause
        // calls w0 instead.
        if (th != null) {
            this.job.i(h_2.a("Engine failed", th));
        } else {
            this.job.w0();
        }
        return Unit.INSTANCE;
    }
}
