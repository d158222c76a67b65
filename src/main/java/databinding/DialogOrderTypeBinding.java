/*
 * Holds the dialog's root, row container and title, each assigned once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the order type dialog (fragment_dialog_order_type): the title and the list the
 * dialog adds a row to per order type.
 */
public final class DialogOrderTypeBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * content and title are stored as plain View although they are passed in as LinearLayout and
     * TextView, so their specific methods need a cast.
     */
    @NonNull
    public final View content;
    @NonNull
    public final View title;

    public DialogOrderTypeBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout content, @NonNull TextView title) {
        this.root = root;
        this.content = content;
        this.title = title;
    }
}
