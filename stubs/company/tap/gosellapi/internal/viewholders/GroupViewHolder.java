// Stand-in for company.tap.gosellapi.internal.viewholders.GroupViewHolder of the goSell payment-gateway SDK (not served here). A group header of the SDK's payment options list; a click selects or deselects it.
package company.tap.gosellapi.internal.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    public static void onHeaderClick(GroupViewHolder holder, View view) {
        holder.itemView.setSelected(!holder.itemView.isSelected());
    }
}
