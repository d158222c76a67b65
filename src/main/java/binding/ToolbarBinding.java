/*
 * Holds the toolbar layout's views as final, non-null fields set once; there is no lookup or check
 * here.
 */
package binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the loyalty screens' toolbar: a close button, the QR icon and the title. The
 * Toolbar is both the root and the toolbar field.
 */
public final class ToolbarBinding {
    @NonNull
    public final Toolbar root;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final AppCompatImageView qrImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Nothing in the code ties root to toolbar, so passing the same Toolbar object for both is up
     * to the caller.
     */
    public ToolbarBinding(@NonNull Toolbar root, @NonNull MaterialButton closeButton,
            @NonNull AppCompatImageView qrImage, @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.root = root;
        this.closeButton = closeButton;
        this.qrImage = qrImage;
        this.title = title;
        this.toolbar = toolbar;
    }
}
