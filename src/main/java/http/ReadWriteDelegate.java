/*
 * Read-write property delegate whose current value starts as the constructor argument and is then
 * replaced by each setValue call, while initialValue keeps the first one.
 */
package http;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class ReadWriteDelegate
{
    /**
     * Assigned once and never touched by setValue, so it always reflects the constructor argument.
     */
    public final Object initialValue;
    public Object value;
    
    public ReadWriteDelegate(final Object initialValue) {
        this.initialValue = initialValue;
        this.value = initialValue;
    }
    
    public final Object getValue(@NotNull final Object o, @NotNull final KProperty property) {
        Intrinsics.checkNotNullParameter(o, "thisRef");
        Intrinsics.checkNotNullParameter((Object)property, "property");
        return this.value;
    }
    
    /**
     * Rejects a null owner or property; the new value itself may be null and is stored unchanged.
     */
    public final void setValue(@NotNull final Object o, @NotNull final KProperty property, final Object value) {
        Intrinsics.checkNotNullParameter(o, "thisRef");
        Intrinsics.checkNotNullParameter((Object)property, "property");
        this.value = value;
    }
}
