/*
 * Shows a completion screen with a title, a message and a button that opens MainActivity and
 * finishes this activity. onCreate sets the layout, binds the views and creates an
 * OrderSelectionPresenter. onResume starts that presenter again each time the screen returns to
 * the foreground. None of setupFonts, setupTranslations or setupViews is called from this class,
 * and the remaining OrderPresenter callbacks do nothing.
 */
package com.ixravel.order.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.order.menu.OrderPresenter;
import app.order.menu.OrderSelectionPresenter;
import app.order.menu.OrderView;
import app.core.AppCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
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

import fonts.FontManager;

public class OrderCompleteActivity extends BaseActivity implements OrderPresenter {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.order)
    public Button order;

    @BindView(R.id.message)
    public TextView message;

    /**
     * Set in onCreate and replaceable through setPresenter; onResume dereferences it, so it must
     * be non-null by then.
     */
    public OrderView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        // Binding fills title, message and order, which setupFonts, setupTranslations and
        // setupViews all dereference.
        ButterKnife.bind(this);

        // The OrderSelectionPresenter is assignable to OrderView, so the same object serves as
        // this activity's presenter.
        presenter = new OrderSelectionPresenter(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back to this screen starts the
        // presenter again.
        presenter.start();
    }

    @Override
    public void setupFonts() {
        // Applies typefaces from FontManager.Fonts: bold for the title and regular for the
        // message.
        title.setTypeface(FontManager.Fonts.bold);
        message.setTypeface(FontManager.Fonts.regular);
    }

    @Override
    public void setupTranslations() {
        androidx.emoji2.text.g_2.i("order_status_caps", title);
        androidx.emoji2.text.g_2.i("order_complete", message);
        // Unlike the dialog's labels, this button text uses getTranslation with no default text
        // passed.
        order.setText(AppCache.getInstance().getTranslation("order_again"));
    }

    @Override
    public void setupViews() {

        order.setOnClickListener(v -> {
            // finish follows startActivity so this screen leaves the back stack, and back from
            // MainActivity does not return here.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });

    }

    @Override
    public void setPresenter(Object presenter) {
        // Replaces the presenter created in onCreate; an argument that is not an OrderView throws
        // ClassCastException.
        this.presenter = (OrderView) presenter;
    }

    /**
     * This callback and every one below is empty, so errors, order status and other presenter
     * updates change nothing on this screen.
     */
    @Override
    public void clearMap()
    {

    }

    @Override
    public void showLocationName(LatLng coordinate, String address)
    {

    }

    @Override
    public void showAddressStatus(Address address, boolean status)
    {

    }

    @Override
    public void showAddressDetails(Address address)
    {

    }

    @Override
    public void showSelectedAddress(Address address)
    {

    }

    @Override
    public void loadLocation(LatLng coordinate)
    {

    }

    @Override
    public void updateStore(int index, Store store, boolean status)
    {

    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypeSet)
    {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails)
    {

    }

    @Override
    public void showTitle(String title)
    {

    }

    @Override
    public void showSubtitle(String subtitle)
    {

    }

    @Override
    public void showHint(String hint)
    {

    }

    @Override
    public void showOrderHistory(ArrayList<OrderStatus> orders)
    {

    }

    @Override
    public void hideEmptyState()
    {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds latLngBounds)
    {

    }

    @Override
    public void preloadImage(String url, RequestOptions imageLoadCallback)
    {

    }

    @Override
    public void showError(String error)
    {

    }

    @Override
    public void showErrorDialog(String error, String status)
    {

    }

    @Override
    public void showStoreName(Store store, String date)
    {

    }

    @Override
    public void showStore(Store store)
    {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus)
    {

    }

    @Override
    public void showWarning(String warning)
    {

    }

    @Override
    public void showNoAddress()
    {

    }

    @Override
    public void showToast(String message)
    {

    }

    @Override
    public void showAddressLists(ArrayList<Address> addresses, ArrayList<Address> premiseAddresses)
    {

    }

    @Override
    public void showStoreLists(ArrayList<Store> storeList, ArrayList<Store> stores)
    {

    }

    @Override
    public void showDeliveryAddress(Address retailAddress)
    {

    }

    @Override
    public void showAddress(Address address)
    {

    }

    @Override
    public void showAddressSaved(Address address, boolean state)
    {

    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> productRatings)
    {

    }
}
