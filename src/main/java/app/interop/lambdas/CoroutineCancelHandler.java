package app.interop.lambdas;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Completion handler: cancels the client's engine only when the client ended with a cause; normal
 * completion leaves it alone.
 */
public final class CoroutineCancelHandler extends Lambda implements Function1 {
	public final HttpClient client;

	public CoroutineCancelHandler(HttpClient client) {
		super(1);

		this.client = client;
	}

	@Override
	public Object invoke(Object cause) {

		Throwable it = (Throwable)cause;
		if(it != null) {
			CoroutineScopeKt.cancel(this.client.getEngine(), null);
		}

		return Unit.INSTANCE;
	}
}
