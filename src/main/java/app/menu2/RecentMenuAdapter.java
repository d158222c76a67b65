/*
 * Lists recent items through a MenuPresenter, which reports getRecentCount and binds each position
 * into a MenuRecentViewHolder. Each holder is created with the context and presenter and uses the
 * item_menu_item_new_home layout resource.
 */
package app.menu2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;

import app.menu.MenuPresenter;

public final class RecentMenuAdapter extends RecyclerView.Adapter<MenuRecentViewHolder> {
    public final MenuPresenter callbacks;
    public Context context;

    public RecentMenuAdapter(Context context, MenuPresenter callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public MenuRecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_menu_item_new_home, parent, false);
        // Each holder gets the same context and presenter as the adapter.
        return new MenuRecentViewHolder(context, callbacks, view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuRecentViewHolder holder, int position) {
        // The position is passed straight through, so the presenter must serve the same index
        // range it reports from getRecentCount.
        callbacks.bindRecent(position, holder);
    }

    @Override
    public int getItemCount() {
        // One row per recently ordered item.
        return callbacks.getRecentCount();
    }
}
