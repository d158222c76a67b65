/*
 * Operations the feedback presenter calls to show each field's validation message, a failed-send
 * message and a send-success message.
 */
package app.feedback;

import app.base.BaseView;

/**
 * View interface for the feedback screen.
 */
public interface FeedbackView extends BaseView<FeedbackPresenter> {
  void showNameError(String message);

  void showEmailError(String message);

  void showPhoneError(String message);

  void showCommentError(String message);

  void showFeedbackError(String message);

  void showSendSuccess(String message);
}
