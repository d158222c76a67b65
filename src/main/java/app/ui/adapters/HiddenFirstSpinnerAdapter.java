/*
 * Backs a spinner whose first entry is a placeholder. The selected view shows entries normally
 * through the selected_account_spinner layout, but the drop-down replaces position 0 with a
 * zero-height, gone view so it cannot be picked from the list.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lahza.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HiddenFirstSpinnerAdapter extends ArrayAdapter<String> {
    public HiddenFirstSpinnerAdapter(@NotNull Context context, @NotNull List objects) {
        super(context, R.layout.selected_account_spinner, objects);
    }

    @Override
    @NotNull
    public final View getDropDownView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        View v;
        // The first entry is a placeholder and is hidden from the drop-down list
        if (position == 0) {
            TextView emptyView = new TextView(getContext());
            emptyView.setHeight(0);
            emptyView.setVisibility(View.GONE);
            v = emptyView;
        } else {
            // null is passed instead of convertView so that the hidden TextView built for position
            // 0 is never recycled into a real row.
            v = super.getDropDownView(position, null, parent);
        }

        // The scroll bar is disabled on the drop-down's parent each time a row view is requested.
        parent.setVerticalScrollBarEnabled(false);
        return v;
    }
}
