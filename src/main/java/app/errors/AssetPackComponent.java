/*
 * Wires the asset pack dependency graph from a LocalTestingDirResolver and exposes the context
 * provider, two late-bound placeholders and a handler source. Each source is wrapped with
 * Dependencies.cached and takes earlier sources as constructor arguments, so the order of
 * statements is the order of construction. The placeholders sessionLazy and stateLazy are created
 * empty so that sources built before their real targets can already hold them. They are filled
 * exactly once, stateLazy with the session tracker source and sessionLazy with the dispatcher
 * source, and a second fill throws. The constructor only builds sources and calls no provide on
 * any of them.
 */
package app.errors;

import core.DelegateSource;
import core.Dependencies;
import core.DependencySource;
import defaults.DefaultProviders;
import dispatch.DispatcherFactory;
import environment.UpdateEnvironmentFactory;
import sessions.FileStoreFactory;
import util.ContextBoundFactory;

public final class AssetPackComponent {
  public final ContextProvider context;
  public final DelegateSource sessionLazy;
  public final DelegateSource stateLazy;
  public final DependencySource handler;

  public AssetPackComponent(LocalTestingDirResolver builder) {
    this.context = new ContextProvider(builder);

    DependencySource apkPaths = Dependencies.cached(new SimpleFactory(context, 1));

    DependencySource iterator =
        Dependencies.cached(new PairFactory(context, apkPaths, 0));

    DependencySource nanoTime =
        Dependencies.cached(BasicProviders.TIME_SOURCE);

    DependencySource sessionStoreReceiver =
        Dependencies.cached(SharedProviders.EXTRACTOR);

    DependencySource status =
        Dependencies.cached(new TripleFactory(iterator, apkPaths, sessionStoreReceiver, 1));

    DependencySource sessionStore =
        Dependencies.cached(new TripleFactory(context, nanoTime, status, 0));

    DependencySource extractor =
        Dependencies.cached(new ValueFactory(context, 1));

    // Created empty so that FileStoreFactory, StateFactory, the download and chunk factories and
    // others can take it as an argument before the dispatcher source that fills it at the end of
    // this wiring exists.
    sessionLazy = new DelegateSource();

    DependencySource directoryName =
        Dependencies.cached(BasicProviders.DIRECTORY_NAME);

    DependencySource assetPackStateFactory =
        Dependencies.cached(new FileStoreFactory(iterator, sessionLazy, nanoTime, directoryName));

    // Left empty for now so that StateFactory can hold it; it is filled with the
    // SessionTrackerFactory source once the download loop that source needs has been built.
    stateLazy = new DelegateSource();

    DependencySource assetPackManagerProvider =
        Dependencies.cached(new StateFactory(iterator, sessionLazy, stateLazy, nanoTime, status));

    DependencySource versionCodeProvider =
        Dependencies.cached(new SimpleFactory(iterator, 2));

    DependencySource serviceBinder =
        Dependencies.cached(new ValueFactory(iterator, 0));

    DependencySource downloadService =
        Dependencies.cached(new DownloadServiceFactory(iterator, sessionLazy, assetPackStateFactory, directoryName, nanoTime, sessionStoreReceiver, status, 0));

    DependencySource intentFileSize =
        Dependencies.cached(new PairFactory(iterator, sessionLazy, 1));

    DependencySource chunkReader =
        Dependencies.cached(new ChunkReaderFactory(iterator, sessionLazy, assetPackStateFactory, directoryName, nanoTime));

    DependencySource chunkWriter =
        Dependencies.cached(new SimpleFactory(sessionLazy, 0));

    // DelegatingProvider with kind 1 builds a PackCoordinator from the file store, iterator, chunk
    // writer and extractor sources, in that order.
    DependencySource fileOperations =
        Dependencies.cached(new DelegatingProvider(assetPackStateFactory, iterator, chunkWriter, sessionStoreReceiver, 1));

    DependencySource downloadLoop =
        Dependencies.cached(new DownloadLoopFactory(assetPackStateFactory, sessionLazy, assetPackManagerProvider, versionCodeProvider, serviceBinder, downloadService, intentFileSize, chunkReader, fileOperations));

    DependencySource assetMerger =
        Dependencies.cached(SharedProviders.SCHEDULER);

    DependencySource assetMoverFactory =
        Dependencies.cached(DefaultProviders.ASSET_MOVER);

    DependencySource extractionTaskFactory =
        Dependencies.cached(new SessionTrackerFactory(context, assetPackStateFactory, downloadLoop, sessionLazy, nanoTime, assetMerger, directoryName, assetMoverFactory, status));

    // A delegate that is already present would mean the placeholder was filled before, so this
    // throws instead of silently replacing it.
    if (stateLazy.delegate != null) {
      throw new IllegalStateException();
    }
    stateLazy.delegate = extractionTaskFactory;

    DependencySource packExtractorFactory =
        Dependencies.cached(new ExternalStorageProvider(extractor, stateLazy, nanoTime, context, apkPaths, directoryName, status));

    DependencySource errorHandler =
        Dependencies.cached(new DispatcherFactory(context, sessionStore, packExtractorFactory));

    // The same single-fill rule as for stateLazy applies here.
    if (sessionLazy.delegate != null) {
      throw new IllegalStateException();
    }
    sessionLazy.delegate = errorHandler;

    DependencySource environmentChecker =
        Dependencies.cached(new UpdateEnvironmentFactory(context));

    DependencySource assetPackServiceBackend =
        Dependencies.cached(new SessionStoreFactory(iterator, sessionLazy, stateLazy, environmentChecker, assetPackStateFactory, nanoTime, assetMerger, directoryName, sessionStoreReceiver, status));

    Dependencies.cached(new PairFactory(assetPackServiceBackend, context, 2));

    DependencySource executorService =
        Dependencies.cached(new ContextBoundFactory(context, 7));

    // Kind 0 makes DelegatingProvider build a PackManager from the context provider's Context plus
    // the iterator, service backend and executor sources.
    this.handler =
        Dependencies.cached(new DelegatingProvider(context, iterator, assetPackServiceBackend, executorService, 0));
  }
}
