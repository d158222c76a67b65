/*
 * Concrete subclass that adds nothing and passes the client and task straight to
 * AssetPackServiceCallback.
 */
package app.errors;

import tasks.PendingTask;

public final class AssetPackServiceCallbackImpl extends AssetPackServiceCallback {
  public AssetPackServiceCallbackImpl(PackServiceClient client, PendingTask callback) {
    super(client, callback);
  }
}
