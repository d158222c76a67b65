/*
 * Renders the store list in a RecyclerView by handing every row to the presenter. The presenter
 * binds a store to a BranchViewHolder and is told whether that row is the one at selectedPosition.
 */
package app.branches;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvatro.frames.di.component.a_2;
import com.lahza.app.R;
import com.ixravel.branches.BranchViewHolder;

public final class BranchesAdapter extends RecyclerView.Adapter {
    public final BranchesPresenter presenter;
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    public int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = a_2.a(parent, R.layout.item_store, parent, false);
        return new BranchViewHolder(presenter, v);
    }

    public BranchesAdapter(BranchesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        int itemsCount = 0;
        if (presenter.getStoreCount() > 0) {
            // Three rows beyond the stores are reported whenever any store exists, so 5 stores
            // give 8 rows. The presenter binds those extra positions with a null store. With no
            // stores the list is empty.
            itemsCount = presenter.getStoreCount() + 3;
        }
        return itemsCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        presenter.bindStoreView(position, (BranchViewHolder) holder, position == selectedPosition);
    }
}
