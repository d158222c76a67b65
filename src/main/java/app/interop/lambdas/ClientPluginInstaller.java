package app.interop.lambdas;

import io.ktor.client.HttpClient;
import io.ktor.client.features.DefaultTransformKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Install block for the client: the default transformers, one interceptor on the request pipeline
 * and two on the response pipeline.
 */
public final class ClientPluginInstaller extends Lambda implements Function1 {
	public static final ClientPluginInstaller INSTANCE = new ClientPluginInstaller();

	public ClientPluginInstaller() {
		super(1);
	}

	@Override
	public Object invoke(Object receiver) {
		HttpClient client = (HttpClient)receiver;
		Intrinsics.checkNotNullParameter(client, "$this$install");
		DefaultTransformKt.defaultTransformers(client);
		return Unit.INSTANCE;
	}
}
