/*
 * Client feature that, once installed, attaches a lifecycle interceptor to the client's request
 * pipeline. The static plugin object and attribute key identify the feature to the client: prepare
 * creates the instance, and install then wires the interceptor into the pipeline of the client
 * passed in.
 */
package http;

import io.ktor.client.HttpClient;
import io.ktor.client.features.HttpClientFeature;
import io.ktor.client.request.HttpRequestPipeline;
import io.ktor.util.AttributeKey;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

public final class RequestLifecycle
{
    @NotNull
    public static final Plugin plugin;
    @NotNull
    public static final AttributeKey<RequestLifecycle> key;
    
    static {
        plugin = new Plugin();
        key = new AttributeKey<>("RequestLifecycle");
    }
    
    public static final class Plugin implements HttpClientFeature
    {
        @Override
        public final void install(final Object feature, final HttpClient scope) {
            // The cast requires the feature to be a RequestLifecycle; any other object throws
            // before the pipeline is touched.
            Intrinsics.checkNotNullParameter((RequestLifecycle) feature, "feature");
            Intrinsics.checkNotNullParameter(scope, "scope");
            final HttpRequestPipeline pipeline = scope.getRequestPipeline();
            // Registered at the Before phase of the client's request pipeline. The interceptor
            // receives the client scope.
            pipeline.intercept(HttpRequestPipeline.Phases.getBefore(), new RequestLifecycleInterceptor(scope, null));
        }
        
        @Override
        public final Object prepare(final Function1 block) {
            return new RequestLifecycle();
        }
        
        @NotNull
        @Override
        public final AttributeKey<RequestLifecycle> getKey() {
            return RequestLifecycle.key;
        }
    }
}
