/*
 * Looks up the five child views of the amount view by id and holds them; bind does no check, so a
 * field other than root is null when the layout lacks its id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lahza.app.R;

/**
 * Binding of the amount view (amount_view): the amount between its start and end currency labels.
 */
public final class AmountViewBinding {
    @NonNull
    public final View root;
    public final TextView startText;
    public final View startSpace;
    public final TextView midText;
    public final View endSpace;
    public final TextView endText;

    private AmountViewBinding(@NonNull View root) {
        this.root = root;
        startText = root.findViewById(R.id.start_text);
        startSpace = root.findViewById(R.id.start_space);
        midText = root.findViewById(R.id.mid_text);
        endSpace = root.findViewById(R.id.end_space);
        endText = root.findViewById(R.id.end_text);
    }

    @NonNull
    public static AmountViewBinding bind(@NonNull View rootView) {
        // Every call builds a new binding with fresh lookups; callers keep the returned object
        // rather than binding again.
        return new AmountViewBinding(rootView);
    }
}
