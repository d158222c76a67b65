// Stand-in for company.tap.gosellapi.internal.adapters.RecentPaymentsRecyclerViewAdapter of the goSell payment-gateway SDK (not served here). The SDK's list of recent payments; a long press on a row is not handled.
package company.tap.gosellapi.internal.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecentPaymentsRecyclerViewAdapter {
    public static class RecentPaymentsViewHolder extends RecyclerView.ViewHolder {
        public RecentPaymentsViewHolder(View itemView) {
            super(itemView);
        }

        public static boolean onLongClick(View view) {
            return false;
        }
    }
}
