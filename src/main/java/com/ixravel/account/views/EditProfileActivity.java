/*
 * A profile editor driven by AccountPresenter, which reports back through the FeedbackBinding
 * methods below. onCreate binds the views, creates and starts the presenter, shows the loading
 * dialog and requests the profile and the saved cards. setupViews, setupTranslations and
 * setupFonts are overrides that this class never calls itself. Loaded data arrives through
 * showCustomerDetails, showAddresses and showSavedCards. Save sends the fields to saveProfile, and
 * the outcome comes back as onSuccess, showWarning, showAlert, showErrorToast or showConfirmation.
 * Callbacks that serve other screens are empty here.
 */
package com.ixravel.account.views;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.account.adapters.AccountDeleteSavedCardsAdapter;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.account.AccountPresenter;
import app.analytics.AnalyticsHolder;
import app.api.callback.SecurePreferences;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.PreferencesStore;
import app.errors.AppConfig;
import app.ui.adapters.AccountAddressAdapter;
import app.ui.adapters.HiddenFirstSpinnerAdapter;
import app.ui.clicks.ClickHandler;
import callbacks.ActivityCallback;
import contract.FeedbackBinding;
import profile.ui.ActionClickListener;
import profile.ui.DatePickerConfirmListener;
import profile.ui.DeleteAccountClickListener;
import profile.ui.NoOpDateSetListener;
import profile.ui.PhoneFormatWatcher;
import profile.ui.PlaceholderSpinnerListener;

/**
 * Edits the signed-in customer's profile (names, e-mail, mobile, date of birth, gender), and lists
 * the saved addresses and cards with a delete button on each; the account itself is deleted from
 * here (DeleteAccountDialog). Opened from the account screen's edit action.
 */
public class EditProfileActivity extends BaseActivity implements FeedbackBinding {
    public final static int DEFAULT_CODE = 0;

    public MaterialButton back;
    public TextView title;
    public MaterialButton save;
    public EditText firstName;
    public EditText lastName;
    public EditText email;
    public EditText phoneNumber;
    public TextView dateOfBirth;
    public TextView genderLabel;
    public AppCompatSpinner genderSpinner;
    public TextView warning;
    public RecyclerView rvAddresses;
    public TextView savedCardsLabel;
    public RecyclerView rvCards;
    public MaterialButton deleteAccount;

    /**
     * Created in onCreate; setPresenter may replace it later.
     */
    public AccountPresenter presenter;
    /**
     * Passed to cardsAdapter and refilled in place (clear, then addAll) rather than replaced, so
     * any reference the adapter keeps stays current.
     */
    public final ArrayList<CustomerCard> savedCards = new ArrayList<>();
    public AccountDeleteSavedCardsAdapter cardsAdapter;
    /** The confirmation dialog on screen (deleting a card), closed before another opens. */
    public DialogFragment activeDialog;
    /**
     * Starts at the current moment and sets the picker's first shown day. Once birthDateSet is
     * true, it is sent as a year-month-day string.
     */
    public final Calendar birthDate = Calendar.getInstance();
    /**
     * Stays false until the picker's OK is pressed, so an untouched field saves an empty date
     * rather than today's.
     */
    public boolean birthDateSet = false;
    /**
     * Index 0 holds the "Gender" placeholder, then Male and Female; setupViews refills it.
     */
    public final ArrayList<String> genders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        save = findViewById(R.id.action);
        firstName = findViewById(R.id.first_name);
        lastName = findViewById(R.id.last_name);
        email = findViewById(R.id.email);
        phoneNumber = findViewById(R.id.phone_number);
        dateOfBirth = findViewById(R.id.date_of_birth);
        genderLabel = findViewById(R.id.gender_label);
        genderSpinner = findViewById(R.id.gender);
        warning = findViewById(R.id.warning);
        rvAddresses = findViewById(R.id.addresses);
        savedCardsLabel = findViewById(R.id.saved_cards_label);
        rvCards = findViewById(R.id.rv_cards);
        deleteAccount = findViewById(R.id.delete_account);
        presenter = new AccountPresenter(this);
        // start runs before the loads. The loading dialog then opens before either request, and
        // whichever callback calls dismissDialogs closes it.
        presenter.start();
        showLoadingDialog();
        presenter.loadProfile();
        // Both loads start back to back; nothing here orders their callbacks.
        presenter.loadSavedCards();
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(v -> onBackPressed());
        save.setOnClickListener(v -> {
            showLoadingDialog();
            // Position 0 is the placeholder, so gender is "" unless Male or Female is picked. What
            // is sent is the translated item text itself, "Male" in English.
            String gender = genderSpinner.getSelectedItemPosition() > 0 ? (String) genderSpinner.getSelectedItem() : "";
            presenter.saveProfile(firstName.getText().toString(), lastName.getText().toString(), email.getText().toString(),
                    phoneNumber.getText().toString(), birthDateSet ? String.format("%tF", birthDate) : "", gender);
        });
        phoneNumber.addTextChangedListener(new PhoneFormatWatcher(this));

