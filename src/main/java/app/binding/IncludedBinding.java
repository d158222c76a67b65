/*
 * Wraps an already-inflated view as the binding's root; bind looks up no children, so it never
 * fails and accepts any view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the cart's included image container (cart_included_image): its root only.
 */
public final class IncludedBinding {
    @NonNull
    public final View root;

    public IncludedBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static IncludedBinding bind(@NonNull View rootView) {
        return new IncludedBinding(rootView);
    }
}
