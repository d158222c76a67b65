/*
 * Wraps a layout whose only bound view is its ConstraintLayout root.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleBinding {
    @NonNull
    public final ConstraintLayout root;

    public SimpleBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static SimpleBinding bind(@NonNull android.view.View rootView) {
        // No child is looked up, so the only possible failure is a ClassCastException when the
        // root is not a ConstraintLayout.
        return new SimpleBinding((ConstraintLayout) rootView);
    }
}
