package http;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.ExceptionsKt;

import kotlin.jvm.functions.Function1;

public final class EngineFailureHandler extends Lambda implements Function1 {

    public final CompletableJob job;

    public EngineFailureHandler(CompletableJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // A non-null cause reaches the job wrapped with the message "Engine failed". A null cause
        // completes the job instead.
        if (th != null) {
            this.job.cancel(ExceptionsKt.CancellationException("Engine failed", th));
        } else {
            this.job.complete();
        }
        return Unit.INSTANCE;
    }
}
