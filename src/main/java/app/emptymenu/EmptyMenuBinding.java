/*
 * Holds the views of the empty-menu row: the root LinearLayout, the message text and a top view.
 * They are passed in already found, so callers can set the message directly.
 */
package app.emptymenu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the bound views of the menu's empty row (item_empty_menu).
 */
public final class EmptyMenuBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView emptyMessage;

    @NonNull
    public final View topView;

    public EmptyMenuBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView emptyMessage, @NonNull View topView) {
        this.root = root;
        this.emptyMessage = emptyMessage;
        this.topView = topView;
    }
}
