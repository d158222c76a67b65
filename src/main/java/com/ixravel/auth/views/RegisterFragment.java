/*
 * Builds the register form from its layout, fills the hints from AppCache's translations with
 * English fallbacks, and fills the dial-code spinner from the concept's allowed countries. The
 * spinner listener only records selectedCountryIndex. The register tap reads that index back to
 * pick the dial code and also passes it to the presenter. The four message methods all go through
 * show, so any text shows its error line and an empty one hides it. The views are looked up in
 * onCreateView and used from onViewCreated on.
 */
package com.ixravel.auth.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.solosdk.api.models.objects.LoginOption;

import java.util.ArrayList;

import app.auth.listeners.CountryAdapter;
import app.core.AppCache;
import app.core.InputValidator;
import base.BaseFragment;

/**
 * The register tab of the auth screen: full name, phone number (with its country), e-mail (asked
 * when the concept signs in by e-mail) and password go to the auth screen's presenter
 * (registerWithDetails); the auth screen hands each field's message back here, an empty message
 * clearing it, and opens the code dialog once the account exists.
 */
public final class RegisterFragment extends BaseFragment {

    /**
     * These views stay null until onCreateView binds them, which is why show checks its field
     * before writing to it.
     */
    public EditText fullName;
    public TextView fullNameError;
    public AppCompatSpinner phoneNumberPrefix;
    public EditText phoneNumber;
    public TextView phoneNumberError;
    public View emailContainer;
    public EditText email;
    public TextView emailError;
    public EditText password;
    public TextView passwordError;
    public MaterialButton register;

    /**
     * The list is final and refilled in place in onViewCreated, so the instance given to
     * CountryAdapter is the same one the register tap indexes into.
     */
    public final ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
    /**
     * Holds the spinner position of the chosen country. It stays 0 until the spinner reports a
     * selection, which makes the first allowed country the default.
     */
    public int selectedCountryIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        fullName = view.findViewById(R.id.full_name);
        fullNameError = view.findViewById(R.id.full_name_error);
        phoneNumberPrefix = view.findViewById(R.id.phone_number_prefix);
        phoneNumber = view.findViewById(R.id.phone_number);
        phoneNumberError = view.findViewById(R.id.phone_number_error);
        emailContainer = view.findViewById(R.id.email_container);
        email = view.findViewById(R.id.email);
        emailError = view.findViewById(R.id.email_error);
        password = view.findViewById(R.id.password);
        passwordError = view.findViewById(R.id.password_error);
        register = view.findViewById(R.id.register);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fullName.setHint(AppCache.getInstance().getTranslationOrDefault("enter_your_firstname_and_lastname", "Enter your first name and last name"));
        phoneNumber.setHint(AppCache.getInstance().getTranslationOrDefault("enter_phone_number_caps", "ENTER PHONE NUMBER"));
        email.setHint(AppCache.getInstance().getTranslationOrDefault("email", "E-mail"));
        password.setHint(AppCache.getInstance().getTranslationOrDefault("please_type_your_password_here", "Please type your password here"));
        androidx.emoji2.text.g_2.i("register", "REGISTER", register);
        // The e-mail row is shown only when the concept's login option is EMAIL. The register tap
        // still reads the e-mail field either way, so a hidden row sends whatever text it holds,
        // normally an empty string.
        emailContainer.setVisibility(AppCache.getInstance().getConcept().getLoginOption() == LoginOption.EMAIL ? View.VISIBLE : View.GONE);

        // Clearing first keeps the countries from being added twice when the view is created again
        // for the same fragment instance.
        allowedCountries.clear();
        allowedCountries.addAll(AppCache.getInstance().getConcept().getAllowedCountries());
        phoneNumberPrefix.setAdapter(new CountryAdapter(requireContext(), allowedCountries));
        phoneNumberPrefix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCountryIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        register.setOnClickListener(v -> {
            AuthFragment authFragment = (AuthFragment) getParentFragment();
            showLoadingDialog();
            // With no allowed countries the dial code is empty instead of reading index 0 of an
            // empty list. Example: dial code "+1" and normalized digits "5551234" give
            // "+15551234", while a blank phone sends "" rather than a bare dial code.
            String dialCode = allowedCountries.isEmpty() ? "" : allowedCountries.get(selectedCountryIndex).getDialCode();
            String phone = InputValidator.normalizeDigits(phoneNumber.getText().toString().trim());
            // Name, phone and e-mail are trimmed, but the password is sent exactly as typed, so
            // leading or trailing spaces count as part of it.
            authFragment.authPresenter.registerWithDetails(fullName.getText().toString().trim(),
                    phone.isEmpty() ? "" : dialCode + phone, email.getText().toString().trim(),
                    password.getText().toString(), selectedCountryIndex);
        });
    }

    /**
     * The method returns quietly while the views are unbound. The message must not be null,
     * because isEmpty is called on it to choose GONE for "" and VISIBLE for any other text.
     */
    private static void show(TextView field, String message) {
        if (field == null) {
            return;
        }
        field.setText(message);
        field.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The full name's message. */
    public void showWarning(String error) {
        show(fullNameError, error);
    }

    /** The e-mail's message. */
    public void showSnackbar(String error) {
        show(emailError, error);
    }

    /** The password's message. */
    public void showMessage(String error) {
        show(passwordError, error);
    }

    /** The phone number's message. */
    public void showToast(String error) {
        show(phoneNumberError, error);
    }

    /**
     * Does nothing once the fragment is detached, because getActivity then returns null.
     */
    public void showShortToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
