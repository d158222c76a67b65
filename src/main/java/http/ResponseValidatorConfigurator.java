package http;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ResponseValidatorConfigurator extends Lambda implements Function1 {

    public final dm.f<?> clientConfig;

    public ResponseValidatorConfigurator(dm.f<?> clientConfig) {
        super(1);
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseValidator.Config config = (ResponseValidator.Config) obj;
        Intrinsics.checkNotNullParameter(config, "$this$HttpResponseValidator");
        dm.f<?> clientConfig = this.clientConfig;
        // Copies the client config's property at index 3 once, when this block runs.
        config.validationEnabled = (Boolean) clientConfig.g.a(clientConfig, dm.f.i[3]);
        // Appends the default validator and keeps any validators already registered.
        config.responseValidators.add(new DefaultResponseValidator(null));
        return Unit.INSTANCE;
    }
}
