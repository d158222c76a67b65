/*
 * Wraps the views of the order type dialog so callers reach its title and two option rows through
 * typed final fields instead of repeated lookups. inflate creates the layout and hands its root to
 * bind, which finds each child by id, casts it and passes them all to the private constructor, so
 * an instance exists only when every view was found. When a child is missing, bind stops at the
 * first absent id and throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lahza.app.R;

/**
 * Holds the bound views of the order type choice on the menu (dialog_select_order_type): a title
 * and two order types, pickup first and delivery second, each hidden until the app offers it.
 */
public final class OrderTypeDialogBinding {
    /**
     * Cast from the view passed to bind, so a layout whose root is another type fails there with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout firstOrderTypeContainer;

    @NonNull
    public final ImageView firstOrderTypeIcon;

    @NonNull
    public final TextView firstTypeLabel;

    @NonNull
    public final LinearLayout secondOrderTypeContainer;

    @NonNull
    public final ImageView secondOrderTypeIcon;

    @NonNull
    public final TextView secondTypeLabel;

    /**
     * Private, so instances come only from inflate or bind, and every field then holds a found
     * view.
     */
    private OrderTypeDialogBinding(@NonNull LinearLayout root,
            @NonNull TextView title,
            @NonNull LinearLayout firstOrderTypeContainer,
            @NonNull ImageView firstOrderTypeIcon,
            @NonNull TextView firstTypeLabel,
            @NonNull LinearLayout secondOrderTypeContainer,
            @NonNull ImageView secondOrderTypeIcon,
            @NonNull TextView secondTypeLabel) {
        this.root = root;
        this.title = title;
        this.firstOrderTypeContainer = firstOrderTypeContainer;
        this.firstOrderTypeIcon = firstOrderTypeIcon;
        this.firstTypeLabel = firstTypeLabel;
        this.secondOrderTypeContainer = secondOrderTypeContainer;
        this.secondOrderTypeIcon = secondOrderTypeIcon;
        this.secondTypeLabel = secondTypeLabel;
    }

    @NonNull
    public static OrderTypeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root rather than
        // parent, which bind needs, while parent still supplies the layout parameters. The view is
        // added below only when asked. parent may be null when attachToParent is false, but not
        // when it is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_select_order_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static OrderTypeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break out of this labelled block leaves
        // id naming the missing view. The checks run in the order written, so if title and
        // second_type_label are both absent the message names title.
        missingId: {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.first_order_type_container;
            LinearLayout firstOrderTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstOrderTypeContainer == null) {
                break missingId;
            }
            id = R.id.first_order_type_icon;
            ImageView firstOrderTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstOrderTypeIcon == null) {
                break missingId;
            }
            id = R.id.first_type_label;
            TextView firstTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTypeLabel == null) {
                break missingId;
            }
            id = R.id.second_order_type_container;
            LinearLayout secondOrderTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondOrderTypeContainer == null) {
                break missingId;
            }
            id = R.id.second_order_type_icon;
            ImageView secondOrderTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondOrderTypeIcon == null) {
                break missingId;
            }
            id = R.id.second_type_label;
            TextView secondTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTypeLabel == null) {
                break missingId;
            }
            return new OrderTypeDialogBinding((LinearLayout) rootView, title, firstOrderTypeContainer, firstOrderTypeIcon, firstTypeLabel, secondOrderTypeContainer, secondOrderTypeIcon, secondTypeLabel);
        }
        // getResourceName gives the full name in package:type/entry form, ending for example in
        // id/title, rather than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
