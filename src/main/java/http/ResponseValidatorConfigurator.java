/*
 * Configuration block for the response validator feature: it mirrors the client's expectSuccess
 * flag and registers a default response validator.
 */
package http;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.features.HttpCallValidator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ResponseValidatorConfigurator extends Lambda implements Function1 {

    public final HttpClientConfig<?> clientConfig;

    public ResponseValidatorConfigurator(HttpClientConfig<?> clientConfig) {
        super(1);
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        HttpCallValidator.Config config = (HttpCallValidator.Config) obj;
        // The argument must be the validator's Config; the cast and the null check reject anything
        // else.
        Intrinsics.checkNotNullParameter(config, "$this$HttpResponseValidator");
        HttpClientConfig<?> clientConfig = this.clientConfig;
        // Copies the client config's expectSuccess once, when this block runs.
        config.setExpectSuccess(clientConfig.getExpectSuccess());
        // Each run of the block registers a new DefaultResponseValidator.
        config.validateResponse(new DefaultResponseValidator(null));
        return Unit.INSTANCE;
    }
}
