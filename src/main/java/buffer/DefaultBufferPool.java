/*
 * Pool that allocates a fresh heap buffer on every alloc and keeps nothing on free, so no buffer
 * is ever reused.
 */
package buffer;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class DefaultBufferPool implements ByteBufferPool {

    @NotNull
    public static final DefaultBufferPool INSTANCE = new DefaultBufferPool();

    @Override // buffer.ByteBufferPool
    public final void free(@NotNull ByteBuffer instance) {
        // Only checks for null; the buffer is not stored.
        Intrinsics.checkNotNullParameter(instance, "instance");
    }

    @Override // buffer.ByteBufferPool
    @NotNull
    public final ByteBuffer alloc(int i) {
        // ByteBuffer.allocate throws IllegalArgumentException for a negative size.
        ByteBuffer buffer = ByteBuffer.allocate(i);
        Intrinsics.checkNotNullExpressionValue(buffer, "allocate(size)");
        Buffers.Marker marker = Buffers.DEFAULT_POOL;
        return buffer;
    }
}
