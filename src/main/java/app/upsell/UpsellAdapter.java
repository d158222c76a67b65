/*
 * A RecyclerView adapter that keeps no data of its own. The row count and each row's binding come
 * from the UpsellView presenter, which owns the item list.
 */
package app.upsell;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.upsell.UpsellViewHolder;
import com.lahza.app.R;

/**
 * The upsell suggestions; the upsell presenter holds them and binds each row.
 */
public final class UpsellAdapter extends RecyclerView.Adapter<UpsellViewHolder> {
    public final UpsellView presenter;

    public UpsellAdapter(UpsellView presenter) {
        this.presenter = presenter;
    }

    @Override
    public UpsellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder also gets the presenter. The row is inflated with attachToRoot false because
        // RecyclerView attaches it itself.
        return new UpsellViewHolder(presenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upsell, parent, false));
    }

    @Override
    public void onBindViewHolder(UpsellViewHolder holder, int position) {
        // Binding is handed to the presenter, so the click listeners set there act on the
        // presenter's own list.
        presenter.bindViewHolder(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
