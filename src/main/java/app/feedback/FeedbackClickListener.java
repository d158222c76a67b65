/*
 * Click handler for the feedback screen, bound to its activity and a kind when built. A submit
 * shows the loading dialog, reads the form through the activity's binding, and hands the values
 * with the activity's picked image file to its feedback presenter, which validates and sends them.
 */
package app.feedback;

import android.view.View;

import com.ixravel.feedback.FeedbackActivity;

import app.core.InputValidator;

import app.binding.FeedbackBinding;

// Kind 0 goes back; any other kind submits the feedback form.
public final class FeedbackClickListener
  implements View.OnClickListener
{
  public final FeedbackActivity owner;
  public final int kind;
  
  public FeedbackClickListener(FeedbackActivity parent, int _kind) {
    super();
    owner = parent;
    kind = _kind;
  }

  @Override
  public final void onClick(View view)
  {
    switch (kind) {
      case 0:
      {
        FeedbackActivity activity = owner;
        activity.onBackPressed();
        return;
      }
      default:
      {
        FeedbackActivity activity = owner;
        activity.showLoadingDialog();

        FeedbackPresenter presenter = activity.feedbackPresenter;
        FeedbackBinding binding = activity.binding;

        String name = binding.fullName.getText().toString().trim();
        String email = binding.username.getText().toString().trim();
        // Surrounding spaces and every '+' are dropped before normalizeDigits runs, e.g. " +971 50
        // " goes in as "971 50".
        String phone = InputValidator.normalizeDigits(binding.phoneNumber.getText().toString().trim().replace("+", ""));
        String comment = binding.comment.getText().toString().trim();
        presenter.submitFeedback(name, email, phone, comment, activity.imageFile);
        return;
      }
    }
  }
}
