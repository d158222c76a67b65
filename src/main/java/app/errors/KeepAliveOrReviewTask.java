/*
 * A queued service task that serves two requests, chosen by requestType. The value 0 sends
 * keepAlive through a PackServiceClient's keepAliveConnection with a KeepAliveCallback. Any other
 * value asks a ReviewServiceClient for an in-app review with a ReviewRequestCallback. The service
 * field is cast to the client type of the chosen branch, so a mismatch throws ClassCastException.
 */
package app.errors;

import android.os.RemoteException;

import core.PackService;
import core.ReviewService;
import core.ServiceTask;
import review.ReviewRequestCallback;
import review.ReviewServiceClient;
import shared.ReviewBundles;
import tasks.PendingTask;

public final class KeepAliveOrReviewTask extends ServiceTask {
  public final int requestType;
  public final Object service;
  public final PendingTask callback;

  public KeepAliveOrReviewTask(final Object service, PendingTask task, PendingTask callback, final int requestType) {
    super(task);
    this.requestType = requestType;
    this.service = service;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    switch (requestType) {
      case 0:
        try {
          ((PackService) ((PackServiceClient) service).keepAliveConnection.service)
              .keepAlive(
                  ((PackServiceClient) service).packageName,
                  PackServiceClient.createOptionsBundle(),
                  new KeepAliveCallback((PackServiceClient) service, callback));
        } catch (RemoteException remoteException) {
          // In this branch a RemoteException is only logged; callback is not completed here.
          PackServiceClient.logger.errorWithCause(remoteException, "keepAlive");
        }
        return;
      default:
        try {
          ((ReviewService) ((ReviewServiceClient) service).serviceConnection.service)
              .requestInAppReview(
                  ((ReviewServiceClient) service).packageName,
                  ReviewBundles.create(),
                  new ReviewRequestCallback((ReviewServiceClient) service, callback));
        } catch (RemoteException remoteException) {
          ReviewServiceClient.logger.errorWithCause(remoteException, "error requesting in-app review for %s", ((ReviewServiceClient) service).packageName);
          // For the review request the failure goes into callback as a wrapped RuntimeException.
          callback.setException(new RuntimeException(remoteException));
        }
    }
  }
}
