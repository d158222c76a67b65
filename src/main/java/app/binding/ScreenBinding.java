package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a screen made of a root ConstraintLayout and an included toolbar.
 */
public final class ScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ToolbarBinding header;

    /**
     * Only rootLayout and header are kept as fields.
     */
    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
            @NonNull ToolbarBinding header) {
        this.rootLayout = rootLayout;
        this.header = header;
    }
}
