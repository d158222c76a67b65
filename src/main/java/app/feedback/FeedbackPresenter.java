package app.feedback;

import java.io.File;

import app.base.BasePresenter;

/**
 * Presenter interface for the feedback screen.
 */
public interface FeedbackPresenter extends BasePresenter {
  /**
   * Inputs arrive already trimmed; imageFile may be null when no image is attached.
   */
  void submitFeedback(String name, String email, String phone, String comment, File imageFile);
}
