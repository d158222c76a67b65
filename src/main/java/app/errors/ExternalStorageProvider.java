/*
 * Builds an ExternalStorage rooted in the app's external files directory, optionally one
 * subdirectory down. Every call to provide resolves all seven sources in order, except the
 * listener source, which is only wrapped with Dependencies.lazy. The constructor takes plain
 * Objects, and provide casts them to the source, ContextProvider and value types it needs, so a
 * source of the wrong kind fails at provide time, not at construction.
 */
package app.errors;

import android.content.Context;

import java.io.File;

import core.Dependencies;
import core.DependencySource;
import core.LazyValue;

public final class ExternalStorageProvider implements DependencySource {
  public final Object subdirName;
  public final Object sessionStore;
  public final Object clock;
  public final Object contextProvider;
  public final Object packageStateProvider;
  public final Object listenerProvider;
  public final Object loggerProvider;

  public ExternalStorageProvider(
      Object subdirName,
      Object sessionStore,
      Object clock,
      Object contextProvider,
      Object packageStateProvider,
      Object listenerProvider,
      Object loggerProvider) {
    this.subdirName = subdirName;
    this.sessionStore = sessionStore;
    this.clock = clock;
    this.contextProvider = contextProvider;
    this.packageStateProvider = packageStateProvider;
    this.listenerProvider = listenerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final Object provide() {
    // The first source must yield a String or null; null means no subdirectory.
    String externalRoot = (String) ((DependencySource) subdirName).provide();
    Object sessionStoreValue = ((DependencySource) sessionStore).provide();
    Object clockValue = ((DependencySource) clock).provide();
    // The context comes from ContextProvider.getContext rather than provide, so this argument must
    // be a ContextProvider.
    Context context = ((ContextProvider) (DependencySource) contextProvider).getContext();
    Object packageStateValue = ((DependencySource) packageStateProvider).provide();
    LazyValue listenerValue = Dependencies.lazy((DependencySource) listenerProvider);
    Object loggerValue = ((DependencySource) loggerProvider).provide();
    Object storageLogger = ExternalStorage.logger;
    SessionTracker sessionStoreTyped = (SessionTracker) sessionStoreValue;
    TimeSource clockTyped = (TimeSource) clockValue;
    PackageState packageStateTyped = (PackageState) packageStateValue;
    EventLogger loggerTyped = (EventLogger) loggerValue;
    // Context.getExternalFilesDir may return null when shared storage is unavailable. With a
    // subdirectory name such as packs, File(null, packs) then becomes the relative path packs.
    File baseDir = externalRoot != null
        ? new File(context.getExternalFilesDir(null), externalRoot)
        : context.getExternalFilesDir(null);
    return new ExternalStorage(baseDir, sessionStoreTyped, context, packageStateTyped, listenerValue);
  }
}
