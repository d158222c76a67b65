/*
 * Property delegate that returns a value seeded by the constructor; it has no setter, so the value
 * changes only by writing the public field.
 */
package http;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class ReadOnlyDelegate
{
    public final Object initialValue;
    public Object value;
    
    public ReadOnlyDelegate(final Object initialValue) {
        this.initialValue = initialValue;
        this.value = initialValue;
    }
    
    /**
     * Rejects a null owner or property before returning the current value.
     */
    public final Object getValue(@NotNull final Object o, @NotNull final KProperty property) {
        Intrinsics.checkNotNullParameter(o, "thisRef");
        Intrinsics.checkNotNullParameter((Object)property, "property");
        return this.value;
    }
}
