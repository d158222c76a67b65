/*
 * RecyclerView adapter that owns no data. The menu presenter gives the row count and fills each
 * row by position. The adapter only inflates the ingredient layout and passes its listener to
 * every holder.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.lahza.app.R;

import app.menu.MenuPresenter;

/**
 * The removable ingredients of the selected item; the presenter binds each row and the listener
 * hears an ingredient kept or removed.
 */
public final class IngredientAdapter extends RecyclerView.Adapter<IngredientViewHolder> {
    public final Activity activity;
    public final MenuPresenter presenter;
    /**
     * Assigned by the caller after construction. Holders bound before that get null and take the
     * new listener only when rebound.
     */
    public IngredientViewHolder.IngredientListener listener;

    public IngredientAdapter(Activity activity, MenuPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public IngredientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IngredientViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_ingredient, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IngredientViewHolder holder, int position) {
        // Set again on every bind because a recycled holder may come from another position.
        holder.listener = listener;
        presenter.bindIngredient(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getIngredientCount();
    }
}
