package app.interop.lambdas;

import app.interop.jobs.JobUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Completion handler: cancels the client's job only when it ended with a cause; normal completion
 * leaves it alone.
 */
public final class CoroutineCancelHandler extends Lambda implements Function1 {
	public final NetworkClient client;

	public CoroutineCancelHandler(NetworkClient client) {
		super(1);

		this.client = client;
	}

	@Override
	public Object invoke(Object cause) {

		Throwable it = (Throwable)cause;
		if(it != null) {
			JobUtils.cancel(this.client.job, null);
		}

		return Unit.INSTANCE;
	}
}
