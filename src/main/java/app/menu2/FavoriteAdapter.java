/*
 * RecyclerView adapter for favorite items that holds no data of its own. The presenter gives the
 * count through getFavoriteCount and binds each MenuFavoriteViewHolder by position. The adapter
 * only inflates item_menu_item_new_home rows and hands each holder the context and presenter.
 */
package app.menu2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;

import com.lahza.app.R;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;

public final class FavoriteAdapter extends RecyclerView.Adapter {
    public final MenuPresenter presenter;
    public Context context;

    public FavoriteAdapter(Context context, MenuPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuFavoriteViewHolder(context, presenter,
                com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_menu_item_new_home, parent, false));
    }

    @Override
    public final int getItemCount() {
        return presenter.getFavoriteCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a MenuFavoriteViewHolder.
        presenter.bindFavorite(position, (MenuFavoriteViewHolder) holder);
    }
}
