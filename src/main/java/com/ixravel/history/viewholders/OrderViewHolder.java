/*
 * Holds the views of one order history row, bound by ButterKnife when the holder is built,
 * together with the context and presenter passed in. Those views are status, id, date, time, price
 * and its card, table icon and number, and the reorder and details buttons. Right after binding,
 * the constructor runs setupTranslations on the two buttons. The other OrderView callbacks have
 * empty bodies, and getTranslation always returns the empty string.
 */
package com.ixravel.history.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.emoji2.text.g_2;
import app.orders.OrderPresenter;
import app.orders.OrderView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.lahza.app.R;

import java.util.ArrayList;
import java.util.List;

public class OrderViewHolder extends RecyclerView.ViewHolder implements OrderView {

    @BindView(R.id.container)
    public ConstraintLayout container;
    /**
     * icon, time and spacer take their ids from com.garvatro.R instead of the app's R.
     * OrderViewHolder_ViewBinding uses the same ids, so both must change together.
     */
    @BindView(com.garvatro.R.id.icon)
    public ImageView icon;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.id)
    public TextView id;
    @BindView(R.id.date)
    public TextView date;
    @BindView(com.garvatro.R.id.time)
    public TextView time;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.price_container)
    public MaterialCardView priceContainer;
    @BindView(R.id.reorder)
    public MaterialButton reorder;
    @BindView(R.id.details)
    public MaterialButton details;
    @BindView(R.id.ivTable)
    public ImageView ivTable;
    @BindView(R.id.table_number)
    public TextView tableNumber;
    @BindView(com.garvatro.R.id.spacer)
    public View spacer;

    public Context context;
    public OrderPresenter presenter;


    /**
     * Order matters: ButterKnife.bind must run before setupTranslations, which hands reorder and
     * details to g_2.i, and both buttons are null until bound.
     */
    public OrderViewHolder(Context context, OrderPresenter presenter, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.presenter = presenter;
        setupTranslations();
    }


    @Override
    public final void setupViews() {

    }

        
    @Override
    public final void setupFonts() {

    }

    @Override
    public final void hideProgress() {

    }

        
    @Override
    public final void showToast(String message) {

    }

        
    @Override
    public final void showMessage(String message) {

    }

        
    @Override
    public final void cancel() {

    }

        
    @Override
    public final void updateDriverLocation(LatLng location, String driverId) {

    }

        
    @Override
    public final void showRoute(LatLng src, LatLng des) {

    }

        
    @Override
    public final void showTimeline(ArrayList<OrderStatus> orderStatuses, boolean isPickup) {

    }

        
    @Override
    public final void showOrderList(boolean isWebAppVisible, ArrayList<OrderHistory> list) {

    }

    @Override
    public final void showSubtitle(String subtitle) {

    }

        
    @Override
    public final void showOrderDetails(OrderDetails order, Store store) {

    }

        
    @Override
    public final void showMenuItems(OrderDetails order, ArrayList<MenuItem> items) {

    }

        
    @Override
    public final void displayOrder(OrderHistory orderHistory) {

    }

        
    @Override
    public final void setCartExpiry() {

    }

        
    @Override
    public final void showStatus(OrderDetails order, OrderStatus orderStatus) {

    }

        
    @Override
    public final void scrollToStatus(int index) {

    }

    @Override
    public final void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

    }

        
    @Override
    public final void showAddedToCart() {

    }

        
    @Override
    public final void showCancelled() {

    }

        
    @Override
    public final void setPresenter(OrderPresenter presenter) {
        OrderPresenter orderPresenter = (OrderPresenter) presenter;
    }

    /**
     * Called from the constructor after binding, so reorder and details are non-null here. On a
     * holder whose views were never bound, it would pass nulls on.
     */
    @Override
    public final void setupTranslations() {
        g_2.i("reorder_this_caps", "REORDER THIS", reorder);
        g_2.i("more_details_caps", "MORE DETAILS", details);
    }

        
    @Override
    public final String getTranslation(String key) {
        return "";
    }
}
