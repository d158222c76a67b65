/*
 * Shared ThreadFactory whose threads all take the fixed name "UpdateListenerExecutor"; daemon
 * status and priority are inherited from the creating thread.
 */
package app.errors;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {
  public static final UpdateListenerThreadFactory INSTANCE = new UpdateListenerThreadFactory();

  @Override
  public final Thread newThread(final Runnable r) {
    return new Thread(r, "UpdateListenerExecutor");
  }
}
