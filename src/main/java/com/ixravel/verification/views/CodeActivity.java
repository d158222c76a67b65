/*
 * Collects a verification code digit by digit and sends it to a PhoneAuthPresenterImpl, along with
 * the customer, email, password and phone from the launch extras. codes holds one string per
 * digit, shown through VerifyCodeAdapter and joined on verify; resend asks for a new code. The
 * presenter answers through the PhoneAuthView methods, which clear the loading dialog and show
 * errors. onFavoritesLoaded passes the five routing flags on and finishes this screen.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AppCache;
import app.core.InputValidator;
import app.phoneauth.PhoneAuthPresenter;
import app.phoneauth.PhoneAuthPresenterImpl;
import app.phoneauth.PhoneAuthView;

/**
 * Takes the code that PhoneNumberActivity had sent to the typed number and verifies it (then logs
 * in, or stores the guest's e-mail and mobile and logs in as guest); once signed in it hands the
 * routing flags on to VerifiedActivity. The extras are the ones PhoneNumberActivity forwards.
 */
public class CodeActivity extends BaseActivity implements PhoneAuthView {

    public ImageButton back;
    public TextView title;
    public TextView message;
    public RecyclerView codeList;
    public TextView codeError;
    public MaterialButton verify;
    public TextView resend;

    public PhoneAuthPresenter presenter;
    /**
     * Filled in onCreate with CODE_LENGTH empty strings before any adapter is built, so every
     * digit slot exists from the start.
     */
    public final List<String> codes = new ArrayList<>();

    public boolean orderHistory = false;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public String customerId = "";
    public String email = "";
    public String password = "";
    public String phoneNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        message = findViewById(R.id.message);
        codeList = findViewById(R.id.code_list);
        codeError = findViewById(R.id.code_error);
        verify = findViewById(R.id.verify);
        resend = findViewById(R.id.resend);
        // If CODE_LENGTH were 4, this would give four "" entries, and they join to "" until digits
        // are filled in.
        for (int i = 0; i < VerifyCodeDialogFragment.CODE_LENGTH; i++) {
            codes.add("");
        }
        // The presenter is created before the extras are read, but start runs only after they are
        // stored.
        presenter = new PhoneAuthPresenterImpl(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing flag reads as false.
            orderHistory = bundle.getBoolean("order_history");
            cart = bundle.getBoolean("cart");
            orderType = bundle.getBoolean("order_type");
            favoriteHome = bundle.getBoolean("favorite_home");
            favoriteMenuItem = bundle.getBoolean("favorite_menu_item");
            // A missing string defaults to "" rather than null, so the trim and replace calls
            // later never see null.
            customerId = bundle.getString("customer_id", "");
            email = bundle.getString("email", "");
            password = bundle.getString("password", "");
            phoneNumber = bundle.getString("phone_number", "");
        }
        // Started last, so every field read above is set before the presenter acts.
        presenter.start();
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(v -> onBackPressed());
        codeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Gets the same list that verify joins, with no listener.
        codeList.setAdapter(new VerifyCodeAdapter(codes, null));
        verify.setOnClickListener(v -> {
            showLoadingDialog();
            StringBuilder code = new StringBuilder();
            for (String digit : codes) {
                code.append(digit);
            }
            // Both values are trimmed before normalizeDigits, and the phone also loses its "+":
            // for example, "+1 555" becomes "1 555".
            presenter.verifyCode(customerId, email, password, InputValidator.normalizeDigits(phoneNumber.trim().replace("+", "")), InputValidator.normalizeDigits(code.toString().trim()));
        });
        resend.setOnClickListener(v -> {
            showLoadingDialog();
            // Resend passes only the customer id and the phone, not the email or password.
            presenter.resendCode(customerId, InputValidator.normalizeDigits(phoneNumber.trim().replace("+", "")));
        });
    }

    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("phone_verification", title);
        // The phone number is shown as it came in, with its "+" kept.
        message.setText(AppCache.getInstance().getTranslationOrDefault("enter_verification_code", "Enter the code we sent to") + " " + phoneNumber);
        androidx.emoji2.text.g_2.i("verify", verify);
        resend.setText(AppCache.getInstance().getTranslationOrDefault("resend_code", "Resend code"));
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (PhoneAuthPresenter) presenter;
    }

    @Override
    public void showCodeError(String error) {
        codeError.setText(error);
        // An empty error hides the line, so showCodeError("") clears an earlier message; a null
        // error throws here.
        codeError.setVisibility(error.isEmpty() ? View.GONE : View.VISIBLE);
        dismissDialogs();
    }

    @Override
    public void onCodeSent() {
        dismissDialogs();
        // A fresh code hides any error left from the last attempt.
        codeError.setVisibility(View.GONE);
    }

    @Override
    public void showResendError(String error) {
        // Resend errors share the inline line under the code.
        showCodeError(error);
    }

    @Override
    public void showError(String error) {
        dismissDialogs();
        // Other errors go to a dialog instead of the inline line.
        showAlertDialog("", error);
    }

    @Override
    public void showFieldError(String error) {
        // Field errors use the same inline line as code errors.
        showCodeError(error);
    }

    /** Signed in: VerifiedActivity routes back to the screen that asked for the sign-in. */
    @Override
    public void onFavoritesLoaded() {
        dismissDialogs();
        Intent intent = new Intent(this, VerifiedActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        startActivity(intent);
        // finish removes this screen, so going back from VerifiedActivity does not return to code
        // entry.
        finish();
    }

    @Override
    public void logEvent(String event, HashMap<String, String> params, String userId, double value) {
        // Only the event name and params are forwarded; userId and value are replaced by null and
        // 0.
        logEventAttributesMetric(event, params, null, 0);
    }
}
