/*
 * Lets the customer enter a one-time code and an amount, passes both to an OtpPresenter, and shows
 * what comes back: a retry prompt, an error with or without retry, or a closed dialog. onCreate
 * packs the intent's total, cart and delivery charge into a JSON string and gives it, with the
 * number, to the presenter before starting it. The amount field starts at the total.
 * OtpInputWatcher keeps it to two decimals by writing characterCount on this activity and pinning
 * a length filter. The same watcher instance is handed to the field's OtpKeyListener.
 */
package com.ixravel.mukafaa_otp;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.lahza.app.R;

import app.core.AppCache;
import app.core.InputValidator;
import app.otp.OtpKeyListener;
import app.otp.OtpPresenter;
import app.otp.OtpPresenterImpl;
import app.otp.OtpView;
import androidx.emoji2.text.g_2;

/**
 * Paying with the bank's loyalty programme: the programme sends a one-time code for the number
 * (extra "number"); the customer types it with the amount to redeem (at most the extra "total"),
 * and the screen returns the transaction id and amount to the order summary (request code 100).
 */
public class MukafaaOTPActivity extends BaseActivity implements OtpView {
    public OtpPresenter presenter;
    public EditText code;
    public EditText amount;
    public TextView errorText;
    public MaterialButton submit;
    public MaterialButton retry;
    /** Digits typed after the decimal point of the amount. */
    public int characterCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mukafaa_otp);
        // Only the total and cart are carried as strings. A missing total or cart becomes a JSON
        // null in Gson, and a missing delivery charge is sent as 0.
        JsonObject extras = new JsonObject();
        extras.addProperty("total", getIntent().getStringExtra("total"));
        extras.addProperty("cart", getIntent().getStringExtra("cart"));
        extras.addProperty("delivery_charge", getIntent().getDoubleExtra("delivery_charge", 0));
        // The new instance is not kept from this call. The start() below reads the field that
        // setPresenter assigns, and nothing else in this class assigns it.
        new OtpPresenterImpl(this, getIntent().getStringExtra("number"), extras.toString());
        presenter.start();
    }

    @Override
    public void setPresenter(OtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        code = findViewById(R.id.otp_code);
        amount = findViewById(R.id.amount);
        errorText = findViewById(R.id.otp_error);
        submit = findViewById(R.id.submit);
        retry = findViewById(R.id.otp_retry);
        // Prefilling with the total means an untouched field redeems the whole order amount.
        // Without the extra, the field stays empty and only shows its hint.
        String total = getIntent().getStringExtra("total");
        if (total != null) {
            amount.setText(total);
        }
        // One watcher serves both as the text watcher and as the key listener's source, so both
        // work from the same activity state.
        OtpInputWatcher watcher = new OtpInputWatcher(this);
        amount.addTextChangedListener(watcher);
        amount.setOnKeyListener(new OtpKeyListener(watcher));
        submit.setOnClickListener(v -> {
            errorText.setVisibility(View.GONE);
            // The amount is trimmed and its digits normalized before it goes out, while the code
            // is only trimmed. The error line is hidden first, so a stale message never sits
            // beside a new attempt.
            presenter.redeem(code.getText().toString().trim(), InputValidator.normalizeDigits(amount.getText().toString().trim()));
        });
        // Asking for a new code hides the retry button and the error. They only come back through
        // showRetry or showError.
        retry.setOnClickListener(v -> {
            retry.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            presenter.authorize();
        });
        findViewById(R.id.otp_close).setOnClickListener(v -> finish());
        // Both start hidden. Only the presenter's callbacks below make them visible.
        retry.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void setupTranslations() {
        g_2.i("enter_otp", "Enter the code sent to your mobile", (TextView) findViewById(R.id.otp_title));
        code.setHint(AppCache.getInstance().getTranslationOrDefault("otp_code", "Code"));
        amount.setHint(AppCache.getInstance().getTranslationOrDefault("amount", "Amount"));
        g_2.i("submit_caps", "SUBMIT", submit);
        g_2.i("resend_code", "Resend code", retry);
    }

    public void hideLoadingDialog() {
        dismissDialogs();
    }

    /** The code could not be used: the customer can ask for a new one. */
    public void showRetry() {
        // A fixed, translatable message is used here rather than one from the presenter.
        errorText.setText(AppCache.getInstance().getTranslationOrDefault("otp_retry_message", "The code could not be redeemed. Please request a new code."));
        errorText.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
    }

    /** An error of the programme; with canRetry the customer can ask for a new code. */
    public void showError(String message, boolean canRetry) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        // The retry button is set on every error, so an error without retry also hides a button
        // left showing by an earlier one.
        retry.setVisibility(canRetry ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the amount to two decimals: once two digits follow the point, the field takes no
     * more characters until one is deleted (OtpKeyListener lifts the cap).
     */
    public static final class OtpInputWatcher implements TextWatcher {
        public final MukafaaOTPActivity activity;

        public OtpInputWatcher(MukafaaOTPActivity activity) {
            this.activity = activity;
        }

        public MukafaaOTPActivity getActivity() {
            return activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            int point = text.indexOf('.');
            // The count is the number of characters after the first point, or 0 without a point.
            // For example, "12.5" gives 4 - 2 - 1 = 1, and "12.50" gives 2.
            activity.characterCount = point < 0 ? 0 : text.length() - point - 1;
            if (activity.characterCount >= 2) {
                // The filter is pinned to the text's current length, so with "12.50" the field
                // accepts nothing beyond 5 characters. Below two decimals, no filter is set here.
                activity.amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(text.length())});
            }
        }
    }
}
