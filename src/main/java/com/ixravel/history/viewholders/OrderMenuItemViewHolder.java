/*
 * Holds the five text views of one ordered menu item row in a RecyclerView, filled by ButterKnife
 * when the holder is built, together with the presenter passed in. It implements OrderView, but
 * every view callback here has an empty body and getTranslation always returns the empty string.
 * Calls through that interface therefore change nothing on screen, and the row's text is only
 * shown through the public fields.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.orders.OrderPresenter;
import app.orders.OrderView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.lahza.app.R;

import java.util.ArrayList;
import java.util.List;

public class OrderMenuItemViewHolder extends RecyclerView.ViewHolder implements OrderView  {
    
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.modifier_items)
    public TextView modifierItems;
    @BindView(R.id.ingredients)
    public TextView ingredients;
    @BindView(R.id.quantity)
    public TextView quantity;

    /**
     * Set once in the constructor; setPresenter does not replace it.
     */
    public OrderPresenter presenter;

    
    /**
     * ButterKnife.bind fills the annotated fields from view through
     * OrderMenuItemViewHolder_ViewBinding, and the fields are null until it returns.
     */
    public OrderMenuItemViewHolder(OrderPresenter presenter, View view) {
        super(view);
        ButterKnife.bind(this,view);
        this.presenter = presenter;
    }

    @Override
    public final void setPresenter(OrderPresenter presenter) {
        OrderPresenter orderPresenter = (OrderPresenter) presenter;
    }

        
    @Override
    public final void setupFonts() {

    }

        
    @Override
    public final void setupViews() {

    }

        
    @Override
    public final void showMessage(String message) {

    }

        
    @Override
    public final void showToast(String message) {

    }

        
    @Override
    public final void showAddedToCart() {

    }

        
    @Override
    public final void showCancelled() {

    }

        
    @Override
    public final void showTimeline(ArrayList<OrderStatus> orderStatuses, boolean isPickup) {

    }

        
    @Override
    public final void showOrderList(boolean isWebAppVisible, ArrayList<OrderHistory> list) {

    }

        
    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void showSubtitle(String subtitle) {

    }

        
    @Override
    public final void updateDriverLocation(LatLng location, String driverId) {

    }

        
    @Override
    public final void showRoute(LatLng src, LatLng des) {

    }

    @Override
    public final void showOrderDetails(OrderDetails order, Store store) {

    }

        
    @Override
    public final void displayOrder(OrderHistory orderHistory) {

    }

    @Override
    public final void cancel() {

    }

        
    @Override
    public final void showStatus(OrderDetails order, OrderStatus orderStatus) {

    }

    @Override
    public final void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

    }

        
    @Override
    public final void scrollToStatus(int index) {

    }

    @Override
    public final void setCartExpiry() {

    }

    
    @Override
    public final void showMenuItems(OrderDetails order, ArrayList<MenuItem> items) {

    }

        
    @Override
    public final void hideProgress() {

    }

        
    /**
     * Returns an empty string for any key.
     */
    @Override
    public final String getTranslation(String key) {
        return "";
    }



}
