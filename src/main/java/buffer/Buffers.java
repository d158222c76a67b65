/*
 * Static ByteBuffer helpers: a shared empty buffer, and bulk copies between buffers by explicit
 * offsets. Both copy paths leave the caller's position and limit unchanged on source and
 * destination. Copies use a direct array copy when both buffers expose writable backing arrays,
 * and otherwise copy through duplicates. The long-argument variant checks each value against
 * Integer.MAX_VALUE before narrowing to the int version.
 */
package buffer;

import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.jetbrains.annotations.NotNull;

public final class Buffers {
    @NotNull
    public static final Marker DEFAULT_POOL = new Marker();

    @NotNull
    public static final ByteBuffer EMPTY_BUFFER;

    public static final class Marker {
    }

    static {
        // Zero-capacity big-endian buffer built once in the static initializer and shared.
        ByteBuffer order = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);
        Intrinsics.checkNotNullExpressionValue(order, "allocate(0).order(ByteOrder.BIG_ENDIAN)");
        EMPTY_BUFFER = order;
    }

    /**
     * Copies i2 bytes from offset i of the source to offset i3 of the destination. For example,
     * i=4, i2=3, i3=0 copies source bytes 4 to 6 into destination bytes 0 to 2.
     */
    public static final void copyBytes(ByteBuffer byteBuffer, @NotNull ByteBuffer destination, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(byteBuffer, "arg0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        if (byteBuffer.hasArray() && destination.hasArray() && !byteBuffer.isReadOnly() && !destination.isReadOnly()) {
            // Offsets are added to arrayOffset, so buffers that are slices of a larger array copy
            // from the right place.
            System.arraycopy(byteBuffer.array(), byteBuffer.arrayOffset() + i, destination.array(), destination.arrayOffset() + i3, i2);
            return;
        }
        // Duplicates carry the copy, so moving their position and limit does not touch the
        // caller's buffers.
        ByteBuffer src = byteBuffer.duplicate();
        ((Buffer) src).position(i);
        ((Buffer) src).limit(i + i2);
        ByteBuffer dest = destination.duplicate();
        ((Buffer) dest).position(i3);
        dest.put(src);
    }

    public static final void copyBytesLong(ByteBuffer byteBuffer, @NotNull ByteBuffer destination, long j, long j2, long j3) {
        Intrinsics.checkNotNullParameter(byteBuffer, "arg0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Each argument must be below 2147483647; that exact value is also rejected, and a failing
        // check throws before anything is copied.
        if (j >= 2147483647L) {
            io.ktor.utils.io.core.internal.NumbersKt.failLongToIntConversion(j, "offset");
            throw null;
        } else if (j2 >= 2147483647L) {
            io.ktor.utils.io.core.internal.NumbersKt.failLongToIntConversion(j2, "length");
            throw null;
        } else if (j3 < 2147483647L) {
            copyBytes(byteBuffer, destination, (int) j, (int) j2, (int) j3);
        } else {
            io.ktor.utils.io.core.internal.NumbersKt.failLongToIntConversion(j3, "destinationOffset");
            throw null;
        }
    }

    @NotNull
    public static final ByteBuffer slice(ByteBuffer byteBuffer, int i, int i2) {
        Intrinsics.checkNotNullParameter(byteBuffer, "arg0");
        // Returns a view that shares content with the argument; see ByteBuffersKt.slice.
        return ByteBuffersKt.slice(byteBuffer, i, i2);
    }
}
