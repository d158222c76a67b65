/*
 * Runs the given block with the value only when it is non-null; with null, the block is never
 * invoked.
 */
package app.ui;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class NullableUtils {
   public static final <T> void ifNotNull(@Nullable T value, @NotNull Function1<? super T, Unit> block) {
      if (value != null) {
         block.invoke(value);
      }

   }
}
