/*
 * Dispatches a click by kind, casting owner and item to the types that kind expects. Kind 0 calls
 * the orders presenter for an OrderFragment order, and kind 1 handles a search result's favourite
 * action. Kind 2 applies an order type picked in SelectOrderTypeDialog, and any other kind opens a
 * subscription from the sub-home list. Owner is the screen or holder that created the listener and
 * item is the row's data, so a mismatch with kind throws ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.AppCache;
import app.core.PreferencesStore;
import app.home.SelectOrderTypeDialog;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.history.views.ShowLoadingDialog;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus;
import com.ixravel.subscription.subhome.adapter.SubHomeAdapterHolder;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The screen or view holder the click belongs to; its type is fixed by kind.
     */
    public final Object owner;

    /**
     * The row's data: an OrderDetails, a MenuItem, an OrderTypeMenus, or an Integer position,
     * depending on kind.
     */
    public final Object item;
    
    public final int kind;

    public ActionClickListener(Object owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch(kind)  {
            //OrderFragment
            case 0: {
                OrderFragment fragment = (OrderFragment)owner;
                OrderDetails orderDetails = (OrderDetails)item;

                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // The activity is cast only when it is a BaseActivity; otherwise baseActivity
                    // is null and no loading dialog is shown.
                    BaseActivity baseActivity = (BaseActivity)(!(activity instanceof BaseActivity) ? null : activity);
                    ShowLoadingDialog action = new ShowLoadingDialog();
                    if (baseActivity != null) {
                        action.invoke(baseActivity);
                    }
                }
                // showMessage runs with the order id even when the fragment has no activity.
                fragment.ordersPresenter.showMessage(orderDetails.getId());
                break;
            }
            //SearchMenuViewHolder
            case 1: {
                SearchMenuViewHolder holder = (SearchMenuViewHolder)owner;
                MenuItem menuItem = (MenuItem)item;

                // The category lookup goes through the holder's listener; a null category makes
                // the click do nothing at all.
                final MenuCategory menuCategory = holder.listener.findCategoryFor(menuItem);

                if (menuCategory != null) {
                    holder.listener.selectCategory(menuCategory);
                    holder.listener.trackItem(menuItem);
                    if (PreferencesStore.getInstance().hasCustomer()) {
                        ((MainActivity)holder.context).showLoadingDialog();
                        // An item already in the cached favourites is tinted grey (#DEDEDE) and
                        // any other item red (#F22424); favourite progress is then cleared.
                        if (AppCache.getInstance().getFavorites().contains(menuItem.getId())) {
                            holder.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
                        } else {
                            holder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                        }
                        holder.listener.setFavoriteProgress(false);
                    } else {
                        // A guest gets the listener's current category and item stored in AppCache
                        // before AuthActivity starts with favorite_home set to true. These come
                        // from the listener's getters, not from the menuItem and menuCategory
                        // found above.
                        AppCache.getInstance().setFavoriteMenuCategory(holder.listener.getMenuCategory());
                        AppCache.getInstance().setFavoriteMenuItem(holder.listener.getMenuItem());
                        Intent intent = new Intent(holder.context, AuthActivity.class);
                        intent.putExtra("favorite_home",true);
                        holder.context.startActivity(intent);
                    }
                }
                break;
            }
            case 2: {
                SelectOrderTypeDialog dialog = (SelectOrderTypeDialog)owner;
                OrderTypeMenus orderTypeMenus = (OrderTypeMenus)item;

                // The dialog is dismissed before the callback runs, and the item's type string is
                // mapped through OrderType.Companion.fromString.
                dialog.dismiss();
                dialog.onOrderTypeSelected.invoke(OrderType.Companion.fromString(orderTypeMenus.getType()));
                break;
            }
            default:
                // Kinds other than 0, 1 and 2 land here: item must be an Integer row position, and
                // the holder callback's listener must be a SubHomeAdapterHolder.
                SubHomeViewHolder holder = (SubHomeViewHolder)owner;
                Integer position = (Integer)item;
                ((SubHomeAdapterHolder)holder.callback.listener).openSubscription(position);
                break;
        }
    }
}
