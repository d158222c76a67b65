/*
 * Shows the progress of one order as a checklist of four steps (confirmed, preparing, on the way,
 * delivered) plus a rating step, filled in from status records the presenter sends back. onResume
 * starts the presenter and passes it the order id taken from the launching intent's "order_id"
 * extra. The presenter then calls back into showOrderDetails, which fills the code label, and
 * showOrderHistory, which hands each record to showOrderStatus. While the first record in the
 * history is below ARRIVED_AT_CUSTOMER, a Handler schedules a presenter call one minute later.
 * That Handler is shared with onBackPressed and onDestroy, which drop its pending callbacks, and
 * most of the other OrderPresenter callbacks are left empty here.
 */
package com.ixravel.order.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AppCache;
import app.core.DimensionUtils;
import androidx.core.content.ContextCompat;
import app.order.menu.OrderPresenter;
import app.order.menu.OrderSelectionPresenter;
import app.order.menu.OrderView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import com.bumptech.glide.request.RequestOptions;

import fonts.FontManager;

/**
 * Acts as the view for the presenter: it implements OrderPresenter to receive callbacks and sends
 * every request out through the OrderView field.
 */
public class OrderStatusActivity extends BaseActivity implements OrderPresenter {

    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(com.garvatro.R.id.message)
    public TextView message;
    @BindView(R.id.id_label)
    public TextView idLabel;
    @BindView(R.id.code)
    public TextView code;
    @BindView(R.id.confirmed_time)
    public TextView confirmedTime;
    @BindView(R.id.preparing_time)
    public TextView preparingTime;
    @BindView(R.id.on_the_way_time)
    public TextView onTheWayTime;
    @BindView(R.id.delivered_time)
    public TextView deliveredTime;
    @BindView(R.id.confirmed)
    public MaterialCheckBox confirmed;
    @BindView(R.id.preparing)
    public MaterialCheckBox preparing;
    @BindView(R.id.on_the_way)
    public MaterialCheckBox onTheWay;
    @BindView(R.id.delivered)
    public MaterialCheckBox delivered;
    @BindView(R.id.rating)
    public MaterialCheckBox rating;
    @BindView(R.id.track)
    public MaterialButton track;
    @BindView(R.id.rate)
    public MaterialButton rate;
    @BindView(R.id.cancel)
    public MaterialButton cancel;

    /**
     * Created in onCreate and replaced if setPresenter is called; the listeners, onResume and the
     * delayed runnable all read this field when they run, so they use whichever presenter is
     * current.
     */
    public OrderView presenter;
    /**
     * Stays empty until onResume finds an "order_id" extra; the same value goes to the tracking
     * screen and to presenter.showMessage from both onResume and the rate button.
     */
    public String orderId = "";

    /**
     * Null until a history arrives whose first record has not reached ARRIVED_AT_CUSTOMER; the
     * null checks elsewhere cover the case where no refresh was ever scheduled.
     */
    public Handler refreshHandler;

    @Override
    public void setupFonts() {

        message.setTypeface(FontManager.Fonts.bold);
        code.setTypeface(FontManager.Fonts.regular);
        confirmed.setTypeface(FontManager.Fonts.regular);
        preparing.setTypeface(FontManager.Fonts.regular);
        onTheWay.setTypeface(FontManager.Fonts.regular);
        delivered.setTypeface(FontManager.Fonts.regular);
        rating.setTypeface(FontManager.Fonts.regular);


    }

