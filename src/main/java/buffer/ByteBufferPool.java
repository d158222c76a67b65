/*
 * Contract for handing out ByteBuffers of a requested size and taking them back.
 */
package buffer;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public interface ByteBufferPool {
    void free(@NotNull ByteBuffer byteBuffer);

    @NotNull
    ByteBuffer alloc(int i);
}
