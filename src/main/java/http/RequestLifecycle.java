package http;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

/**
 * A plugin with no configuration. Installing it adds one interceptor to the client scope's
 * pipeline.
 */
public final class RequestLifecycle
{
    @NotNull
    public static final Plugin plugin;
    @NotNull
    public static final tm.a_2<RequestLifecycle> key;
    
    static {
        plugin = new Plugin();
        key = new tm.a_2<>("RequestLifecycle");
    }
    
    public static final class Plugin implements ClientPlugin
    {
        @Override
        public final void install(final Object feature, final dm.d_2 scope) {
            Intrinsics.checkNotNullParameter((RequestLifecycle) feature, "feature");
            Intrinsics.checkNotNullParameter(scope, "scope");
            final xm.f pipeline = scope.B;
            // Registered at phase nm.h_2.i of the pipeline held in scope.B. The interceptor
            // receives the client scope.
            pipeline.g(nm.h_2.i, new RequestLifecycleInterceptor(scope, null));
        }
        
        @Override
        public final Object prepare(final Function1 block) {
            return new RequestLifecycle();
        }
        
        @NotNull
        @Override
        public final tm.a_2<RequestLifecycle> getKey() {
            // Every install of this plugin is identified by this one shared key.
            return RequestLifecycle.key;
        }
    }
}
