/*
 * Builds a SessionStore from ten sources. Each call resolves eight sources in order and wraps the
 * executor and packageState sources with Dependencies.lazy instead, so an exception or bad cast in
 * any of them stops construction. The SessionStore receives the first source's value as
 * PackStorage, the lazy executor, the clock value as SessionTracker and the lazy packageState.
 */
package app.errors;

import core.Dependencies;
import core.DependencySource;
import core.LazyValue;
import shared.PackExtractor;
import updates.UpdateEnvironment;

public final class SessionStoreFactory implements DependencySource {
  public final Object sessionStore;
  public final Object executor;
  public final Object clock;
  public final Object listener;
  public final Object fileStore;
  public final Object configProvider;
  public final Object mainExecutor;
  public final Object packageState;
  public final Object extractor;
  public final Object logger;

  public SessionStoreFactory(
      Object sessionStore,
      Object executor,
      Object clock,
      Object listener,
      Object fileStore,
      Object configProvider,
      Object mainExecutor,
      Object packageState,
      Object extractor,
      Object logger) {
    this.sessionStore = sessionStore;
    this.executor = executor;
    this.clock = clock;
    this.listener = listener;
    this.fileStore = fileStore;
    this.configProvider = configProvider;
    this.mainExecutor = mainExecutor;
    this.packageState = packageState;
    this.extractor = extractor;
    this.logger = logger;
  }

  @Override
  public final Object provide() {
    Object sessionStoreValue = ((DependencySource) sessionStore).provide();
    // In AssetPackComponent this argument is the sessionLazy placeholder, so its delegate is not
    // read here.
    LazyValue executorValue = Dependencies.lazy((DependencySource) executor);
    Object clockValue = ((DependencySource) clock).provide();
    // The listener must yield an UpdateEnvironment; AssetPackComponent passes the
    // UpdateEnvironmentFactory source.
    UpdateEnvironment listenerValue = (UpdateEnvironment) ((DependencySource) listener).provide();
    Object fileStoreValue = ((DependencySource) fileStore).provide();
    Object configProviderValue = ((DependencySource) configProvider).provide();
    Object mainExecutorValue = ((DependencySource) mainExecutor).provide();
    LazyValue packageStateValue = Dependencies.lazy((DependencySource) packageState);
    // The extractor source must produce a PackExtractor, or this cast throws.
    PackExtractor extractorValue = (PackExtractor) ((DependencySource) extractor).provide();
    Object loggerValue = ((DependencySource) logger).provide();
    Object sessionStoreLogger = SessionStore.logger;
    // Only some of the resolved values are passed on; the others are just type-checked.
    PackStorage packStorage = (PackStorage) sessionStoreValue;
    // The value of the clock field is used as the SessionTracker; in AssetPackComponent it comes
    // through stateLazy, whose delegate is the SessionTrackerFactory source.
    SessionTracker sessionTracker = (SessionTracker) clockValue;
    FileStore fileStoreTyped = (FileStore) fileStoreValue;
    TimeSource timeSource = (TimeSource) configProviderValue;
    TaskScheduler taskScheduler = (TaskScheduler) mainExecutorValue;
    EventLogger eventLogger = (EventLogger) loggerValue;
    return new SessionStore(packStorage, executorValue, sessionTracker, packageStateValue);
  }
}
