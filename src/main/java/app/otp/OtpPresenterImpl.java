/*
 * Drives the OTP screen's two server calls: start sets up the activity's views and translations
 * and then authorizes the given reference, and redeem later sends the entered code and amount.
 * Both calls show a loading dialog, read the customer id from PreferencesStore, and enqueue a
 * request through the shared ApiClient with JSON headers and the provider name "alrajhi". Both
 * callbacks hide the dialog again. A successful redeem hands the transaction id and amount back to
 * the caller as an OK result and finishes the activity, while failures become either a retry
 * prompt or an error message.
 */
package app.otp;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;

import app.network.ApiClient;
import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.service.ApiService;
import app.core.AppCache;
import app.core.ApiErrorParser;
import app.core.LogLevel;
import app.core.Logger;
import app.core.PreferencesStore;
import app.errors.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OtpPresenterImpl implements OtpPresenter {

    /**
     * Must be a MukafaaOTPActivity, because the constructor and every callback cast it to that
     * type.
     */
    public final OtpView view;
    /**
     * Sent as the only request detail of authorize, beside the customer id.
     */
    public final String reference;
    /**
     * Parsed from the extras JSON string given to the constructor, or null when none was given,
     * and passed as is into each redeem body.
     */
    public JsonObject extras;

    /**
     * Registers itself as the activity's presenter, so any OtpView other than MukafaaOTPActivity
     * fails here with ClassCastException.
     */
    public OtpPresenterImpl(OtpView view, String reference, String extras) {
        this.view = view;
        ((MukafaaOTPActivity) view).presenter = this;
        this.reference = reference;
        if (extras != null) {
            this.extras = AppUtils.getGson().fromJson(extras, JsonObject.class);
        } else {
            this.extras = null;
        }
    }

    @Override
    public final void redeem(String code, String amount) {
        boolean proceed = true;
        // A null code throws here. An empty code skips the request entirely, so nothing is sent
        // and no loading dialog appears.
        if (code.isEmpty()) {
            proceed = false;
            // The message is looked up but not shown
            AppCache.getInstance().getTranslation("code_required");
        }
        if (proceed) {
            view.showLoadingDialog();
            // The stored customer id must be a numeric string, or parseInt throws
            // NumberFormatException after the dialog is shown but before any request is enqueued.
            int customerId = Integer.parseInt(PreferencesStore.getInstance().getCustomer().getId());
            RedeemProviderBody requestBody = new RedeemProviderBody(customerId, code, amount, extras);
            ApiClient apiClient = ApiClient.getInstance();
            apiClient.enqueue(
                    ((ApiService) apiClient.service).redeemProvider(
                            HeaderFactory.instance.getJsonHeaders(),
                            "alrajhi",
                            requestBody
                    ),
                    new ApiCallback() {
                        @Override
                        public final void onSuccess(Object response) {
                            ((MukafaaOTPActivity) view).hideLoadingDialog();
                            // Only a JSONObject response carrying a "transaction-id" key counts as
                            // success, and any other response type prompts a retry.
                            if (response instanceof JSONObject) {
                                try {
                                    String transactionId = ((JSONObject) response).getString("transaction-id");
                                    Activity activity = (MukafaaOTPActivity) view;
                                    Intent intent = new Intent();
                                    // The caller gets the transaction id together with the same
                                    // amount string that was sent, under these two extra keys.
                                    intent.putExtra("transaction_id", transactionId);
                                    intent.putExtra("alrajhi_amount", amount);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                } catch (JSONException e) {
                                    // A missing "transaction-id" is routed through onError, and
                                    // because the exception is not a JSONObject that path ends in
                                    // showRetry.
                                    onError(e);
                                }
                            } else {
                                ((MukafaaOTPActivity) view).showRetry();
                            }
                        }

                        @Override
                        public final void onError(Object error) {
                            ((MukafaaOTPActivity) view).hideLoadingDialog();
                            if (error instanceof JSONObject) {
                                try {
                                    JSONObject errorAsObject = (JSONObject) error;
                                    Logger.log(LogLevel.ERROR, errorAsObject.toString());
                                    // JSONObject.get throws JSONException when a key is absent, so
                                    // a body lacking either "error" or "messages" falls into the
                                    // catch and shows a retry.
                                    Object errors = errorAsObject.get("error");
                                    Object messages = errorAsObject.get("messages");
                                    // The message shown for non-1062 errors is built by
                                    // ApiErrorParser from the "error" value, with the translated
                                    // generic error text passed alongside.
                                    String errorMessage = ApiErrorParser.parse(
                                            errors,
                                            AppCache.getInstance().getTranslation("an_error_occurred"),
                                            null
                                    );
                                    // Code "1062" gives a retry instead of a message:
                                    // {"error":{"code":"1062"}} shows retry, while code "500"
                                    // shows the parsed message.
                                    if (errors instanceof JSONObject) {
                                        if (((JSONObject) errors).getString("code").equals("1062")) {
                                            ((MukafaaOTPActivity) view).showRetry();
                                        } else {
                                            ((MukafaaOTPActivity) view).showError(errorMessage, true);
                                        }
                                    } else if (errors instanceof JSONArray) {
                                        // For an array only the first entry's code is checked, and
                                        // an empty array throws, which ends in showRetry.
                                        if ((((JSONArray) errors).getJSONObject(0)).getString("code").equals("1062")) {
                                            ((MukafaaOTPActivity) view).showRetry();
                                        } else {
                                            ((MukafaaOTPActivity) view).showError(errorMessage, true);
                                        }
                                    } else if (messages instanceof JSONObject) {
                                        // Reached only when "error" is neither an object nor an
                                        // array. Here errorCode "301" means retry, and any other
                                        // code shows the server's own message text.
                                        String message = ((JSONObject) messages).getString("message");
                                        if (((JSONObject) messages).getString("errorCode").equals("301")) {
                                            ((MukafaaOTPActivity) view).showRetry();
                                        } else {
                                            ((MukafaaOTPActivity) view).showError(message, true);
                                        }
                                    } else {
                                        ((MukafaaOTPActivity) view).showRetry();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ((MukafaaOTPActivity) view).showRetry();
                                }
                            } else {
                                ((MukafaaOTPActivity) view).showRetry();
                            }
                        }
                    }
            );
        }
    }

    @Override
    public final void authorize() {
        // Shown before the request is built, and hidden first thing in both callbacks.
        view.showLoadingDialog();
        int customerId = Integer.parseInt(PreferencesStore.getInstance().getCustomer().getId());
        AuthorizeProviderBody requestBody = new AuthorizeProviderBody(customerId, reference);
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.enqueue(
                ((ApiService) apiClient.service).authorizeProvider(
                        HeaderFactory.instance.getJsonHeaders(),
                        "alrajhi",
                        requestBody
                ),
                new ApiCallback() {
                    @Override
                    public final void onSuccess(Object response) {
                        ((MukafaaOTPActivity) view).hideLoadingDialog();
                        // A JSONObject response needs no further handling beyond hiding the
                        // dialog, and any other type shows the generic translated error.
                        if (!(response instanceof JSONObject)) {
                            ((MukafaaOTPActivity) view).showError(AppCache.getInstance().getTranslation("an_error_occurred"), true);
                        }
                    }

                    @Override
                    public final void onError(Object error) {
                        ((MukafaaOTPActivity) view).hideLoadingDialog();
                        // Unlike redeem, this path never prompts a retry, because every branch
                        // ends in showError.
                        AppUtils.logError(error);
                        if (error instanceof JSONObject) {
                            try {
                                JSONObject errorAsObject = (JSONObject) error;
                                Logger.log(LogLevel.ERROR, errorAsObject.toString());
                                // As in redeem, a body lacking "error" or "messages" throws here
                                // and ends in the generic translated error.
                                Object errors = errorAsObject.get("error");
                                Object messages = errorAsObject.get("messages");
                                String errorMessage = ApiErrorParser.parse(
                                        errors,
                                        AppCache.getInstance().getTranslation("an_error_occurred"),
                                        null
                                );
                                // A "messages" object replaces the parsed error text with its own
                                // message. Its errorCode "210" passes false as showError's second
                                // argument and returns early, while every other case passes true.
                                if (messages instanceof JSONObject) {
                                    errorMessage = ((JSONObject) messages).getString("message");
                                    if (((JSONObject) messages).getString("errorCode").equals("210")) {
                                        ((MukafaaOTPActivity) view).showError(errorMessage, false);
                                        return;
                                    }
                                }
                                ((MukafaaOTPActivity) view).showError(errorMessage, true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ((MukafaaOTPActivity) view).showError(AppCache.getInstance().getTranslation("an_error_occurred"), true);
                            }
                        } else {
                            ((MukafaaOTPActivity) view).showError(AppCache.getInstance().getTranslation("an_error_occurred"), true);
                        }
                    }
                });
    }

    @Override
    public final void start() {
        ((MukafaaOTPActivity) view).setupViews();
        ((MukafaaOTPActivity) view).setupTranslations();
        // Authorization starts as soon as the screen is set up, with no user action needed.
        authorize();
    }
}
