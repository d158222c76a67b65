/*
 * Collects the sign-in form's values when its button is pressed and hands them to the fragment's
 * listener. The binding supplies the fields; the fragment supplies the login option, the listener
 * and the selected country index.
 */
package handlers;

import android.view.View;

import com.ixravel.auth.views.SignInFragment;
import com.ixravel.solosdk.api.models.objects.LoginOption;

import app.binding.SignInBinding;
import app.core.InputValidator;

/**
 * The sign-in button of the sign-in tab (kind 2): the visible login field (the username for e-mail
 * login, else the phone number) and the password go to the host, with the chosen country.
 */
public final class SignInClickListener implements View.OnClickListener {

    public final SignInFragment fragment;
    public final SignInBinding binding;
    public final int kind;

    public SignInClickListener(SignInFragment fragment, SignInBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SignInFragment.Listener listener = fragment.listener;
        // With no listener attached, the tap does nothing.
        if (listener == null) {
            return;
        }
        // E-mail login sends the trimmed username. Any other option sends the trimmed phone number
        // after InputValidator.normalizeDigits. The password is always sent untrimmed.
        String login = fragment.getLoginOption() == LoginOption.EMAIL
                ? binding.username.getText().toString().trim()
                : InputValidator.normalizeDigits(binding.phoneNumber.getText().toString().trim());
        listener.onSignInSuccess(login, binding.password.getText().toString(), fragment.selectedCountryIndex);
    }
}
