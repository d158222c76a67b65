/*
 * Declares the favorites list contract: paged loading, removal, row binding and counting, text
 * filtering with a search switch, and loading one item's details for its image.
 */
package app.favorites;

import android.widget.ImageView;

import com.ixravel.favorites.FavoriteViewHolder;
import com.ixravel.solosdk.api.models.objects.Favorite;

import java.util.ArrayList;

import app.base.BasePresenter;

public interface FavoritesPresenter extends BasePresenter
{
    void getFavoritesPage(int page);
    void removeFavourite(Favorite mFavourite);
    void bindViewHolder(int position, FavoriteViewHolder holder);
    int getItemCount();
    ArrayList<Favorite> getFavorites();
    void filterFavorites(String text);
    void setSearchActive(boolean b);
    void loadItemDetails(Favorite favorite, ImageView image);
}
