package app.interop.lambdas;

import app.interop.handlers.ClientRequestHandler;
import app.interop.handlers.ClientResponseHandler;
import app.interop.handlers.ClientSendHandler;
import app.interop.logging.ClientLogConfig;
import app.interop.pipeline.AttributeKey;
import app.interop.pipeline.PipelineAttributes;
import app.interop.plugins.ClientPluginConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Install block for the client: one interceptor on the request pipeline and two on the response
 * pipeline.
 */
public final class ClientPluginInstaller extends Lambda implements Function1 {
	public static final ClientPluginInstaller INSTANCE = new ClientPluginInstaller();

	public ClientPluginInstaller() {
		super(1);
	}

	@Override
	public Object invoke(Object receiver) {
		NetworkClient client = (NetworkClient)receiver;
		Intrinsics.checkNotNullParameter(client, "$this$install");
		PipelineAttributes requestPipeline = client.requestPipeline;
		ClientLogConfig.Companion logConfig = ClientLogConfig.Companion;
		requestPipeline.intercept(ClientLogConfig.KEY, new ClientSendHandler(null));
		PipelineAttributes responsePipeline = client.responsePipeline;
		ClientPluginConstants.Companion pluginConstants = ClientPluginConstants.Companion;
		AttributeKey key = ClientPluginConstants.KEY;
		// Both response handlers share the same key; they are registered in this order, the
		// request handler first.
		responsePipeline.intercept(key, new ClientRequestHandler(client, null));
		client.responsePipeline.intercept(key, new ClientResponseHandler(null));
		return Unit.INSTANCE;
	}
}
