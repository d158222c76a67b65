/*
 * Drives the SMS code step. onCreate reads the arguments, fills codes with CODE_LENGTH empty
 * strings and creates the presenter with this fragment as its view. onCreateView binds the
 * widgets, and only after that does the presenter start. The presenter then calls back through the
 * PhoneAuthView methods here. The adapter and its box listeners edit codes, and getEnteredCode,
 * loadDialog and setSmsMessage read or fill it. preventDismiss is set by loadDialog and cleared by
 * hideLoading and onFavoritesLoaded. Every error callback funnels into showCodeError, and
 * showCodeError also ends the loading dialog.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.auth.AuthView;
import app.base.BaseViewListener;
import app.core.AppCache;
import app.core.InputValidator;
import app.phoneauth.PhoneAuthPresenter;
import app.phoneauth.PhoneAuthPresenterImpl;
import app.phoneauth.PhoneAuthView;
import app.ui.clicks.ClickHandler;
import profile.ui.ActionClickListener;

/**
 * Asks for the code sent by SMS after a sign-in, registration or guest sign-in, and verifies it
 * through the phone-auth presenter (verify, then log in, or store the guest's e-mail and mobile and
 * log in as guest). Its arguments: guest, order_history, cart, order_type, favorite_home,
 * favorite_menu_item, customer_id, email, password, phone_number. With no phone number the
 * account has no mobile to send a code to, so the phone number screen takes over.
 * When the sign-in has finished, the hosting fragment (an AuthView) is told through hideLoading.
 */
public class VerifyCodeDialogFragment extends DialogFragment implements PhoneAuthView {

    public static final int DEFAULT_VALUE = 0;
    /** The number of digits of an SMS code. */
    public static final int CODE_LENGTH = 4;

    /**
     * Created in onCreate. setPresenter can replace it later.
     */
    public PhoneAuthPresenter presenter;

    /**
     * These defaults hold only when no arguments bundle is given. Otherwise onCreate overwrites
     * them all.
     */
    public boolean guest = false;
    public boolean orderHistory = false;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public String customerId = "";
    public String email = "";
    public String password = "";
    public String phoneNumber = "";

    /** A registered account (not a guest) logs in with its password once verified. */
    public boolean isExistingUser = true;
    /** Set by loadDialog when every code box holds a digit. */
    public boolean isCodeComplete = false;
    /** While set, the close button leaves the dialog open (a request is running). */
    public boolean preventDismiss = false;

    /**
     * After onCreate this holds one string per box, index 0 being the leftmost. Each entry is
     * empty until a digit is typed or filled in from an SMS.
     */
    public final List<String> codes = new ArrayList<>();
    public VerifyCodeAdapter adapter;

