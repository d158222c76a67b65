/*
 * View binding for fragment_cart. inflate builds the layout, and bind looks up the two required
 * children, failing with the resource name of the first one that is missing. The root view is the
 * sliding panel itself, so root and slidingPanel hold one object, and the single FormScreenBinding
 * made from cart_main fills four fields. The schedule panel is bound from schedule_date_time
 * through its own binding class.
 */
package app.errors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.binding.FormScreenBinding;
import app.binding.ScheduleDateTimeBinding;

import com.lahza.app.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Binding of the cart screen (fragment_cart): the sliding panel that holds the cart's content and,
 * below it, the scheduling panel. The content is one included layout; the cart's code reads it
 * under the names main, content, formScreen and formBinding, which all hold the same binding.
 */
public final class CartBinding {
    @NonNull
    public final SlidingUpPanelLayout root;

    @NonNull
    public final SlidingUpPanelLayout slidingPanel;

    @NonNull
    public final FormScreenBinding main;

    @NonNull
    public final FormScreenBinding content;

    @NonNull
    public final FormScreenBinding formScreen;

    @NonNull
    public final FormScreenBinding formBinding;

    @NonNull
    public final ScheduleDateTimeBinding scheduleDateTime;

    public CartBinding(@NonNull SlidingUpPanelLayout root, @NonNull FormScreenBinding main,
            @NonNull ScheduleDateTimeBinding scheduleDateTime) {
        this.root = root;
        this.slidingPanel = root;
        this.main = main;
        this.content = main;
        this.formScreen = main;
        this.formBinding = main;
        this.scheduleDateTime = scheduleDateTime;
    }

    @NonNull
    public static CartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added only on request. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was not
        // found.
        int id;
        // The labeled block lets each failed lookup jump to the single throw below; reaching the
        // return means both views exist.
        missingId: {
            id = R.id.cart_main;
            View main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }
            id = R.id.schedule_date_time;
            View scheduleDateTime = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDateTime == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a SlidingUpPanelLayout; any other root type
            // throws ClassCastException.
            return new CartBinding((SlidingUpPanelLayout) rootView, FormScreenBinding.bind(main),
                    ScheduleDateTimeBinding.bind(scheduleDateTime));
        }
        // For example, a layout without schedule_date_time fails with "Missing required view with
        // ID: " followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