        // The picker opens on birthDate's current value. The date-set listener passed here is
        // bypassed, because setButton below installs its own handler for the positive button.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, NoOpDateSetListener.INSTANCE,
                birthDate.get(Calendar.YEAR), birthDate.get(Calendar.MONTH), birthDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppCache.getInstance().getTranslationOrDefault("ok", "OK"), (dialog, which) -> {
            // The flag is set first; the picker's confirmation handling then runs with the dialog
            // and birthDate.
            birthDateSet = true;
            new DatePickerConfirmListener(this, datePickerDialog, birthDate).onClick(dialog, which);
        });
        dateOfBirth.setOnClickListener(new ActionClickListener(datePickerDialog, 1));

        // Cleared first, so repeated setupViews calls add no duplicates. The translations are read
        // here, not in setupTranslations.
        genders.clear();
        genders.addAll(Arrays.asList(AppCache.getInstance().getTranslationOrDefault("gender", "Gender"),
                AppCache.getInstance().getTranslationOrDefault("male", "Male"),
                AppCache.getInstance().getTranslationOrDefault("female", "Female")));
        genderSpinner.setAdapter(new HiddenFirstSpinnerAdapter(this, genders));
        genderSpinner.setOnItemSelectedListener(new PlaceholderSpinnerListener(this));
        genderLabel.setOnClickListener(new ClickHandler(this, 3));

        rvAddresses.setLayoutManager(new LinearLayoutManager(this));
        rvCards.setLayoutManager(new LinearLayoutManager(this));
        // cardsAdapter is created here, so showSavedCards must not run before setupViews or it
        // meets a null adapter.
        cardsAdapter = new AccountDeleteSavedCardsAdapter(savedCards, new ActivityCallback(this, 0));
        rvCards.setAdapter(cardsAdapter);
        deleteAccount.setOnClickListener(new DeleteAccountClickListener(this));
    }

    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("back", back);
        androidx.emoji2.text.g_2.i("edit_profile", "Edit profile", title);
        androidx.emoji2.text.g_2.i("save_caps", "SAVE", save);
        firstName.setHint(AppCache.getInstance().getTranslationOrDefault("first_name", "First name"));
        lastName.setHint(AppCache.getInstance().getTranslationOrDefault("last_name", "Last name"));
        email.setHint(AppCache.getInstance().getTranslationOrDefault("email", "E-mail"));
        phoneNumber.setHint(AppCache.getInstance().getTranslationOrDefault("phone_number", "Phone number"));
        dateOfBirth.setHint(AppCache.getInstance().getTranslationOrDefault("date_of_birth", "Date of birth"));
        androidx.emoji2.text.g_2.i("gender", "Gender", genderLabel);
        // Upper-cased in code, unlike the other labels, so a lower-case translation still shows in
        // capitals; toUpperCase uses the default locale.
        savedCardsLabel.setText(AppCache.getInstance().getTranslationOrDefault("saved_cards", "SAVED CARDS").toUpperCase());
        androidx.emoji2.text.g_2.i("delete_account", "DELETE ACCOUNT", deleteAccount);
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setPresenter(Object presenter) {
        // A presenter that is not an AccountPresenter throws ClassCastException here.
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public void showCustomerDetails(String firstname, String lastname, String photoUrl, String mobileNumber, String emailCustomer) {
        firstName.setText(firstname);
        lastName.setText(lastname);
        email.setText(emailCustomer);
        // A null mobile number becomes "" first, so normalizeDigits never receives null from here.
        phoneNumber.setText(InputValidator.normalizeDigits(mobileNumber == null ? "" : mobileNumber));
    }

    @Override
    public void showAddresses(ArrayList<Address> addresses) {
        // The addresses list is not passed to the adapter, only the presenter and true. Here the
        // list only decides visibility: an empty one hides the RecyclerView.
        rvAddresses.setAdapter(new AccountAddressAdapter(presenter, true));
        rvAddresses.setVisibility(addresses.isEmpty() ? View.GONE : View.VISIBLE);
        dismissDialogs();
    }

    @Override
    public void showSavedCards() {
        savedCards.clear();
        // Cards are read from AppCache, not from a parameter, so the cache has to be updated
        // before this call.
        savedCards.addAll(AppCache.getInstance().getCustomerCards());
        // With no cards only the label is hidden; the RecyclerView stays visible but empty.
        savedCardsLabel.setVisibility(savedCards.isEmpty() ? View.GONE : View.VISIBLE);
        // A full refresh, since the whole list was replaced.
        cardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWarning(String msg) {
        warning.setText(msg);
        // An empty message hides the warning. Only a non-empty one also closes dialogs, so
        // clearing the warning leaves an open loading dialog up.
        warning.setVisibility(msg.isEmpty() ? View.GONE : View.VISIBLE);
        if (!msg.isEmpty()) {
            dismissDialogs();
        }
    }

    /** The profile was saved: back to the account screen, which reloads it. */
    @Override
    public void onSuccess() {
        dismissDialogs();
        Toast.makeText(this, AppCache.getInstance().getTranslationOrDefault("profile_saved", "Profile saved"), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showAlert(String error) {
        // Dialogs close before the alert opens, so the loading dialog does not stay behind it.
        dismissDialogs();
        showAlertDialog("", error);
    }

    @Override
    public void showErrorToast(String error) {
        dismissDialogs();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The account was deleted: the session ends as on sign-out (social sessions, cart, token,
     * customer) and the main screen opens signed out.
     */
    @Override
    public void showConfirmation(String msg) {
        dismissDialogs();
        // Both social sign-outs run unconditionally, whichever way the customer signed in.
        LoginManager.getInstance().logOut();
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppConfig.getWebClientId(this)).requestEmail().build();
        GoogleSignIn.getClient(this, options).signOut();
        AppCache.getInstance().clearCart();
        SecurePreferences.getInstance().clearToken();
        AnalyticsHolder.tracker.reset();
        PreferencesStore.getInstance().setCustomer(null);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", true);
        intent.putExtra("isFromLogOut", true);
        // With CLEAR_TOP, if a MainActivity is already in the task, the activities above it, this
        // one included, are closed and it receives the home and isFromLogOut extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Also ends this screen for the case where no MainActivity was in the task.
        finish();
    }

    /**
     * This and the callbacks below, up to onLoadStarted, do nothing on this screen.
     */
    @Override
    public void showLoyaltyPoints(Double points) {
    }

    @Override
    public void onRequestFailed(String error) {
    }

    @Override
    public void setChangePasswordVisible(boolean visible) {
    }

    @Override
    public void setEmailVisible(boolean visible) {
    }

    @Override
    public void showInfo(String msg) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void showNotice(String msg) {
    }

    @Override
    public void onStatusUpdated(String lastStatus) {
    }

    @Override
    public void onEstimateUpdated(Date estimationDate, String orderType) {
    }

    @Override
    public void onNumberReceived(String numero) {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void logEvent(String tag, HashMap<String, String> values, String text, double value) {
        // tag, text and value are ignored. Every event is logged under EditProfileView with only
        // the values map, a null text and 0.0.
        super.logEventAttributesMetric("EditProfileView", values, null, 0.0);
    }
}
