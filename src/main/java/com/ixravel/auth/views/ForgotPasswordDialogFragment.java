/*
 * onCreateView binds the views. onViewCreated fills the texts and the country prefix spinner from
 * the concept's allowed countries. The send button calls the parent fragment's presenter with the
 * trimmed, digit-normalised number and the index of the selected country. The index is the spinner
 * position, so it points into the same list the adapter shows. setError lets the parent push
 * messages back in.
 */
package com.ixravel.auth.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import java.util.ArrayList;

import app.auth.listeners.CountryAdapter;
import app.base.BaseViewListener;
import app.core.AppCache;
import app.core.InputValidator;

/**
 * Asks for the phone number of the account whose password is forgotten and has the sign-in tab's
 * presenter send the reset (sendVerificationCode). It is shown by SignInFragment, which closes it
 * on success (showMessage) and clears its error when the request fails (onError).
 */
public class ForgotPasswordDialogFragment extends DialogFragment {

    public ImageButton close;
    public TextView title;
    public AppCompatSpinner phoneNumberPrefix;
    public EditText phoneNumber;
    public TextView error;
    public MaterialButton send;

    public final ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
    /**
     * A position in allowedCountries; it stays 0 until the spinner reports a selection, which
     * matches the spinner's first item.
     */
    public int selectedCountryIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_forgot_password, container, false);
        close = view.findViewById(R.id.close);
        title = view.findViewById(R.id.title);
        phoneNumberPrefix = view.findViewById(R.id.phone_number_prefix);
        phoneNumber = view.findViewById(R.id.phone_number);
        error = view.findViewById(R.id.phone_number_error);
        send = view.findViewById(R.id.send);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        androidx.emoji2.text.g_2.i("forgot_password", title);
        androidx.emoji2.text.g_2.i("send_verification_code", "Send", send);
        phoneNumber.setHint(AppCache.getInstance().getTranslationOrDefault("enter_phone_number_caps", "ENTER PHONE NUMBER"));

        // Copied into this fragment's own list, so the adapter and selectedCountryIndex refer to
        // the same entries.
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
        close.setOnClickListener(v -> dismiss());
        send.setOnClickListener(v -> {
            // getParentFragment() must be a SignInFragment, so the dialog has to be shown through
            // SignInFragment's child fragment manager; otherwise this cast fails.
            SignInFragment signInFragment = (SignInFragment) getParentFragment();
            // The loading dialog shows only when the host activity implements BaseViewListener;
            // the request is sent either way.
            if (getActivity() instanceof BaseViewListener) {
                ((BaseViewListener) getActivity()).showLoadingDialog();
            }
            // Spaces around the number are trimmed before normalizing. The country is sent as an
            // index into allowedCountries, not as a code.
            signInFragment.presenter.sendVerificationCode(InputValidator.normalizeDigits(phoneNumber.getText().toString().trim()), selectedCountryIndex);
        });
    }

    /** Shows an error under the phone number; an empty message hides it. */
    public void setError(String message) {
        // error is null before onCreateView has run, so an early call from SignInFragment is
        // ignored instead of throwing.
        if (error == null) {
            return;
        }
        error.setText(message);
        // GONE for "" so the layout closes the gap under the number.
        error.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
