/*
 * Collects a phone number, asks the phone-auth presenter to send a code to it, and opens
 * CodeActivity once onCodeSent is called. onCreate binds the views, builds a
 * PhoneAuthPresenterImpl with this activity as its view and copies the incoming extras into
 * fields, and onResume starts the presenter. The send button shows a loading dialog and calls
 * resendCode; the PhoneAuthView callbacks handle the outcome, with onCodeSent navigating and
 * showFieldError or showResendError writing the message under the field. The number passes through
 * InputValidator.normalizeDigits when it is loaded, after each edit and before it is sent.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;

import java.util.HashMap;

import app.core.InputValidator;
import fonts.FontManager;
import app.phoneauth.PhoneAuthPresenter;
import app.phoneauth.PhoneAuthPresenterImpl;
import app.phoneauth.PhoneAuthView;

public class PhoneNumberActivity extends BaseActivity implements PhoneAuthView {

    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.enter)
    public TextView enter;
    @BindView(com.garvatro.R.id.title)
    public TextView title;
    @BindView(R.id.send)
    public TextView send;
    @BindView(R.id.verify)
    public MaterialButton verify;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;

    /**
     * Created in onCreate with this activity as its view, and replaceable through setPresenter.
     */
    public PhoneAuthPresenter presenter;

    /**
     * Defaults that stay in place when the starting intent lacks the matching extra; onCodeSent
     * forwards all of them except phoneNumberArg to CodeActivity.
     */
    public boolean orderHistory = false;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public String customerId = "";
    /**
     * Only seeds the input field in setupViews; onCodeSent sends the number currently typed
     * instead.
     */
    public String phoneNumberArg = "";
    public String email = "";
    public String password = "";

    @Override
    public void setupFonts() {
        phoneNumber.setTypeface(FontManager.Fonts.primary);
    }

    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("phone_verification", title);
        androidx.emoji2.text.g_2.i("enter_phone_number_caps", enter);
        androidx.emoji2.text.g_2.i("send_code_to_number", send);
        androidx.emoji2.text.g_2.i("send_verification_code", verify);
    }

    @Override
    public void onFavoritesLoaded() {

    }

    @Override
    public void onCodeSent() {
        // The local variable hides the field of the same name, so the typed number below has to be
        // read through this.phoneNumber.
        Intent phoneNumber = new Intent(this, CodeActivity.class);
        phoneNumber.putExtra("order_history", orderHistory);
        phoneNumber.putExtra("cart", cart);
        phoneNumber.putExtra("order_type", orderType);
        phoneNumber.putExtra("favorite_home", favoriteHome);
        phoneNumber.putExtra("favorite_menu_item", favoriteMenuItem);
        phoneNumber.putExtra("customer_id", customerId);
        phoneNumber.putExtra("email", email);
        phoneNumber.putExtra("password", password);
        phoneNumber.putExtra("phone_number", this.phoneNumber.getText().toString().trim());
        // Dismissing before navigating closes the loading dialog opened by the send button; this
        // activity is not finished, so it stays on the back stack under CodeActivity.
        dismissDialogs();
        startActivity(phoneNumber);
    }

    @Override
    public void showCodeError(String s) {

    }

    @Override
    public void showResendError(String s) {
        // Resend failures are shown under the input field rather than in an alert.
        showFieldError(s);
    }

    @Override
    public void showError(String s) {
        showAlertDialog("", s);
    }

    @Override
    public void showFieldError(String s) {
        // An empty message hides the error label; s must not be null, since isEmpty on null throws
        // a NullPointerException.
        if (s.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(s);
            phoneNumberError.setVisibility(View.VISIBLE);
            // Also closes the loading dialog from the send button, so a field error ends the wait.
            dismissDialogs();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);
        ButterKnife.bind(this);
        presenter = new PhoneAuthPresenterImpl(this);

        // Each extra is read only when its key is present, so a missing key keeps the default from
        // the field declaration.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("order_history")) {
                orderHistory = bundle.getBoolean("order_history");
            }
            if (bundle.containsKey("cart")) {
                cart = bundle.getBoolean("cart");
            }
            if (bundle.containsKey("order_type")) {
                orderType = bundle.getBoolean("order_type");
            }
            if (bundle.containsKey("favorite_home")) {
                favoriteHome = bundle.getBoolean("favorite_home");
            }
            if (bundle.containsKey("favorite_menu_item")) {
                favoriteMenuItem = bundle.getBoolean("favorite_menu_item");
            }
            if (bundle.containsKey("customer_id")) {
                customerId = bundle.getString("customer_id");
            }
            if (bundle.containsKey("phone_number")) {
                phoneNumberArg = bundle.getString("phone_number");
            }
            if (bundle.containsKey("email")) {
                email = bundle.getString("email");
            }
            if (bundle.containsKey("password")) {
                password = bundle.getString("password");
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the new intent; the fields copied in onCreate are not
        // re-read here.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from CodeActivity, not just on first display.
        presenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a PhoneAuthPresenter makes this cast throw a ClassCastException.
        this.presenter = (PhoneAuthPresenter) presenter;
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(v -> {
            onBackPressed();
        });

        // Clearing first means the field holds only the normalized argument, whatever text it had
        // before.
        this.phoneNumber.setText("");
        this.phoneNumber.append(InputValidator.normalizeDigits(this.phoneNumberArg));

        this.phoneNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Reformat the input without re-triggering this watcher
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(InputValidator.normalizeDigits(phoneNumber.getText().toString()));
                phoneNumber.setSelection(s.length());
                // Re-adding the watcher keeps later keystrokes normalized; without the removal
                // above, the setText call would re-enter this method.
                phoneNumber.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        this.verify.setOnClickListener(v -> {
            showLoadingDialog();
            // The send button calls resendCode; the loading dialog stays open until the presenter
            // reports success or an error, which dismisses it.
            presenter.resendCode(customerId, InputValidator.normalizeDigits(phoneNumber.getText().toString().trim().replace("+", "")));
        });
    }

    @Override
    public void logEvent(String event, HashMap<String, String> params, String userId, double value) {
        // The userId and value arguments are dropped; null and 0 are passed in their place.
        logEventAttributesMetric(event, params, null, 0);
    }
}
