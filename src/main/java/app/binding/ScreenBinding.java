/*
 * Binds the navigation screen. inflate builds its layout and passes the root to bind, which
 * requires a toolbar child and a bubble child, wraps the toolbar in a ToolbarBinding and uses the
 * root for both root and rootLayout. The first constructor serves layouts without a bubble. In
 * both constructors, header and mainToolbar point to the same binding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lahza.app.R;

public final class ScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ToolbarBinding header;

    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
            @NonNull ToolbarBinding header) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.root = rootView;
        this.mainToolbar = header;
        // This variant has no bubble of its own; its root layout stands in.
        this.bubbleOrderLayout = rootLayout;
    }

    // The navigation screen reaches the root, its toolbar under the name mainToolbar (the same
    // binding as header) and the advance-order bubble.
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToolbarBinding mainToolbar;

    @NonNull
    public final View bubbleOrderLayout;

    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding header,
            @NonNull View bubbleOrderLayout) {
        this.root = rootView;
        this.rootLayout = rootView;
        this.header = header;
        this.mainToolbar = header;
        this.bubbleOrderLayout = bubbleOrderLayout;
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is not attached to any parent, so the caller must set or add
        // binding.root itself.
        return bind(inflater.inflate(R.layout.activity_navigation, null, false));
    }

    /**
     * Throws NullPointerException naming the first required child that cannot be found.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.bubble_order_layout;
            View bubbleOrderLayout = ViewBindings.findChildViewById(rootView, id);
            if (bubbleOrderLayout == null) {
                break missingId;
            }

            // Arguments are evaluated left to right, so the root cast comes first. A root that is
            // not a ConstraintLayout throws ClassCastException before ToolbarBinding.bind checks
            // the toolbar's children; that method reports any missing child ids itself.
            return new ScreenBinding((ConstraintLayout) rootView, ToolbarBinding.bind(toolbar), bubbleOrderLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
