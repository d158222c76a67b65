/*
 * Shows one saved address row: the first address line, an optional label with an icon picked from
 * a few known label names, and a bookmark button whose look reflects whether a label is set.
 * Tapping the row marks it selected and reports its adapter position and address to the OrderView.
 * Tapping the bookmark either asks the OrderView to select an unlabelled address or clears the
 * label and asks it to update the address.
 */
package com.ixravel.order.viewholders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.bumptech.glide.request.RequestOptions;

import app.order.menu.OrderPresenter;
import app.order.menu.OrderView;

public class AddressViewHolder extends RecyclerView.ViewHolder implements OrderPresenter {
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.label)
    public TextView label;
    @BindView(R.id.line)
    public TextView line;
    @BindView(R.id.icon_selected)
    public ImageView iconSelected;
    @BindView(R.id.icon_label)
    public ImageView iconLabel;
    @BindView(R.id.bookmark)
    public FloatingActionButton bookmark;

    /**
     * Receives the row's callbacks; set once in the constructor.
     */
    public OrderView presenter;

    /**
     * Called for each row shown after construction; setOnClickListener replaces the earlier
     * listeners, so a recycled holder reports only its latest address.
     */
    public void bind(Address address, boolean autoSelect) {

        // bookmark address
        String labelStr = address.getAttributes().getLabel();
        // A label counts as absent when it is null, empty or the literal text null in any case, so
        // a label of NULL shows the unselected bookmark and hides the label row.
        if (labelStr == null || labelStr.isEmpty() || labelStr.equalsIgnoreCase("null")) {
            bookmark.setImageResource(R.drawable.bookmark_unselected);
            bookmark.setColorFilter(Color.parseColor("#BABABA"));

            label.setVisibility(View.GONE);
            iconLabel.setVisibility(View.GONE);

        } else {
            bookmark.setImageResource(R.drawable.bookmark_selected);
            bookmark.setColorFilter(Color.parseColor("#F22424"));

            label.setText(address.getAttributes().getLabel());
            label.setVisibility(View.VISIBLE);
            iconLabel.setVisibility(View.VISIBLE);
            // Matching ignores case, so home and HOME both get the house icon. Each English name
            // is paired with a second spelling, and any other label, such as Gym, falls back to
            // the generic icon.
            if (labelStr.equalsIgnoreCase("Home") || labelStr.equalsIgnoreCase("البيت")) {
                iconLabel.setImageResource(R.drawable.ic_house);
            } else if (labelStr.equalsIgnoreCase("Work") || labelStr.equalsIgnoreCase("عمل")) {
                iconLabel.setImageResource(R.drawable.ic_work_address);
            } else if (labelStr.equalsIgnoreCase("Friends House") || labelStr.equalsIgnoreCase("منزل صديقي")) {
                iconLabel.setImageResource(R.drawable.ic_friend_house);
            } else {
                iconLabel.setImageResource(R.drawable.ic_control);
            }
        }

        line.setText(address.getAttributes().getLine1());

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decision uses labelStr captured at bind time, so it reflects the label as it
                // was when the row was bound.
                if (labelStr == null || labelStr.isEmpty() || labelStr.equalsIgnoreCase("null")) {
                    iconSelected.setVisibility(View.GONE);
                } else {
                    // For a labelled row the selected mark replaces the label icon; for an
                    // unlabelled row the selected mark is hidden.
                    iconLabel.setVisibility(View.INVISIBLE);
                    iconSelected.setVisibility(View.VISIBLE);
                }

                // getAdapterPosition returns NO_POSITION (-1) when the row is no longer laid out
                // in the adapter.
                presenter.onDeliveryAddressSelected(getAdapterPosition(), address);
            }
        });

        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlabelled addresses are handed to the OrderView for selection; labelled ones
                // lose their label in the else branch.
                if (labelStr == null || labelStr.isEmpty() || labelStr.equalsIgnoreCase("null")) {
                    presenter.selectAddress(address);
                } else {
                    bookmark.setImageResource(R.drawable.bookmark_unselected);
                    bookmark.setColorFilter(Color.parseColor("#BABABA"));

                    // The empty label is set on the same Address object the row was bound with
                    // before the update call is sent. labelStr keeps the old value, so a second
                    // tap before the row is rebound takes this branch again.
                    address.getAttributes().setLabel("");
                    presenter.updateAddress(false, address, false);

                }

            }
        });
    }

    /**
     * Views are bound from itemView here, before any bind call can reach them.
     */
    public AddressViewHolder(OrderView presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setPresenter(Object presenter) {
        OrderView orderView = (OrderView) presenter;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void preloadImage(String imageUrl, RequestOptions imageLoadCallback) {

    }

    @Override
    public void showAddressLists(ArrayList<Address> nearbyAddresses, ArrayList<Address> otherAddresses) {

    }

    @Override
    public void showSelectedAddress(Address address) {

    }

    @Override
    public void showOrderHistory(ArrayList<OrderStatus> orderHistory) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showSubtitle(String subTitle) {

    }

    @Override
    public void showHint(String hint) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLocationName(LatLng location, String name) {

    }

    @Override
    public void showStoreLists(ArrayList<Store> nearbyStores, ArrayList<Store> otherStores) {

    }

    @Override
    public void updateStore(int selectedPos, Store store, boolean resetAll) {

    }

    @Override
    public void clearMap() {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public void showAddressDetails(Address address) {

    }

    @Override
    public void showAddressSaved(Address address, boolean showError) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showStoreName(Store store, String name) {

    }

    @Override
    public void showDeliveryAddress(Address address) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void showRatings(OrderStatus orderDetails, List<Rating> ratings) {

    }

    @Override
    public void showErrorDialog(String title, String message) {

    }

    @Override
    public void showAddressStatus(Address address, boolean lastAddress) {

    }

    @Override
    public void loadLocation(LatLng location) {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng storeLatLng, LatLng clientLatLng, LatLngBounds latLngBounds) {

    }

    @Override
    public void showNoAddress() {
    }
}
