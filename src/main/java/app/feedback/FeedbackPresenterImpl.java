/*
 * Validates the feedback form and sends it as a multipart request. Building the presenter wires it
 * to its view; start sets up the view, and submitFeedback checks every field, gives the view each
 * field's result, and only when all pass builds text parts plus an optional image part and
 * enqueues the call. The outcome reaches an ApiCallback that records analytics and the LeaveReview
 * event on success, or hands the parsed error to the view.
 */
package app.feedback;

import app.errors.AppUtils;

import app.api.client.BaseApi;

import service.FeedbackService;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import app.api.callback.ApiCallback;
import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;

import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.InputValidator;

import app.analytics.AnalyticsHolder;

import app.analytics.tracking.AnalyticsTracker;

import app.config.FeatureFlags;

import retrofit2.Call;

/**
 * Presenter for the feedback screen: validates the form and sends it with an optional image.
 */
public final class FeedbackPresenterImpl implements FeedbackPresenter {

  public final FeedbackView view;

  /**
   * The view gets a reference back to this presenter here, so creating the presenter is enough to
   * connect the two.
   */
  public FeedbackPresenterImpl(FeedbackView view) {
    this.view = view;
    view.setPresenter(this);
  }

  @Override
  public void start() {
    view.setupViews();
    view.setupFonts();
    view.setupTranslations();
  }

  @Override
  public void submitFeedback(String name, String email, String phone, String comment, File imageFile) {
    // Every field is checked even after one fails, so all problems are reported in one pass;
    // isValid only gathers the result.
    boolean isValid = true;

    // Validate name
    if (name.isEmpty()) {
      view.showNameError(AppCache.getInstance().getTranslation("full_name_required"));
      isValid = false;
    } else if (!InputValidator.isValidName(name)) {
      view.showNameError(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
      isValid = false;
    } else {
      // A valid field still gets a call, with an empty message, so the view hears about every
      // field on every submit.
      view.showNameError("");
    }

    // Validate email
    if (email.isEmpty()) {
      view.showEmailError(AppCache.getInstance().getTranslation("email_address_required"));
      isValid = false;
    } else if (!InputValidator.isValidEmail(email)) {
      view.showEmailError(AppCache.getInstance().getTranslation("email_address_invalid"));
      isValid = false;
    } else {
      view.showEmailError("");
    }

    // Validate phone
    if (phone.isEmpty()) {
      view.showPhoneError(AppCache.getInstance().getTranslation("phone_number_required"));
      isValid = false;
    } else if (!InputValidator.isValidPhone(phone)) {
      view.showPhoneError(AppCache.getInstance().getTranslation("phone_number_invalid"));
      isValid = false;
    } else {
      view.showPhoneError("");
    }

    // Validate comment
    if (comment.isEmpty()) {
      // The comment is only required to be non-empty; no format check applies to it.
      view.showCommentError(AppCache.getInstance().getTranslation("comment_required"));
      isValid = false;
    } else {
      view.showCommentError("");
    }

    // Nothing is built or sent when any field failed.
    if (!isValid) return;

    // The subject is not a form field but the concept's label plus a fixed suffix, e.g. label
    // "Cafe" gives "Cafe: Customer Feedback".
    String subject = AppCache.getInstance().getConcept().getLabel() + ": Customer Feedback";
    FeedbackService apiService = ApiClient.instance.createService(FeedbackService.class);

    ApiCallback callback = new ApiCallback() {
      @Override
      public void onSuccess(Object response) {
        // Tracking happens only when the analytics flag is on, a tracker exists and it has not
        // opted out.
        if (FeatureFlags.isAnalyticsEnabled()) {
          AnalyticsTracker tracker = AnalyticsHolder.tracker;
          if (tracker != null && !tracker.hasOptedOut()) {
            tracker.track("send_feedback", null);
          }
        }
        // The LeaveReview event carries the submitted values under display labels, plus the built
        // subject.
        HashMap<String, String> details = new HashMap<>();
        details.put("Name", name);
        details.put("Email", email);
        details.put("Phone Number", phone);
        details.put("Subject", subject);
        details.put("Comment", comment);
        view.logEvent("LeaveReview", details, null, 0.0);
        view.showSendSuccess(AppCache.getInstance().getTranslation("feedback_sent"));
      }

      @Override
      public void onError(Object error) {
        AppUtils.logError(error);
        view.showFeedbackError(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("feedback_error"), null));
      }
    };

    // Build multipart request
    MediaType.Companion mediaTypeFactory = MediaType.Companion;
    RequestBody namePart = RequestBody.create(mediaTypeFactory.get("text/plain"), name);
    RequestBody emailPart = RequestBody.create(mediaTypeFactory.get("text/plain"), email);
    RequestBody phonePart = RequestBody.create(mediaTypeFactory.get("text/plain"), phone);
    RequestBody subjectPart = RequestBody.create(mediaTypeFactory.get("text/plain"), subject);
    RequestBody commentPart = RequestBody.create(mediaTypeFactory.get("text/plain"), comment);

    Call<ResponseBody> call;
    if (imageFile != null) {
      RequestBody imagePart = RequestBody.create(mediaTypeFactory.get("image/*"), imageFile);
      MultipartBody.Part imageBody = MultipartBody.Part.createFormData("image", imageFile.getName(), imagePart);
      call = apiService.sendFeedbackWithImage(HeaderFactory.instance.getHeaders(), namePart, emailPart, phonePart, subjectPart, commentPart, imageBody);
    } else {
      call = apiService.sendFeedback(HeaderFactory.instance.getHeaders(), namePart, emailPart, phonePart, subjectPart, commentPart);
    }
    // enqueue runs the call asynchronously; the callback above receives the outcome wrapped in
    // BaseApi.ResponseObserver.
    call.enqueue(new BaseApi.ResponseObserver(callback));
  }

}
