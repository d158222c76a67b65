/*
 * Declares list operations on the upsell menu items, each addressed by adapter position: inserting
 * and removing items, tracking one selected position, and binding an UpsellViewHolder, plus
 * showing an empty state or dismissing.
 */
package app.upsell;

import app.base.BasePresenter;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.upsell.UpsellViewHolder;

import java.util.ArrayList;

public interface UpsellView extends BasePresenter {

    void showEmptyState();

    // set data functions
    void insertItem(int adapterPosition, MenuItem item);

    void removeItem(int adapterPosition);

    ArrayList<MenuItem> getItems();

    int getItemCount();

    void setItemSelected(int adapterPosition, boolean setSelected);

    int getSelectedPosition();

    boolean hasNoSelection();

    void dismiss();

    void bindViewHolder(int adapterPosition, UpsellViewHolder holder);

    void notifyDataChanged();
}
