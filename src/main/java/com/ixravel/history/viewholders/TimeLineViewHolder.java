/*
 * Shows one step of an order's status timeline as a RecyclerView row. The constructor binds the
 * row's views, shapes the timeline line once from the adapter's view type and sets the primary
 * font. On each bind the adapter calls updateStatus. That method turns the step's server time into
 * a local clock time and sets the description. It then picks the marker, line colours and text
 * colours from two flags: whether the step is done and whether the order was cancelled. The holder
 * also implements OrderView, so it can be typed as that view alongside the presenter it stores.
 */
package com.ixravel.history.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.core.AppCache;

import fonts.FontManager;
import app.orders.OrderPresenter;
import app.orders.OrderView;

public class TimeLineViewHolder extends RecyclerView.ViewHolder implements OrderView {

    /**
     * Used by updateStatus to load the marker drawables.
     */
    public Context context;
    public OrderPresenter presenter;

    @BindView(R.id.timeline)
    public TimelineView timelineView;
    @BindView(R.id.timelineDummy)
    public TimelineView dummyTimeline;
    @BindView(R.id.chatDriverLabel)
    public TextView chatDriverLabel;
    @BindView(R.id.driverChatButton)
    public ConstraintLayout driverChatButton;
    @BindView(R.id.driverChat)
    public ConstraintLayout driverChat;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.description)
    public TextView description;

    public TimeLineViewHolder(Context context, OrderPresenter presenter, View inflate, int viewType) {
        super(inflate);
        // Binding must run before initLine and setupFonts below, because both use bound fields
        // that are null until then.
        ButterKnife.bind(this, inflate);
        this.context = context;
        this.presenter = presenter;
        // The line shape is set once, at creation. RecyclerView reuses a holder only for rows of
        // the same view type, so rows that need different line shapes must use different view
        // types.
        timelineView.initLine(viewType);
        setupFonts();
    }

    @Override
    public final void setPresenter(OrderPresenter presenter) {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupFonts() {
        // Both labels use the primary face.
        time.setTypeface(FontManager.Fonts.primary);
        description.setTypeface(FontManager.Fonts.primary);
    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void displayOrder(OrderHistory order) {

    }

    @Override
    public final void updateDriverLocation(LatLng latLng, String bearing) {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showToast(String message) {

    }

    @Override
    public final void showOrderList(boolean override, ArrayList<OrderHistory> orders) {

    }

    @Override
    public final void showAddedToCart() {

    }

    @Override
    public final void showTimeline(ArrayList<OrderStatus> status, boolean isPickup) {

    }

    @Override
    public final void showSubtitle(String storeName) {

    }

    @Override
    public final void showOrderDetails(OrderDetails order, Store store) {

    }

    @Override
    public final void showMenuItems(OrderDetails order, ArrayList<MenuItem> items) {

    }

    @Override
    public final void cancel() {

    }

    @Override
    public final void setCartExpiry() {

    }

    @Override
    public final void showRatings(OrderStatus event, List<Rating> ratings) {

    }

    @Override
    public final void showRoute(LatLng orderCoordinates, LatLng storeCoordinates) {

    }

    @Override
    public final void scrollToStatus(int y) {

    }

    @Override
    public final void showCancelled() {

    }

    @Override
    public final String getTranslation(String text) {
        return "";
    }

    @Override
    public final void showStatus(OrderDetails order, OrderStatus event) {

    }

    // Renders one timeline entry: time, description, marker and line colours
    public final void updateStatus(boolean cancelled, OrderStatus status) {

        // The null check comes first so the later calls never run on null. The literal text "null"
        // is treated as a missing time, like an empty one.
        if (status.getTime() == null || status.getTime().equalsIgnoreCase("null") || status.getTime().isEmpty()) {
            time.setText("");
        } else {
            try {
                // A value such as "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss GMT". The z
                // field then reads GMT, so the time is taken as UTC whatever default zone is set
                // on the next lines.
                String thisDate = status.getTime().replace("T", " ") + " " + "GMT";
                DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                timeFormat.setTimeZone(TimeZone.getDefault());
                Date thisTime = timeFormat.parse(thisDate);
                // The parsed instant is shown in the device's zone as a 12-hour clock. For
                // example, 14:05:00 GMT on a device at GMT+2 in an English locale shows "4:05 PM".
                timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                timeFormat.setTimeZone(TimeZone.getDefault());
                time.setText(timeFormat.format(thisTime));

            } catch (Exception e) {
                // A parse failure blanks the label, so a recycled row never keeps the time from
                // its previous bind.
                e.printStackTrace();
                time.setText("");
            }


        }
        description.setText(status.getDescription());

        // Both chat views are hidden on every bind, whatever the step's state.
        driverChat.setVisibility(View.GONE);
        driverChatButton.setVisibility(View.GONE);
        // The branch depends only on whether the step is done; the cancelled flag matters only for
        // finished steps. A pending step is drawn grey even when the order is cancelled.
        if (status.isDone()) {
            timelineView.setMarker(ContextCompat.getDrawable(context, !cancelled ? R.drawable.ic_marker_timeline_done : R.drawable.ic_marker_timeline_cancelled));
            // The start and end lines are given the same colour and the row's view type. getColorMain must return
            // a string Color.parseColor accepts, or this throws.
            timelineView.setStartLineColor(Color.parseColor(cancelled ? "#F22424" : AppCache.getInstance().getColorMain()),
                    getItemViewType());
            timelineView.setEndLineColor(Color.parseColor(cancelled ? "#F22424" : AppCache.getInstance().getColorMain()),
                    getItemViewType());
            // On finished rows the time is near-black, and the description takes the line colour:
            // red if cancelled, otherwise the app's main colour.
            time.setTextColor(Color.parseColor("#141414"));
            description.setTextColor(Color.parseColor(cancelled ? "#F22424" : AppCache.getInstance().getColorMain()));
        } else {
            // Pending steps use one grey for the marker's lines, the time and the description.
            timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_timeline_pending));
            timelineView.setStartLineColor(Color.parseColor("#B5B5B5"),
                    getItemViewType());
            timelineView.setEndLineColor(Color.parseColor("#B5B5B5"),
                    getItemViewType());
            time.setTextColor(Color.parseColor("#B5B5B5"));
            description.setTextColor(Color.parseColor("#B5B5B5"));
        }
    }
}
