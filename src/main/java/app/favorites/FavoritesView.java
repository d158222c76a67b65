package app.favorites;

import android.widget.ImageView;

import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import app.base.BaseView;

/**
 * Screen callbacks for the favorites list. getCachedItemJson supplies item JSON on one app-key
 * path instead of the local database.
 */
public interface FavoritesView extends BaseView<FavoritesPresenter>
{
    void showLoadingDialog();
    void hideLoadingDialog();
    void showFavorites(ArrayList<Favorite> favorites);
    void showItemDetail(MenuItem item, ImageView image);
    void showError(String message);
    void showFilteredFavorites(ArrayList<Favorite> filtered);
    void showAlertDialog(String title, String message);
   void  showMessage(String message);
    String getCachedItemJson(String itemId);

    /**
     * The cart's expiry starts with its first item; screens that add to the cart set it.
     */
    default void setCartExpiry() {
    }


}
