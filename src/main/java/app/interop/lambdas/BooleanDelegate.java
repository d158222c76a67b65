/*
 * Holds one property value for delegated access: getValue returns the stored object and setValue
 * replaces it, each after rejecting a null owner or property.
 */
package app.interop.lambdas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class BooleanDelegate {
	/**
	 * Starts as Boolean false but is typed Object, so setValue accepts any value.
	 */
	public Object value = false;

	public BooleanDelegate() {
	}

	public final Object getValue(@NotNull Object thisRef, @NotNull KProperty property) {
		Intrinsics.checkNotNullParameter(thisRef, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");
		return this.value;
	}

	public final void setValue(@NotNull Object thisRef, @NotNull KProperty property, Object value) {
		Intrinsics.checkNotNullParameter(thisRef, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");
		this.value = value;
	}
}
