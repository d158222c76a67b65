/*
 * RecyclerView adapter that holds no data of its own: the row count and each row's content come
 * from the presenter. It is also every row's listener and passes heart taps and add-to-cart taps
 * on to the presenter.
 */
package app.favorites;

import android.widget.ImageView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.favorites.FavoriteViewHolder;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.lahza.app.R;

/**
 * The favourites list; the presenter gives the count and binds each row. A row's heart removes
 * the favourite, its button puts the favourite into the cart.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<FavoriteViewHolder> implements FavoriteViewHolder.FavoriteListener {
    public final FavoritesPresenter presenter;

    public FavoritesAdapter(FavoritesPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the item_menu_item_new_home layout.
        return new FavoriteViewHolder(com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_menu_item_new_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteViewHolder holder, int position) {
        // The listener is set on every bind, before the presenter fills the row, so a recycled
        // holder always reports back to this adapter.
        holder.listener = this;
        presenter.bindViewHolder(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public void onFavoriteClicked(Favorite favorite) {
        presenter.removeFavourite(favorite);
    }

    @Override
    public void onAddToCart(Favorite favorite, ImageView image) {
        // The row's image view travels with the favourite, so the presenter can later show the
        // item's detail with it.
        presenter.loadItemDetails(favorite, image);
    }
}
