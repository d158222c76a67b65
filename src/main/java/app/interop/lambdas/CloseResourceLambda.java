/*
 * One-argument callback that closes the captured resource each time it is invoked; the Throwable
 * cause it receives is cast but not used.
 */
package app.interop.lambdas;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseResourceLambda extends Lambda implements Function1 {
	public final Closeable resource;

	public CloseResourceLambda(Closeable resource) {
		super(1);
		this.resource = resource;
	}

	@Override
	public Object invoke(Object cause) {
		try {
			Throwable it = (Throwable)cause;
			this.resource.close();
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			// Any failure from close(), including a checked IOException, reaches the caller
			// unchanged rather than wrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception from close() without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
