/*
 * Feeds the popular-items row from a MenuPresenter. The presenter supplies the row count and binds
 * each position into a MenuPopularViewHolder, so the adapter holds no item data of its own.
 */
package app.menu2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;

import app.menu.MenuPresenter;

public final class PopularMenuAdapter extends RecyclerView.Adapter<MenuPopularViewHolder> {
    public final MenuPresenter callbacks;
    public Context context;

    public PopularMenuAdapter(Context context, MenuPresenter callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public MenuPopularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_menu_item_new_home, parent, false);
        // The holder keeps the context and the presenter alongside the view.
        return new MenuPopularViewHolder(context, callbacks, view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuPopularViewHolder holder, int position) {
        // Binding is delegated entirely to the presenter, by position.
        callbacks.bindPopular(position, holder);
    }

    @Override
    public int getItemCount() {
        return callbacks.getPopularCount();
    }
}
