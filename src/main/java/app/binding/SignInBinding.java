/*
 * Holds the views of the sign-in screen as final fields, all supplied at once to the public
 * constructor. Unlike the other bindings there is no bind or inflate, so the caller finds each
 * view, and the @NonNull marks are only declarations, not runtime checks. The constructor takes
 * the views in the order the fields are declared, starting with the ScrollView.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the sign-in tab (fragment_sign_in), looked up by SignInFragment; language is the
 * included language selector.
 */
public final class SignInBinding {
    @NonNull
    public final ScrollView signInLayout;
    @NonNull
    public final TextView forgotPassword;
    @NonNull
    public final CardView google;
    @NonNull
    public final MaterialButton guest;
    @NonNull
    public final ImageView ivHidePassword;
    /**
     * A nested binding, not a view: it wraps the included language selector and is the same type
     * SideMenuBinding holds for its selector.
     */
    @NonNull
    public final LanguageSelectorBinding language;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final TextView or;
    /**
     * Password, phone number and username each come as a CardView container, an EditText, a label
     * TextView and an error TextView. The phone number also has an AppCompatSpinner,
     * phoneNumberPrefix.
     */
    @NonNull
    public final EditText password;
    @NonNull
    public final CardView passwordContainer;
    @NonNull
    public final TextView passwordError;
    @NonNull
    public final TextView passwordLabel;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final CardView phoneNumberContainer;
    @NonNull
    public final TextView phoneNumberError;
    @NonNull
    public final TextView phoneNumberLabel;
    @NonNull
    public final AppCompatSpinner phoneNumberPrefix;
    @NonNull
    public final MaterialButton signIn;
    @NonNull
    public final TextView signInGoogleText;
    @NonNull
    public final EditText username;
    @NonNull
    public final CardView usernameContainer;
    @NonNull
    public final TextView usernameError;
    @NonNull
    public final TextView usernameLabel;

    /**
     * The twenty-three parameters are positional and many share a type, so swapping two TextViews
     * or EditTexts still compiles but stores the wrong views. Keep the argument order in step with
     * the field list.
     */
    public SignInBinding(@NonNull ScrollView signInLayout, @NonNull TextView forgotPassword,
            @NonNull CardView google, @NonNull MaterialButton guest,
            @NonNull ImageView ivHidePassword, @NonNull LanguageSelectorBinding language,
            @NonNull LinearLayout linearLayout2, @NonNull TextView or, @NonNull EditText password,
            @NonNull CardView passwordContainer, @NonNull TextView passwordError,
            @NonNull TextView passwordLabel, @NonNull EditText phoneNumber,
            @NonNull CardView phoneNumberContainer, @NonNull TextView phoneNumberError,
            @NonNull TextView phoneNumberLabel, @NonNull AppCompatSpinner phoneNumberPrefix,
            @NonNull MaterialButton signIn, @NonNull TextView signInGoogleText,
            @NonNull EditText username, @NonNull CardView usernameContainer,
            @NonNull TextView usernameError, @NonNull TextView usernameLabel) {
        this.signInLayout = signInLayout;
        this.forgotPassword = forgotPassword;
        this.google = google;
        this.guest = guest;
        this.ivHidePassword = ivHidePassword;
        this.language = language;
        this.linearLayout2 = linearLayout2;
        this.or = or;
        this.password = password;
        this.passwordContainer = passwordContainer;
        this.passwordError = passwordError;
        this.passwordLabel = passwordLabel;
        this.phoneNumber = phoneNumber;
        this.phoneNumberContainer = phoneNumberContainer;
        this.phoneNumberError = phoneNumberError;
        this.phoneNumberLabel = phoneNumberLabel;
        this.phoneNumberPrefix = phoneNumberPrefix;
        this.signIn = signIn;
        this.signInGoogleText = signInGoogleText;
        this.username = username;
        this.usernameContainer = usernameContainer;
        this.usernameError = usernameError;
        this.usernameLabel = usernameLabel;
    }
}
