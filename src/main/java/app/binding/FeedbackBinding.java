/*
 * View binding of the feedback form: the constructor looks up all twenty-two child views by id
 * through find, which throws at the first missing one, so a constructed binding has every field
 * set. It implements ViewBinding and exposes the layout root through getRoot. inflate always
 * inflates without attaching, adds the root to parent itself when asked, then hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

/**
 * Binding for the feedback form (activity_feedback): the toolbar, the name, email, phone and comment
 * fields each with its error text, the optional image (its empty state with the upload button, and
 * its preview with the delete button) and the send button.
 */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView fullNameLabel;

    @NonNull
    public final EditText fullName;

    @NonNull
    public final TextView fullNameError;

    @NonNull
    public final TextView usernameLabel;

    @NonNull
    public final ConstraintLayout usernameContainer;

    @NonNull
    public final EditText username;

    @NonNull
    public final TextView usernameError;

    @NonNull
    public final TextView phoneNumberLabel;

    @NonNull
    public final EditText phoneNumber;

    @NonNull
    public final TextView phoneNumberError;

    @NonNull
    public final TextView commentLabel;

    @NonNull
    public final EditText comment;

    @NonNull
    public final TextView commentError;

    @NonNull
    public final TextView addImageLabel;

    @NonNull
    public final ConstraintLayout imageEmptyContainer;

    @NonNull
    public final MaterialButton uploadImage;

    @NonNull
    public final ConstraintLayout imgContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageButton delete;

    @NonNull
    public final MaterialButton submit;

    private FeedbackBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order and the first missing id throws, so later fields are never
        // reached; find infers each view's type from the field it is assigned to.
        this.appBarLayout = find(rootView, R.id.app_bar_layout);
        this.message = find(rootView, R.id.message);
        this.fullNameLabel = find(rootView, R.id.full_name_label);
        this.fullName = find(rootView, R.id.full_name);
        this.fullNameError = find(rootView, R.id.full_name_error);
        this.usernameLabel = find(rootView, R.id.username_label);
        this.usernameContainer = find(rootView, R.id.username_container);
        this.username = find(rootView, R.id.username);
        this.usernameError = find(rootView, R.id.username_error);
        this.phoneNumberLabel = find(rootView, R.id.phone_number_label);
        this.phoneNumber = find(rootView, R.id.phone_number);
        this.phoneNumberError = find(rootView, R.id.phone_number_error);
        this.commentLabel = find(rootView, R.id.comment_label);
        this.comment = find(rootView, R.id.comment);
        this.commentError = find(rootView, R.id.comment_error);
        this.addImageLabel = find(rootView, R.id.add_image_label);
        this.imageEmptyContainer = find(rootView, R.id.image_empty_container);
        this.uploadImage = find(rootView, R.id.upload_image);
        this.imgContainer = find(rootView, R.id.img_container);
        this.image = find(rootView, R.id.image);
        this.delete = find(rootView, R.id.delete);
        this.submit = find(rootView, R.id.submit);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind was given; it is never null, since bind casts the non-null
        // root view.
        return rootView;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout's own ConstraintLayout as the root; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; the
        // constructor then does every lookup.
        return new FeedbackBinding((ConstraintLayout) rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        // The generic return is unchecked, so a view of the wrong type surfaces only as a
        // ClassCastException where the result is assigned to its typed field.
        T view = rootView.findViewById(id);
        if (view == null) {
            // Names the missing view by its resource name, for example ending in id/comment_error,
            // instead of failing later on a bare null.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
