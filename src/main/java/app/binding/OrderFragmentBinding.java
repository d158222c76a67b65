/*
 * Wraps an already inflated order-details hierarchy and resolves every named child once, so
 * callers reach views through final fields instead of repeated lookups. The only way in is bind,
 * which casts the given root and hands it to the private constructor. The constructor calls find
 * for each field in turn, and find throws on the first id it cannot locate, so a binding either
 * holds every view or is never created. getRoot then returns the same root object that bind
 * received.
 */
package app.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

/**
 * Binding for the order details screen (fragment_order): the status timeline and promised time,
 * live tracking with the driver, the order's type and branch, its items, totals, loyalty and
 * payment, and the cancel and reorder buttons. Fields named by a single letter or a letter and a
 * digit are the ones the code reads under those names; their comment says which view they are.
 */
public final class OrderFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every field here, this is assigned exactly once in the constructor, so a binding stays
     * tied to the hierarchy it was built from; a new view tree needs a new call to bind.
     */
    @NonNull
    public final View anchorView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView statusLabel;

    /**
     * Each container and the views inside it are resolved independently, by their own id from the
     * root and not by position in the container, so moving a view to another container needs no
     * change here.
     */
    @NonNull
    public final ConstraintLayout statusContainer;

    @NonNull
    public final RecyclerView orderStatusesRecyclerView;

    @NonNull
    public final ConstraintLayout promisedTimeContainer;

    @NonNull
    public final TextView promisedTimeLabel;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final Chronometer timerChronometer;

    /** The part shown while the order is not finished. */
    @NonNull
    public final ConstraintLayout J;

    /** The live tracking card, shown while a driver is on the way. */
    @NonNull
    public final ConstraintLayout d0;

    @NonNull
    public final TextView trackLabel;

    /** The holder of the tracking map. */
    @NonNull
    public final FrameLayout c0;

    /** The driver's name row. */
    @NonNull
    public final ConstraintLayout k;

    /** The driver's name label. */
    @NonNull
    public final TextView l;

    /** The driver's name. */
    @NonNull
    public final TextView j;

    /** The driver's number row, which calls the driver. */
    @NonNull
    public final ConstraintLayout n;

    /** The driver's number label. */
    @NonNull
    public final TextView o;

    /** The driver's number. */
    @NonNull
    public final TextView m;

    @NonNull
    public final MaterialButton iveArrived;

    @NonNull
    public final ConstraintLayout arrivedMessageLayout;

    @NonNull
    public final TextView iveArrivedLabel;

    @NonNull
    public final TextView detailsLabel;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final TextView branchLabel;

    @NonNull
    public final TextView branch;

    @NonNull
    public final MaterialButton maps;

    @NonNull
    public final TextView typeLabel;

    @NonNull
    public final TextView type;

    @NonNull
    public final ConstraintLayout tableNumberContainer;

    @NonNull
    public final TextView tableNumberLabel;

    @NonNull
    public final TextView tableNumber;

    @NonNull
    public final TextView itemsLabel;

    @NonNull
    public final TextView itemsQuantityLabel;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final RecyclerView menuItemsRecyclerView;

    @NonNull
    public final TextView subtotalLabel;

    @NonNull
    public final TextView subtotal;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView discount;

    @NonNull
    public final ConstraintLayout mukafaaLayout;

    @NonNull
    public final TextView mukafaaLabel;

    @NonNull
    public final TextView mukafaaSar;

    @NonNull
    public final ConstraintLayout redeemedPointsLayout;

    @NonNull
    public final TextView redeemedPointsLabel;

    @NonNull
    public final TextView redeemedPoints;

    @NonNull
    public final ConstraintLayout serviceChargeLayout;

    @NonNull
    public final RecyclerView rvServiceCharge;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView total;

    @NonNull
    public final MaterialCardView vEarnPointsCard;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final MaterialButton btnOpenLoyalty;

    @NonNull
    public final TextView paymentLabel;

    @NonNull
    public final ConstraintLayout paymentContainer;

    @NonNull
    public final TextView paymentMethodLabel;

    @NonNull
    public final TextView paymentMethod;

    @NonNull
    public final ConstraintLayout paymentStatusContainer;

    @NonNull
    public final TextView paymentStatusLabel;

    @NonNull
    public final TextView paymentStatus;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final MaterialButton reorder;

    /**
     * Private, so instances come only from bind; this class has no inflate method, so inflating
     * the layout is left to the caller.
     */
    private OrderFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The lookups run top to bottom, and the first missing id ends construction with an
        // exception. The order of these lines therefore decides which id is reported when several
        // are absent, and no partly filled binding is ever returned.
        this.anchorView = find(rootView, R.id.anchor_view);
        this.swipeRefreshLayout = find(rootView, R.id.swipe_refresh_layout);
        this.nestedScrollView = find(rootView, R.id.nested_scroll_view);
        this.statusLabel = find(rootView, R.id.status_label);
        this.statusContainer = find(rootView, R.id.status_container);
        this.orderStatusesRecyclerView = find(rootView, R.id.order_statuses_recycler_view);
        this.promisedTimeContainer = find(rootView, R.id.promised_time_container);
        this.promisedTimeLabel = find(rootView, R.id.promised_time_label);
        this.timerText = find(rootView, R.id.timer_text);
        this.timerChronometer = find(rootView, R.id.timer_chronometer);
        this.J = find(rootView, R.id.ongoing_container);
        this.d0 = find(rootView, R.id.track_container);
        this.trackLabel = find(rootView, R.id.track_label);
        this.c0 = find(rootView, R.id.track_map_container);
        this.k = find(rootView, R.id.driver_name_container);
        this.l = find(rootView, R.id.driver_name_label);
        this.j = find(rootView, R.id.driver_name);
        this.n = find(rootView, R.id.driver_number_container);
        this.o = find(rootView, R.id.driver_number_label);
        this.m = find(rootView, R.id.driver_number);
        this.iveArrived = find(rootView, R.id.ive_arrived);
        this.arrivedMessageLayout = find(rootView, R.id.arrived_message_layout);
        this.iveArrivedLabel = find(rootView, R.id.ive_arrived_label);
        this.detailsLabel = find(rootView, R.id.details_label);
        this.detailsLayout = find(rootView, R.id.details_layout);
        this.branchLabel = find(rootView, R.id.branch_label);
        this.branch = find(rootView, R.id.branch);
        this.maps = find(rootView, R.id.maps);
        this.typeLabel = find(rootView, R.id.type_label);
        this.type = find(rootView, R.id.type);
        this.tableNumberContainer = find(rootView, R.id.table_number_container);
        this.tableNumberLabel = find(rootView, R.id.table_number_label);
        this.tableNumber = find(rootView, R.id.table_number);
        this.itemsLabel = find(rootView, R.id.items_label);
        this.itemsQuantityLabel = find(rootView, R.id.items_quantity_label);
        this.priceLabel = find(rootView, R.id.price_label);
        this.menuItemsRecyclerView = find(rootView, R.id.menu_items_recycler_view);
        this.subtotalLabel = find(rootView, R.id.subtotal_label);
        this.subtotal = find(rootView, R.id.subtotal);
        this.discountLabel = find(rootView, R.id.discount_label);
        this.discount = find(rootView, R.id.discount);
        this.mukafaaLayout = find(rootView, R.id.mukafaa_layout);
        this.mukafaaLabel = find(rootView, R.id.mukafaa_label);
        this.mukafaaSar = find(rootView, R.id.mukafaa_sar);
        this.redeemedPointsLayout = find(rootView, R.id.redeemed_points_layout);
        this.redeemedPointsLabel = find(rootView, R.id.redeemed_points_label);
        this.redeemedPoints = find(rootView, R.id.redeemed_points);
        this.serviceChargeLayout = find(rootView, R.id.service_charge_layout);
        this.rvServiceCharge = find(rootView, R.id.rv_service_charge);
        this.totalLabel = find(rootView, R.id.total_label);
        this.total = find(rootView, R.id.total);
        this.vEarnPointsCard = find(rootView, R.id.v_earn_points_card);
        this.tvPoints = find(rootView, R.id.tv_points);
        this.btnOpenLoyalty = find(rootView, R.id.btn_open_loyalty);
        this.paymentLabel = find(rootView, R.id.payment_label);
        this.paymentContainer = find(rootView, R.id.payment_container);
        this.paymentMethodLabel = find(rootView, R.id.payment_method_label);
        this.paymentMethod = find(rootView, R.id.payment_method);
        this.paymentStatusContainer = find(rootView, R.id.payment_status_container);
        this.paymentStatusLabel = find(rootView, R.id.payment_status_label);
        this.paymentStatus = find(rootView, R.id.payment_status);
        this.cancel = find(rootView, R.id.cancel);
        this.reorder = find(rootView, R.id.reorder);
    }

    /**
     * Returns the exact view given to bind, narrowed to ConstraintLayout, which Java allows as a
     * covariant override of the interface method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderFragmentBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException and never reaches find. bind neither inflates nor attaches anything.
        return new OrderFragmentBinding((ConstraintLayout) rootView);
    }

    /**
     * T is inferred from the field each result is assigned to. Because of erasure, the type check
     * happens at that assignment in the constructor, so a view with the right id but another class
     * raises ClassCastException rather than the NullPointerException below.
     */
    private static <T extends View> T find(View rootView, int id) {
        // findViewById matches rootView itself as well as any descendant; when an id occurs more
        // than once, only one of the matches is returned.
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message uses the full resource name in the form package:id/entry, so for a
            // missing R.id.cancel the entry part reads cancel, which is easier to trace than the
            // raw integer id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Returned with its static type T, so the constructor needs no cast of its own.
        return view;
    }
}
