/*
 * Zero-argument factory whose every invocation returns a new DefaultPlatformConfig, exposed
 * through the single INSTANCE.
 */
package app.interop.lambdas;

import app.interop.config.DefaultPlatformConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PojoFactory extends Lambda implements Function0 {
	public static final PojoFactory INSTANCE = new PojoFactory();

	public PojoFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		return new DefaultPlatformConfig();
	}
}
