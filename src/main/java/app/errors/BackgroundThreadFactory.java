/*
 * Shared ThreadFactory whose threads all take the fixed name "AssetPackBackgroundExecutor"; daemon
 * status and priority are inherited from the creating thread.
 */
package app.errors;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
  public static final BackgroundThreadFactory INSTANCE = new BackgroundThreadFactory();

  @Override
  public final Thread newThread(final Runnable r) {
    return new Thread(r, "AssetPackBackgroundExecutor");
  }
}
