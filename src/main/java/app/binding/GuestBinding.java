/*
 * Plain holder of the guest form's views; it finds nothing itself, so the caller supplies each
 * already-found view to the constructor, and the binding keeps them unchanged.
 */
package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the guest sign-in form (fragment_guest), looked up by GuestFragment.
 */
public final class GuestBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton back;
    @NonNull
    public final EditText firstName;
    @NonNull
    public final CardView firstNameContainer;
    @NonNull
    public final TextView firstNameError;
    @NonNull
    public final TextView firstNameLabel;
    @NonNull
    public final CardView google;
    @NonNull
    public final MaterialButton guest;
    @NonNull
    public final TextView or;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final CardView phoneNumberContainer;
    @NonNull
    public final TextView phoneNumberError;
    @NonNull
    public final TextView phoneNumberLabel;
    /**
     * Prefix spinner beside phoneNumber; the binding sets no adapter on it.
     */
    @NonNull
    public final AppCompatSpinner phoneNumberPrefix;
    @NonNull
    public final TextView tvGoogle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Sixteen views in constructor order, alphabetical by field name after root; several share the
     * TextView, EditText or CardView type, so a misordered argument still compiles.
     */
    public GuestBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton back,
            @NonNull EditText firstName, @NonNull CardView firstNameContainer,
            @NonNull TextView firstNameError, @NonNull TextView firstNameLabel,
            @NonNull CardView google, @NonNull MaterialButton guest, @NonNull TextView or,
            @NonNull EditText phoneNumber, @NonNull CardView phoneNumberContainer,
            @NonNull TextView phoneNumberError, @NonNull TextView phoneNumberLabel,
            @NonNull AppCompatSpinner phoneNumberPrefix, @NonNull TextView tvGoogle,
            @NonNull TextView tvTitle) {
        this.root = root;
        // Fields are assigned straight from the arguments with no null check, so the @NonNull
        // contract rests on the caller.
        this.back = back;
        this.firstName = firstName;
        this.firstNameContainer = firstNameContainer;
        this.firstNameError = firstNameError;
        this.firstNameLabel = firstNameLabel;
        this.google = google;
        this.guest = guest;
        this.or = or;
        this.phoneNumber = phoneNumber;
        this.phoneNumberContainer = phoneNumberContainer;
        this.phoneNumberError = phoneNumberError;
        this.phoneNumberLabel = phoneNumberLabel;
        this.phoneNumberPrefix = phoneNumberPrefix;
        this.tvGoogle = tvGoogle;
        this.tvTitle = tvTitle;
    }
}
