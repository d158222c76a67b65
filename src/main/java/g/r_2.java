/*
 * Holds one object in field a and reuses it across several unrelated interface roles, so which
 * methods work depends on what the chosen constructor stored. The int constructor picks a UPC-A
 * encoder, a month-and-year formatter or an empty deque. Other constructors store a count-one
 * latch, a view group's overlay, a buffer slice, a settings file, a byte wrapper or the given
 * value. Each method casts a to the type it expects, so calling a method that does not match the
 * stored object throws ClassCastException.
 */
package g;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import dd.h0_2;
import dd.y_2;

import java.io.File;
import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import mb.o4_2;

import org.json.JSONObject;
import org.threeten.bp.format.DateTimeFormatter;

import ta.k_2;

public final class r_2 implements ka.o_2, qb.c_2, y_2, h0_2, kd.c_2, kd.b_2, ng.g_2, eh.c_2 {
    public final Object a;

    /**
     * Kind 13 gives the encoder used by c and kind 14 the formatter used by e; any other value,
     * such as 0, gives an empty ArrayDeque.
     */
    public r_2(int kind) {
        switch (kind) {
            case 13:
                this.a = new sg.j_2();
                return;
            case 14:
                this.a = DateTimeFormatter.ofPattern("LLLL yyyy");
                return;
            default:
                this.a = new ArrayDeque<>();
                return;
        }
    }

    /**
     * Writes the stored request into a parcel after the service's interface token: 0 alone for
     * null, or 1 followed by the parcelled request. It then sends it as a one-way transaction with
     * code 1 and no reply parcel, and completes the result source with null. The parcel is
     * recycled in finally even if transact throws, and any throwable is rethrown unchecked.
     */
    @Override
    public final void a(Object client, Object result) {
        try {
            la.t_2 request = (la.t_2) this.a;
            wa.a_2 service = (na.a_2) ((na.d_2) client).t();
            qb.m_2 source = (qb.m_2) result;
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.c);
            int marker = ya.a_2.a;
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            try {
                service.b.transact(1, data, (Parcel) null, 1);
            } finally {
                data.recycle();
            }
            source.b((Object) null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With kind 14 a date prints as its standalone full month name and four-digit year.
     */
    @Override
    public final CharSequence e(dh.b_2 date) {
        return ((DateTimeFormatter) this.a).format(date.a);
    }

    /**
     * Stores the value, notifies each queued listener once and then empties the queue, so the same
     * listeners are not notified again by a later call; field b is reset to null last.
     */
    public final void h(ta.c_2 value) {
        ((ta.a_2) this.a).a = value;
        Iterator iterator = ((ta.a_2) this.a).c.iterator();
        while (iterator.hasNext()) {
            k_2 listener = (k_2) iterator.next();
            ta.c_2 current = ((ta.a_2) this.a).a;
            listener.b();
        }
        ((ta.a_2) this.a).c.clear();
        ((ta.a_2) this.a).b = null;
    }

    /**
     * Returns null when the file is missing or when reading or parsing fails, logging an error
     * only in the failure case. The close helper in finally receives a null stream when the file
     * was absent.
     */
    public final JSONObject i() {
        // Level 3 is Log.DEBUG and 2 is Log.VERBOSE, so these messages only appear when the tag is
        // enabled at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject settings = null;
        FileInputStream stream = null;
        try {
            File file = (File) this.a;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                stream = new FileInputStream(file);
                settings = new JSONObject(re.e_2.m(stream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            re.e_2.a(stream, "Error while closing settings cache file.");
        }
        return settings;
    }

    public r_2(Object value) {
        this.a = value;
    }

    public r_2(ta.b_2 value) {
        // Rejects null here rather than failing later when a method dereferences the value.
        Objects.requireNonNull(value, "null reference");
        this.a = value;
    }

    /**
     * Count 1 means the first call to b or onSuccess releases waiters; further countDown calls
     * have no effect.
     */
    public r_2() {
        this.a = new CountDownLatch(1);
    }

    public r_2(ViewGroup viewGroup) {
        this.a = viewGroup.getOverlay();
    }

    /**
     * The slice starts at the caller's current position and has its own position and limit, so the
     * changes d makes do not move the caller's buffer.
     */
    public r_2(ByteBuffer byteBuffer) {
        this.a = byteBuffer.slice();
    }

    public r_2(o4_2 value) {
        this.a = value;
    }

    public r_2(we.e_2 files) {
        this.a = files.b("com.crashlytics.settings.json");
    }

    /**
     * A non-null access object is a required precondition even though only the bytes are stored.
     */
    public static r_2 g(byte[] bytes, jo.a_2 access) {
        Objects.requireNonNull(access, "SecretKeyAccess required");
        return new r_2(de.a_2.a(bytes));
    }

    @Override
    public final void b(Exception exception) {
        ((CountDownLatch) this.a).countDown();
    }

    /**
     * UPC-A is encoded as EAN-13 with a leading 0, e.g. the twelve digits 036000291452 become
     * 0036000291452; any other format throws IllegalArgumentException.
     */
    @Override
    public final pg.b_2 c(String contents, ng.a_2 format, Map hints) {
        if (format == ng.a_2.UPC_A) {
            return ((sg.j_2) this.a).c("0" + contents, ng.a_2.EAN_13, hints);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }

    /**
     * Feeds the bytes from offset to offset plus size into every digest, e.g. offset 10 and size 4
     * set limit 14 and position 10, giving a 4-byte slice. Limit and position are changed under a
     * lock on the buffer so concurrent calls cannot interleave. The slice has its own position, so
     * the digests run outside the lock.
     */
    @Override
    public final void d(MessageDigest[] digests, long offset, int size) {
        ByteBuffer slice;
        synchronized ((ByteBuffer) this.a) {
            ByteBuffer buffer = (ByteBuffer) this.a;
            int start = (int) offset;
            // The limit is set first: a position past the limit left by the previous call throws.
            ((Buffer) (ByteBuffer) this.a).limit(start + size);
            ((Buffer) buffer).position(start);
            slice = ((ByteBuffer) this.a).slice();
        }
        // Each update advances the slice's position to its end, so it is rewound to 0 before each
        // digest.
        for (MessageDigest digest : digests) {
            ((Buffer) slice).position(0);
            digest.update(slice);
        }
    }

    public final void f(View view) {
        ((ViewGroupOverlay) this.a).add(view);
    }

    public final void j(View view) {
        ((ViewGroupOverlay) this.a).remove(view);
    }

    public final int k() {
        return ((de.a_2) this.a).a.length;
    }

    /**
     * True only when the wrapped value's i() holds and its tag is loggable at DEBUG.
     */
    public final boolean l() {
        return ((o4_2) this.a).i() && Log.isLoggable(((o4_2) this.a).b().x(), 3);
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.a).countDown();
    }

    /**
     * Ignores the task and passes a fresh copy of the stored collection, so later changes to that
     * collection do not reach the list handed on.
     */
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        ArrayList list = new ArrayList<>();
        list.addAll((Collection) this.a);
        return qb.o_2.e(list);
    }

    /**
     * The slice's capacity equals the bytes that remained in the source buffer when the slice was
     * made.
     */
    @Override
    public final long zza_3() {
        return ((ByteBuffer) this.a).capacity();
    }

    /**
     * Creates a new jd.j_2 on every call from the Context supplied by the wrapped provider.
     */
    @Override
    public final Object zza() {
        Context context = (Context) ((h0_2) this.a).zza();
        return new jd.j_2(context);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
