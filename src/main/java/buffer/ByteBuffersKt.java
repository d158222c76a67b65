/*
 * Kotlin-style extensions for ByteBuffer: one copies into a destination until it is full, and the
 * other cuts out a view of a byte range.
 */
package buffer;

import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class ByteBuffersKt {
    /**
     * Copies exactly destination.remaining() bytes, starting at offset i of the source, into the
     * destination at its position, then advances the destination's position by that count. For
     * example, position 2 and limit 10 copy source bytes i to i+7, and the position ends at 10.
     * The source's own position is never used or moved.
     */
    public static final void copyTo(@NotNull ByteBuffer copyTo, @NotNull ByteBuffer destination, int i) {
        Intrinsics.checkNotNullParameter(copyTo, "$this$copyTo");
        int remaining = destination.remaining();
        if (copyTo.hasArray() && !copyTo.isReadOnly() && destination.hasArray() && !destination.isReadOnly()) {
            int position = destination.position();
            System.arraycopy(copyTo.array(), copyTo.arrayOffset() + i, destination.array(), destination.arrayOffset() + position, remaining);
            ((Buffer) destination).position(position + remaining);
            return;
        }
        ByteBuffer src = copyTo.duplicate();
        ((Buffer) src).limit(remaining + i);
        ((Buffer) src).position(i);
        destination.put(src);
    }

    @NotNull
    public static final ByteBuffer slice(@NotNull ByteBuffer slice, int i, int i2) {
        Intrinsics.checkNotNullParameter(slice, "<this>");
        // The duplicate takes the position and limit changes, so the caller's buffer is untouched;
        // the slice covers i2 bytes from i and shares their content.
        ByteBuffer buffer = slice.duplicate();
        Intrinsics.checkNotNullExpressionValue(buffer, "");
        ((Buffer) buffer).position(i);
        ((Buffer) buffer).limit(i + i2);
        // Per ByteBuffer.slice, the result starts at position 0 with big-endian order, whatever
        // order the original had.
        ByteBuffer slice2 = buffer.slice();
        Intrinsics.checkNotNullExpressionValue(slice2, "");
        return slice2;
    }
}