    @Override
    public void setupTranslations() {

        androidx.emoji2.text.g_2.i("order_status_caps", message);
        androidx.emoji2.text.g_2.i("your_order_id", idLabel);

        androidx.emoji2.text.g_2.i("live_tracking", track);
        confirmed.setText(AppCache.getInstance().getTranslation("order_confirmed"));
        androidx.emoji2.text.g_2.i("on_progress", confirmedTime);
        preparing.setText(AppCache.getInstance().getTranslation("preparing_food"));
        androidx.emoji2.text.g_2.i("on_progress", preparingTime);
        onTheWay.setText(AppCache.getInstance().getTranslation("food_on_the_way"));
        androidx.emoji2.text.g_2.i("on_progress", onTheWayTime);
        delivered.setText(AppCache.getInstance().getTranslation("delivered_to_you"));
        androidx.emoji2.text.g_2.i("on_progress", deliveredTime);
        rating.setText(AppCache.getInstance().getTranslation("rating"));

        androidx.emoji2.text.g_2.i("rate_now", rate);
        androidx.emoji2.text.g_2.i("cancel_order", cancel);
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Passes the id under the same "order_id" key that onResume reads, so the tracking screen
        // receives the id this screen loaded.
        track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderStatusActivity.this, OrderTrackActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        });

        rate.setOnClickListener(new RateClickListener());

        cancel.setOnClickListener(new CancelClickListener());
    }

    /**
     * ButterKnife.bind has to follow setContentView, because the bound fields are looked up in the
     * layout that call inflates; any view lookup before it would fail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        ButterKnife.bind(this);
        presenter = new OrderSelectionPresenter(this);
    }

    /**
     * Replacing the stored intent lets the onResume that follows read the new order_id instead of
     * the one the activity was first launched with.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Runs on every return to the foreground, so the presenter is started and the order is
     * requested again each time. When the id is missing, showToast both shows the error and closes
     * the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.start();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("order_id")) {
            orderId = bundle.getString("order_id");
            presenter.showMessage(orderId);
        } else {
            showToast(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
        }
    }

    /**
     * Pending refresh callbacks are removed before leaving, so the delayed presenter call cannot
     * fire after the user has left this screen.
     */
    @Override
    public void onBackPressed() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }

        super.onBackPressed();
        finish();
    }

    /**
     * Repeats the cleanup from onBackPressed for the case where the activity is destroyed without
     * a back press.
     */
    @Override
    public void onDestroy() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showSubtitle(String subtitle) {

    }

    @Override
    public void showHint(String hint) {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypes) {
    }

    @Override
    public void preloadImage(String url, RequestOptions callback) {
    }

    @Override
    public void showStoreName(Store store, String distance) {
    }

    @Override
    public void showStore(Store store) {
    }

    @Override
    public void showAddressStatus(Address address, boolean isSupported) {
    }

    @Override
    public void updateStore(int position, Store store, boolean isAnimated) {
    }

    /**
     * The object is cast straight to OrderView, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(Object presenterObject) {
        presenter = (OrderView) presenterObject;
    }

    @Override
    public void showStoreLists(ArrayList<Store> regularStores, ArrayList<Store> closedStores) {

    }

    @Override
    public void showAddressLists(ArrayList<Address> searchedAddresses, ArrayList<Address> savedAddresses) {
    }

    @Override
    public void showAddressSaved(Address address, boolean addressSaved) {
    }

    @Override
    public void showAddressDetails(Address address) {
    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

    }


    /**
     * Every toast shown here also ends the screen: dialogs are dismissed, the message is shown,
     * and then onBackPressed runs, which clears the refresh handler as well.
     */
    @Override
    public void showToast(final String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        onBackPressed();
        finish();
    }

    @Override
    public void showErrorDialog(String title, String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showNoAddress() {
    }

    @Override
    public void showSelectedAddress(Address address) {
    }

    @Override
    public void clearMap() {
    }

    @Override
    public void loadLocation(LatLng location) {
    }

    @Override
    public void showLocationName(LatLng location, String name) {
    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds bounds) {
    }

    @Override
    public void showDeliveryAddress(Address deliveryAddress) {
    }

    /**
     * The order code is shown when it is non-empty; otherwise the order id is shown in its place.
     */
    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
        dismissDialogs();
        if (!orderDetails.getCode().isEmpty()) {
            code.setText(orderDetails.getCode());
        } else {
            code.setText(orderDetails.getId());
        }
        presenter.hideProgress();
    }

    @Override
    public void hideEmptyState() {
        // Nothing to do
    }

    /**
     * Records are replayed one by one, so a step ticked only as a side effect of a later record
     * keeps an empty time unless its own record also appears. For example, IN_KITCHEN alone ticks
     * confirmed with no time, but a POSTED record in the same list still sets confirmed's time,
     * whichever comes first.
     */
    @Override
    public void showOrderHistory(ArrayList<OrderStatus> orderStatusHistory) {
        if (orderStatusHistory.size() > 0) {

            for (OrderStatus orderStatus : orderStatusHistory) {
                showOrderStatus(orderStatus);
            }

            // Poll again every minute until the order has arrived
            if (orderStatusHistory.get(0).getSequence() < OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                // Clearing the old handler before creating a new one leaves at most one delayed
                // call queued by this activity when histories arrive again and again.
                if (refreshHandler != null)
                    refreshHandler.removeCallbacksAndMessages(null);
                refreshHandler = new Handler();
                // The delay is 60000 ms, one minute, and the runnable calls presenter.hideProgress
                // instead of touching this activity's views.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.hideProgress();
                    }
                }, 60000);
            }



        }
        // These run even for an empty list, so the content and the cancel button become visible
        // whether or not any status was applied.
        progress.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
    }

    /**
     * Each record is matched to one step by its sequence value, and reaching a step also ticks any
     * earlier step that is still unticked, with empty time text for those steps. Both formatters
     * use the device's default time zone, so the wall-clock time is kept as is. For example, an
     * input time of 14:05:00 is shown as 2:05 PM.
     */
    @Override
    public void showOrderStatus(OrderStatus status) {

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        dateFormatter.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        timeFormat.setTimeZone(TimeZone.getDefault());

        if (status.getSequence() == OrderStatusType.POSTED.getValue()) {
            try {
                // setChecked comes after parse, so a time that fails to parse leaves confirmed
                // unticked; the exception is only printed.
                Date time = dateFormatter.parse(status.getTime());
                confirmed.setChecked(true);
                confirmed.setTextColor(DimensionUtils.getThemeColor(this));
                confirmedTime.setText(timeFormat.format(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (status.getSequence() == OrderStatusType.IN_KITCHEN.getValue()) {
            // An IN_KITCHEN record implies the order was confirmed, so confirmed is ticked here,
            // but its time is left blank because this record carries only the kitchen time.
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(DimensionUtils.getThemeColor(this));
                confirmedTime.setText("");
            }

            try {
                Date time = dateFormatter.parse(status.getTime());
                preparing.setChecked(true);
                preparing.setTextColor(DimensionUtils.getThemeColor(this));
                preparingTime.setText(timeFormat.format(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (status.getSequence() == OrderStatusType.DELIVERY_IN_PROGRESS.getValue()) {
            // Each earlier step is ticked only if unchecked, so a time set by its own record
            // earlier in the history is not wiped out.
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(DimensionUtils.getThemeColor(this));
                confirmedTime.setText("");
            }

            if (!preparing.isChecked()) {
                preparing.setChecked(true);
                preparing.setTextColor(DimensionUtils.getThemeColor(this));
                preparingTime.setText("");
            }

            try {
                Date time = dateFormatter.parse(status.getTime());
                onTheWay.setChecked(true);
                onTheWay.setTextColor(DimensionUtils.getThemeColor(this));
                onTheWayTime.setText(timeFormat.format(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The test is >=, so any sequence at or above ARRIVED_AT_CUSTOMER counts as delivered. The
        // rating, rate button and cancel changes below sit outside the try, so they apply even
        // when the delivered time fails to parse.
        if (status.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(DimensionUtils.getThemeColor(this));
                confirmedTime.setText("");
            }

            if (!preparing.isChecked()) {
                preparing.setChecked(true);
                preparing.setTextColor(DimensionUtils.getThemeColor(this));
                preparingTime.setText("");
            }
            if (!onTheWay.isChecked()) {
                onTheWay.setChecked(true);
                onTheWay.setTextColor(DimensionUtils.getThemeColor(this));
                onTheWayTime.setText("");
            }

            try {
                Date time = dateFormatter.parse(status.getTime());
                delivered.setChecked(true);
                delivered.setTextColor(DimensionUtils.getThemeColor(this));
                deliveredTime.setText(timeFormat.format(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            rating.setChecked(true);
            rating.setTextColor(DimensionUtils.getThemeColor(this));

            rate.setTextColor(ContextCompat.getColor(this, R.color.white));
            rate.setBackgroundColor(DimensionUtils.getThemeColor(this));
            // Both states map to the theme colour, so the stroke of the rate button looks the same
            // whether pressed or not.
            ColorStateList stateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_pressed}
                    },
                    new int[]{
                            DimensionUtils.getThemeColor(this),
                            DimensionUtils.getThemeColor(this)
                    }

            );

            rate.setStrokeColor(stateList);

            // After a delivered record, rate accepts clicks while cancel is greyed out and no
            // longer reacts to taps.
            rate.setClickable(true);
            cancel.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text));
            cancel.setClickable(false);

        }

    }

    /**
     * Asks the presenter for the order again and swaps the content for the spinner;
     * showOrderHistory swaps them back once a new history arrives.
     */
    private class RateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            presenter.showMessage(orderId);
            progress.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);


        }
    }

    /**
     * Delegates entirely to presenter.clearSelection; it stops firing once a delivered record has
     * made cancel unclickable.
     */
    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            presenter.clearSelection();

        }
    }
}
