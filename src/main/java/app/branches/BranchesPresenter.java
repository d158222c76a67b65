/*
 * Contract shared by the store list screen and its adapter. The presenter owns the loaded stores,
 * fetches them page by page, takes the user's location through a coordinator, and binds and
 * selects rows by adapter position.
 */
package app.branches;

import com.ixravel.branches.BranchViewHolder;
import com.ixravel.solosdk.api.models.objects.Store;

import app.location.LocationUpdatesCallback;

import app.base.BasePresenter;

public interface BranchesPresenter extends BasePresenter {
    Store getStore(int position);

    void confirmSelectedStore();

    void updateStoreItem(int position);

    int getStoreCount();

    void setCoordinator(LocationUpdatesCallback coordinator);

    void loadFacilities(int page);

    void selectStore(int position);

    void bindStoreView(int position, BranchViewHolder holder, boolean isSelected);
}
