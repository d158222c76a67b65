/*
 * RecyclerView adapter for an item's sizes. The menu presenter owns the list: it gives the count
 * and binds each row by position. The adapter passes its size listener to every holder.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.menu.viewholders.SizeViewHolder;
import com.lahza.app.R;

import app.menu.MenuPresenter;
import size.SizeSelectionListener;

/**
 * The list of the selected item's sizes (used when there are more than three); the presenter binds
 * each row and the listener hears the size picked.
 */
public final class SizesAdapter extends RecyclerView.Adapter<SizeViewHolder> {
    public final Activity activity;
    public final MenuPresenter presenter;
    /**
     * Assigned after construction; rows bound before that keep null until they are rebound.
     */
    public SizeSelectionListener listener;

    public SizesAdapter(Activity activity, MenuPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public SizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SizeViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SizeViewHolder holder, int position) {
        // Set before the presenter binds, on every bind, since a recycled holder may come from
        // another position.
        holder.listener = listener;
        presenter.bindSize(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getSizeCount();
    }
}
