/*
 * View binding for one item_requirements row. It holds the root layout, the check image and the
 * label, so an adapter can set them without looking the views up again.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for one rule of a promotion (item_requirements): the met or unmet check and the text.
 */
public final class ItemRequirementsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView requirementCheck;
    @NonNull
    public final TextView requirementLabel;

    /**
     * Receives views that were already found; no inflating or lookup happens here.
     */
    public ItemRequirementsBinding(@NonNull ConstraintLayout root, @NonNull ImageView requirementCheck,
            @NonNull TextView requirementLabel) {
        this.root = root;
        this.requirementCheck = requirementCheck;
        this.requirementLabel = requirementLabel;
    }
}
