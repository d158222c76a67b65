/*
 * A queued service task that asks the pack service for the file descriptor of one chunk, named by
 * session id, pack, module and chunk number. It calls over the client's serviceConnection and
 * passes the result task to a ChunkFileDescriptorCallback. That callback, not execute, completes
 * the task on success.
 */
package app.errors;

import android.os.RemoteException;

import core.PackService;
import core.ServiceTask;
import tasks.PendingTask;

public final class ChunkFileDescriptorTask extends ServiceTask {
  public final PackServiceClient service;
  public final int sessionId;
  public final String packName;
  public final String moduleName;
  public final int chunkNumber;
  public final PendingTask callback;

  public ChunkFileDescriptorTask(
      PackServiceClient client,
      PendingTask task,
      int sessionId,
      String packName,
      String moduleName,
      int chunkNumber,
      PendingTask callback) {
    // The task given to the superclass is kept apart from callback; only callback gets the outcome
    // of the remote call.
    super(task);
    this.service = client;
    this.sessionId = sessionId;
    this.packName = packName;
    this.moduleName = moduleName;
    this.chunkNumber = chunkNumber;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    try {
      PackServiceClient client = this.service;
      ((PackService) client.serviceConnection.service).getChunkFileDescriptor(
          client.packageName,
          PackServiceClient.createChunkBundle(this.sessionId, this.packName, this.moduleName, this.chunkNumber),
          PackServiceClient.createOptionsBundle(),
          new ChunkFileDescriptorCallback(this.service, this.callback));
    } catch (RemoteException remoteException) {
      // On a RemoteException no reply will ever arrive, so the log records the request and
      // callback fails with the wrapped exception so that waiters see the error.
      PackServiceClient.logger.error("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.packName, this.moduleName, this.chunkNumber, this.sessionId);
      this.callback.setException(new RuntimeException(remoteException));
    }
  }
}
