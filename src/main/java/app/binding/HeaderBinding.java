/*
 * Wraps a ConstraintLayout whose header child is itself a toolbar. bind finds that child, binds it
 * through ToolbarBinding.bind and keeps the result as header.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.lahza.app.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    @NonNull
    public final ToolbarBinding header;

    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding header) {
        this.header = header;
        this.root = rootView;
    }

    @NonNull
    public final ConstraintLayout root;

    /**
     * Throws NullPointerException when the layout has no toolbar with the id header.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // The root is cast only after this lookup succeeds, and ToolbarBinding.bind can still
        // throw for a missing toolbar child.
        View toolbar = ViewBindings.findChildViewById(rootView, R.id.header);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
        }
        return new HeaderBinding((ConstraintLayout) rootView, ToolbarBinding.bind(toolbar));
    }
}
