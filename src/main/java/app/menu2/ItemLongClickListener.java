/*
 * Long-click handler whose behaviour is chosen by kind. Kind 0 leaves the long press unhandled,
 * and any other kind passes the view to RecentPaymentsViewHolder.onLongClick and returns its
 * answer. Two shared instances cover kinds 0 and 1.
 */
package app.menu2;

import android.view.View;

import company.tap.gosellapi.internal.adapters.RecentPaymentsRecyclerViewAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public ItemLongClickListener(final int kind) {
        this.kind = kind;
    }

    public static final ItemLongClickListener falseListener = new ItemLongClickListener(0);
    public static final ItemLongClickListener recentPaymentsListener = new ItemLongClickListener(1);

    @Override
    public final boolean onLongClick(final View view) {
        switch (kind) {
            case 0: {
                // touches the holder's static value, then leaves the long press unhandled
                int noValue = MenuItemAdapter.ItemViewHolder.NO_VALUE;
                return false;
            }
            default:
                return RecentPaymentsRecyclerViewAdapter.RecentPaymentsViewHolder.onLongClick(view);
        }
    }
}
