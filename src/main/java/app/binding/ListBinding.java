/*
 * Holds a list screen's action button and RecyclerView. The constructor stores those two, and
 * there is no bind method, so instances come only from direct construction.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView itemsList;

    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
            @NonNull RecyclerView itemsList) {
        this.actionButton = actionButton;
        this.itemsList = itemsList;
    }
}
