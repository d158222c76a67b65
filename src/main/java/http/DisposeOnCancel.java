/*
 * One-argument callback that disposes the handle it holds each time it is invoked and returns
 * Unit.
 */
package http;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.coroutines.DisposableHandle;

import kotlin.jvm.functions.Function1;

public final class DisposeOnCancel extends Lambda implements Function1 {

    public final DisposableHandle handle;

    public DisposeOnCancel(DisposableHandle handle) {
        super(1);
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast value is never read, so dispose runs the same for a null or a non-null cause.
        Throwable th = (Throwable) obj;
        this.handle.dispose();
        return Unit.INSTANCE;
    }
}
