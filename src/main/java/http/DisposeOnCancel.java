package http;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import tr.x0_2;

import kotlin.jvm.functions.Function1;

public final class DisposeOnCancel extends Lambda implements Function1 {

    public final x0_2 handle;

    public DisposeOnCancel(x0_2 handle) {
        super(1);
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.handle.dispose();
        return Unit.INSTANCE;
    }
}
