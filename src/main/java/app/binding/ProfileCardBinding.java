/*
 * Holds a profile card's root layout, action button, shaped avatar image and name text. The
 * constructor only stores them; nothing here inflates the layout or looks the views up.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileCardBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView nameText;

    public ProfileCardBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
            @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText) {
        this.root = root;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
