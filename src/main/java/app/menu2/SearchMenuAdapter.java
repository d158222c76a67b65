/*
 * Shows search results held in an ArrayList of MenuItem. setItems replaces the list and redraws
 * every row with notifyDataSetChanged. Each row is a SearchMenuViewHolder bound with a null first
 * argument and the item. The presenter is only handed to newly created holders.
 */
package app.menu2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import app.menu.MenuPresenter;

public final class SearchMenuAdapter extends RecyclerView.Adapter<SearchMenuViewHolder> {
    public final MenuPresenter callbacks;
    public Context context;

    /**
     * Null until setItems runs, and getItemCount dereferences it, so setItems must be called
     * before the adapter is asked for a count.
     */
    public ArrayList<MenuItem> items;

    public SearchMenuAdapter(Context context, MenuPresenter callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public SearchMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_menu_item_new, parent, false);
        return new SearchMenuViewHolder(context, callbacks, view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(ArrayList<MenuItem> menuItems) {
        this.items = menuItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMenuViewHolder vh, int position) {
        // Out-of-range positions leave the holder as it was instead of throwing.
        if (position < 0 || position >= items.size()) {
            return;
        }
        MenuItem item = this.items.get(position);
        vh.bind(null, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
