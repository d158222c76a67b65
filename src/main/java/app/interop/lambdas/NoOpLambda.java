/*
 * One-argument callback that only rejects a null receiver and returns Unit, exposed through a
 * shared INSTANCE.
 */
package app.interop.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function1 {
	public static final NoOpLambda INSTANCE = new NoOpLambda();

	public NoOpLambda() {
		super(1);
	}

	@Override
	public Object invoke(Object receiver) {
		Intrinsics.checkNotNullParameter(receiver, "$this$null");
		return Unit.INSTANCE;
	}
}
