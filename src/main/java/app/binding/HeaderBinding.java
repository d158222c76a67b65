package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the toolbar binding of a layout whose only bound child is that toolbar.
 */
public final class HeaderBinding {
    @NonNull
    public final ToolbarBinding header;

    /**
     * Only the toolbar is kept as a field.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding header) {
        this.header = header;
    }
}
