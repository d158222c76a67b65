/*
 * The password change screen. onCreate binds the views by id, sets their translated texts and
 * wires back and save; save passes the three field texts to changePassword. That method validates
 * locally in a fixed order, then sends the current and new passwords to the API for the stored
 * customer. On success it saves the new password in preferences and closes the screen. On failure
 * it logs the error and shows the parsed message in an alert.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.network.ApiClient;

/**
 * Changes the signed-in customer's password (opened from the account screen): the current
 * password and the new one twice; the new one needs at least 8 characters, as at registration.
 */
public class ChangePasswordActivity extends BaseActivity {

    public MaterialButton back;
    public TextView title;
    public EditText currentPassword;
    public EditText newPassword;
    public EditText confirmPassword;
    public TextView error;
    public MaterialButton save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        currentPassword = findViewById(R.id.current_password);
        newPassword = findViewById(R.id.new_password);
        confirmPassword = findViewById(R.id.confirm_password);
        error = findViewById(R.id.password_error);
        save = findViewById(R.id.action);

        androidx.emoji2.text.g_2.i("back", back);
        androidx.emoji2.text.g_2.i("change_password_caps", "CHANGE PASSWORD", title);
        androidx.emoji2.text.g_2.i("save_caps", "SAVE", save);
        // Hints get an English fallback through getTranslationOrDefault, unlike the validation
        // messages in changePassword, which use getTranslation with no fallback.
        currentPassword.setHint(AppCache.getInstance().getTranslationOrDefault("current_password", "Current password"));
        newPassword.setHint(AppCache.getInstance().getTranslationOrDefault("new_password", "New password"));
        confirmPassword.setHint(AppCache.getInstance().getTranslationOrDefault("confirm_password", "Confirm password"));

        back.setOnClickListener(v -> onBackPressed());
        // The field texts are read when save is clicked, not when the listener is set.
        save.setOnClickListener(v -> changePassword(currentPassword.getText().toString(),
                newPassword.getText().toString(), confirmPassword.getText().toString()));
    }

    /** A missing or wrong field shows its message under the form and nothing is sent. */
    public void changePassword(String current, String password, String confirmation) {
        // Checks run in order and stop at the first failure: empty fields, then length, then
        // match. The confirmation is not checked for emptiness, so an empty confirmation with a
        // filled password fails as a mismatch.
        if (current.isEmpty() || password.isEmpty()) {
            showError(AppCache.getInstance().getTranslation("password_required"));
            return;
        }
        // Length counts UTF-16 chars, so "1234567" (7) is rejected and "12345678" (8) passes.
        if (password.length() < 8) {
            showError(AppCache.getInstance().getTranslation("password_minimum"));
            return;
        }
        if (!password.equals(confirmation)) {
            showError(AppCache.getInstance().getTranslationOrDefault("passwords_do_not_match", "The passwords do not match"));
            return;
        }
        // Clears any earlier error before the request; showError hides the label for an empty
        // string.
        showError("");
        showLoadingDialog();

        JsonObject body = new JsonObject();
        body.addProperty("current-password", current);
        body.addProperty("password", password);
        // The customer id is passed apart from the body. The body carries only current-password
        // and password; the confirmation stays on the device.
        String customerId = PreferencesStore.getInstance().getCustomer().getId();
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.enqueue(apiClient.service.changePassword(HeaderFactory.instance.getJsonHeaders(), customerId, body), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Keeps the locally stored password in step with the one just accepted, before the
                // screen closes.
                PreferencesStore.getInstance().setPassword(password);
                dismissDialogs();
                Toast.makeText(ChangePasswordActivity.this, AppCache.getInstance().getTranslationOrDefault("password_changed", "Your password was changed"), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Object failure) {
                AppUtils.logError(failure);
                dismissDialogs();
                // The alert title is empty. Its body is what ApiErrorParser.parse builds from the
                // failure and the translated an_error_occurred text.
                showAlertDialog("", ApiErrorParser.parse(failure, AppCache.getInstance().getTranslation("an_error_occurred"), null));
            }
        });
    }

    /**
     * Used both by validation and by the reset before a request. An empty message sets GONE, so
     * the label takes no space; any other text makes it visible.
     */
    public void showError(String message) {
        error.setText(message);
        error.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
