/*
 * Receives replies from the pack service for one pending task. Each reply first calls finishTask
 * with that task on the connection the request went over, then logs. Only onError completes the
 * task, failing it with a PackServiceException that carries the bundle's error code; the other
 * replies log without completing it.
 */
package app.errors;

import android.os.Bundle;

import java.util.List;

import core.PackServiceCallbackStub;
import tasks.PendingTask;

public class AssetPackServiceCallback extends PackServiceCallbackStub {
  public final PackServiceClient service;
  public final PendingTask callback;

  public AssetPackServiceCallback(PackServiceClient client, PendingTask callback) {
    this.service = client;
    this.callback = callback;
  }

  @Override
  public void onError(Bundle bundle) {
    this.service.serviceConnection.finishTask(this.callback);
    // Bundle.getInt returns 0 when the key is absent, so a reply without a code becomes
    // PackServiceException(0).
    int errorCode = bundle.getInt("error_code");
    PackServiceClient.logger.error("onError(%d)", errorCode);
    this.callback.setException(new PackServiceException(errorCode));
  }

  @Override
  public void onKeepAlive(Bundle bundle, Bundle bundle1) {
    // Keep-alive replies release keepAliveConnection rather than serviceConnection, matching the
    // connection the keepAlive request is sent over.
    this.service.keepAliveConnection.finishTask(this.callback);
    PackServiceClient.logger.info("onKeepAlive(%b)", bundle.getBoolean("keep_alive"));
  }

  @Override
  public void onGetSessionStates(List list) {
    this.service.serviceConnection.finishTask(this.callback);
    PackServiceClient.logger.info("onGetSessionStates");
  }

  @Override
  public void onGetChunkFileDescriptor(Bundle bundle, Bundle bundle1) {
    this.service.serviceConnection.finishTask(this.callback);
    PackServiceClient.logger.info("onGetChunkFileDescriptor");
  }
}