    public ImageButton close;
    public TextView title;
    public TextView message;
    public RecyclerView codeList;
    public TextView codeError;
    public MaterialButton verify;
    public TextView resend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getBoolean yields false for a missing key, and getString with a default yields the
            // empty string.
            guest = args.getBoolean("guest");
            orderHistory = args.getBoolean("order_history");
            cart = args.getBoolean("cart");
            orderType = args.getBoolean("order_type");
            favoriteHome = args.getBoolean("favorite_home");
            favoriteMenuItem = args.getBoolean("favorite_menu_item");
            customerId = args.getString("customer_id", "");
            email = args.getString("email", "");
            password = args.getString("password", "");
            phoneNumber = args.getString("phone_number", "");
        }
        // This is derived after the arguments are read, so a bundle without "guest" counts as an
        // existing user.
        isExistingUser = !guest;
        // The list is filled before any view or watcher exists, so the later set(position) and
        // set(i) calls stay inside its four entries.
        for (int i = 0; i < CODE_LENGTH; i++) {
            codes.add("");
        }
        // The fragment passes itself as the presenter's view. This is why the presenter's results
        // arrive in the PhoneAuthView methods below.
        presenter = new PhoneAuthPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_verify_code, container, false);
        close = view.findViewById(R.id.close);
        title = view.findViewById(R.id.title);
        message = view.findViewById(R.id.message);
        codeList = view.findViewById(R.id.code_list);
        codeError = view.findViewById(R.id.code_error);
        verify = view.findViewById(R.id.verify);
        resend = view.findViewById(R.id.resend);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only after every widget field above has been assigned.
        presenter.start();
    }

    @Override
    public void setupViews() {
        // The adapter is handed the same codes list that getEnteredCode and setSmsMessage use.
        adapter = new VerifyCodeAdapter(codes, null);
        // With a horizontal layout the boxes sit in one row, and adapter position i is the i-th
        // digit.
        codeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        codeList.setAdapter(adapter);
        verify.setOnClickListener(new ClickHandler(this, 23));
        close.setOnClickListener(new ActionClickListener(this, 17));
        resend.setOnClickListener(v -> {
            // An empty number means there is no mobile to resend to, so the button opens the phone
            // number screen instead.
            if (phoneNumber.isEmpty()) {
                openPhoneNumber();
                return;
            }
            showLoading();
            // The number is sent without surrounding spaces and without any plus sign, then its
            // digits are normalized. For example, " +123 " becomes "123" before normalizeDigits
            // runs.
            presenter.resendCode(customerId, InputValidator.normalizeDigits(phoneNumber.trim().replace("+", "")));
        });
    }

    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("phone_verification", title);
        // The number is appended after a space. An empty number leaves only the text and a
        // trailing space.
        message.setText(AppCache.getInstance().getTranslationOrDefault("enter_verification_code", "Enter the code we sent to") + " " + phoneNumber);
        androidx.emoji2.text.g_2.i("verify", verify);
        // The label follows the same empty-number test as the resend click, so "Send verification
        // code" appears exactly when a click opens the phone number screen.
        resend.setText(AppCache.getInstance().getTranslationOrDefault(phoneNumber.isEmpty() ? "send_verification_code" : "resend_code", phoneNumber.isEmpty() ? "Send verification code" : "Resend code"));
    }

    @Override
    public void setPresenter(Object presenter) {
        // An object that is not a PhoneAuthPresenter makes this cast throw a ClassCastException.
        this.presenter = (PhoneAuthPresenter) presenter;
    }

    /**
     * Reads the code boxes: a full code shows the loading dialog for the request that follows, an
     * incomplete one shows the code error instead.
     */
    public void loadDialog() {
        // Empty boxes add nothing to the code. For example, boxes "1", "2", "", "4" give "124", of
        // length 3, so the code counts as incomplete.
        isCodeComplete = getEnteredCode().trim().length() == CODE_LENGTH;
        if (isCodeComplete) {
            showCodeError("");
            // This stays set until hideLoading or onFavoritesLoaded clears it.
            preventDismiss = true;
            showLoading();
        } else {
            // The shown error also ends any loading dialog through showCodeError.
            showCodeError(AppCache.getInstance().getTranslation("code_required"));
        }
    }

    /**
     * Joins the boxes left to right in list order. With all boxes empty the result is "".
     */
    public String getEnteredCode() {
        StringBuilder code = new StringBuilder();
        for (String digit : codes) {
            code.append(digit);
        }
        return code.toString();
    }

    /**
     * Fills the code boxes from the text of the SMS the user allowed the app to read; the first run
     * of CODE_LENGTH digits is the code.
     */
    public void setSmsMessage(String sms) {
        // Digits are normalized first, then the first run of four digits is taken. For example,
        // "code 48213" gives "4821", because a longer run yields only its first four digits.
        Matcher matcher = Pattern.compile("\\d{" + CODE_LENGTH + "}").matcher(InputValidator.normalizeDigits(sms));
        // An SMS without four digits in a row leaves both the boxes and the list unchanged.
        if (!matcher.find()) {
            return;
        }
        String code = matcher.group();
        for (int i = 0; i < CODE_LENGTH; i++) {
            codes.set(i, String.valueOf(code.charAt(i)));
            // codeList is null before onCreateView, and rows that are not laid out give no holder.
            // In both cases only the list entry changes, not the shown box.
            RecyclerView.ViewHolder holder = codeList == null ? null : codeList.findViewHolderForAdapterPosition(i);
            if (holder instanceof VerifyCodeAdapter.ViewHolderData) {
                ((VerifyCodeAdapter.ViewHolderData) holder).otp.setText(codes.get(i));
            }
        }
    }

    /** The account has no mobile yet: the phone number screen sends the code and takes it. */
    public void openPhoneNumber() {
        // Every argument except guest is passed on under the same key.
        Intent intent = new Intent(requireContext(), PhoneNumberActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("phone_number", phoneNumber);
        startActivity(intent);
        // The dialog closes right after the phone number screen is started, so this step ends
        // here.
        dismiss();
    }

    public void showLoading() {
        // Nothing happens when the hosting activity does not implement BaseViewListener.
        if (getActivity() instanceof BaseViewListener) {
            ((BaseViewListener) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoading() {
        // The flag is cleared before the activity check, so the close button works again even
        // without a BaseViewListener host.
        preventDismiss = false;
        if (getActivity() instanceof BaseViewListener) {
            ((BaseViewListener) getActivity()).dismissDialogs();
        }
    }

    @Override
    public void showCodeError(String error) {
        // Calls that come before the view is created are dropped.
        if (codeError == null) {
            return;
        }
        codeError.setText(error);
        // An empty string hides the error line, and any other text shows it.
        codeError.setVisibility(error.isEmpty() ? View.GONE : View.VISIBLE);
        if (!error.isEmpty()) {
            // Any shown error ends the loading dialog, so a failed request does not leave it on
            // screen.
            hideLoading();
        }
    }

    @Override
    public void onCodeSent() {
        // After a resend the loading ends and any earlier error is cleared.
        hideLoading();
        showCodeError("");
    }

    @Override
    public void showResendError(String error) {
        // Resend, general and field errors all share the one error line below the boxes.
        showCodeError(error);
    }

    @Override
    public void showError(String error) {
        showCodeError(error);
    }

    @Override
    public void showFieldError(String error) {
        showCodeError(error);
    }

    /** The login chain has finished: the host fragment closes the dialog and moves on. */
    @Override
    public void onFavoritesLoaded() {
        // The flag is cleared first so the dialog can be closed whichever branch runs.
        preventDismiss = false;
        Fragment host = getParentFragment();
        // A host fragment that implements AuthView handles the closing. Without one, the dialog
        // ends the loading and dismisses itself.
        if (host instanceof AuthView) {
            ((AuthView) host).hideLoading();
        } else {
            hideLoading();
            // dismissAllowingStateLoss does not throw if the dismissal comes after the state has
            // been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void logEvent(String event, HashMap attributes, String metricName, double metricValue) {
        // Events are forwarded only when the hosting activity implements BaseViewListener.
        // Otherwise they are dropped.
        if (getActivity() instanceof BaseViewListener) {
            ((BaseViewListener) getActivity()).logEventAttributesMetric(event, attributes, metricName, metricValue);
        }
    }
}
