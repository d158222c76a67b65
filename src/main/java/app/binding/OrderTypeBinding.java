/*
 * Gives typed access to the views of the order-type layout. inflate creates the layout, optionally
 * attaches it to a parent, and hands the new root to bind. bind looks up each child in a fixed
 * order and keeps the current id in a local variable, so the first missing one can be named in the
 * exception. Only when all children are found does it pass them, with the cast root, to the
 * constructor. The constructor just stores references, so code that builds a binding directly must
 * supply views that belong together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Binding for the order type screen (fragment_order_type): the map under a sliding panel that
 * holds the order type buttons, the delivery addresses, the pickup stores with the curbside car,
 * and the confirm button.
 */
public final class OrderTypeBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View background;

    @NonNull
    public final SlidingUpPanelLayout slidingLayout;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final MaterialButton currentLocationButton;

    @NonNull
    public final TextView locationTitle;

    @NonNull
    public final MaterialButton deliveryButton;

    @NonNull
    public final MaterialButton pickupButton;

    @NonNull
    public final MaterialButton dineInButton;

    @NonNull
    public final LinearLayout deliveryLayout;

    @NonNull
    public final MaterialButton addAddressButton;

    @NonNull
    public final TextView emptyAddresses;

    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final RecyclerView otherAddressList;

    @NonNull
    public final LinearLayout pickupLayout;

    @NonNull
    public final LinearLayout nonCurbsideLayout;

    @NonNull
    public final TextView pickupLabel;

    @NonNull
    public final LinearLayout curbsideContainer;

    @NonNull
    public final MaterialButton curbsideButton;

    @NonNull
    public final MaterialCardView curbsideLayout;

    @NonNull
    public final TextView curbsideCarLabel;

    @NonNull
    public final MaterialButton pickupInsteadButton;

    @NonNull
    public final RecyclerView storeList;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Public and purely positional. Many parameters share a type, such as the eight MaterialButton
     * ones, so two swapped arguments still compile and quietly bind the wrong view; bind passes
     * them in the declared order.
     */
    public OrderTypeBinding(@NonNull FrameLayout root,
            @NonNull View background,
            @NonNull SlidingUpPanelLayout slidingLayout,
            @NonNull FrameLayout mapContainer,
            @NonNull MaterialButton currentLocationButton,
            @NonNull TextView locationTitle,
            @NonNull MaterialButton deliveryButton,
            @NonNull MaterialButton pickupButton,
            @NonNull MaterialButton dineInButton,
            @NonNull LinearLayout deliveryLayout,
            @NonNull MaterialButton addAddressButton,
            @NonNull TextView emptyAddresses,
            @NonNull RecyclerView addressList,
            @NonNull RecyclerView otherAddressList,
            @NonNull LinearLayout pickupLayout,
            @NonNull LinearLayout nonCurbsideLayout,
            @NonNull TextView pickupLabel,
            @NonNull LinearLayout curbsideContainer,
            @NonNull MaterialButton curbsideButton,
            @NonNull MaterialCardView curbsideLayout,
            @NonNull TextView curbsideCarLabel,
            @NonNull MaterialButton pickupInsteadButton,
            @NonNull RecyclerView storeList,
            @NonNull MaterialButton confirmButton) {
        this.root = root;
        this.background = background;
        this.slidingLayout = slidingLayout;
        this.mapContainer = mapContainer;
        this.currentLocationButton = currentLocationButton;
        this.locationTitle = locationTitle;
        this.deliveryButton = deliveryButton;
        this.pickupButton = pickupButton;
        this.dineInButton = dineInButton;
        this.deliveryLayout = deliveryLayout;
        this.addAddressButton = addAddressButton;
        this.emptyAddresses = emptyAddresses;
        this.addressList = addressList;
        this.otherAddressList = otherAddressList;
        this.pickupLayout = pickupLayout;
        this.nonCurbsideLayout = nonCurbsideLayout;
        this.pickupLabel = pickupLabel;
        this.curbsideContainer = curbsideContainer;
        this.curbsideButton = curbsideButton;
        this.curbsideLayout = curbsideLayout;
        this.curbsideCarLabel = curbsideCarLabel;
        this.pickupInsteadButton = pickupInsteadButton;
        this.storeList = storeList;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that parent, when given, only supplies layout
        // parameters; attaching is done separately below, so both cases go through the same bind.
        View root = inflater.inflate(R.layout.fragment_order_type, parent, false);
        // parent must be non-null when attachToParent is true, because parent.addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so the lookups cover only this layout's
        // views even after attaching.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the resource of the first child that cannot be found.
     */
    @NonNull
    public static OrderTypeBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up; when a lookup fails, control breaks out of the
        // labelled block with id still set to it, and the code after the block turns it into the
        // message. For example, if sliding_layout is absent, the background lookup succeeds, id
        // becomes R.id.sliding_layout, and the null check breaks out. The exception then names
        // sliding_layout, and the later ids are never tried.
        int id;
        missingId: {
            id = R.id.background;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants but never rootView itself. Its result is cast to the local's type, so a
            // view of another class carrying this id raises ClassCastException instead of breaking
            // out.
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.sliding_layout;
            SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingLayout == null) {
                break missingId;
            }
            id = R.id.map_container;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }
            id = R.id.current_location_button;
            MaterialButton currentLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationButton == null) {
                break missingId;
            }
            id = R.id.location_title;
            TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
            if (locationTitle == null) {
                break missingId;
            }
            id = R.id.delivery_button;
            MaterialButton deliveryButton = ViewBindings.findChildViewById(rootView, id);
            if (deliveryButton == null) {
                break missingId;
            }
            id = R.id.pickup_button;
            MaterialButton pickupButton = ViewBindings.findChildViewById(rootView, id);
            if (pickupButton == null) {
                break missingId;
            }
            id = R.id.dine_in_button;
            MaterialButton dineInButton = ViewBindings.findChildViewById(rootView, id);
            if (dineInButton == null) {
                break missingId;
            }
            id = R.id.delivery_layout;
            LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLayout == null) {
                break missingId;
            }
            id = R.id.add_address_button;
            MaterialButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (addAddressButton == null) {
                break missingId;
            }
            id = R.id.empty_addresses;
            TextView emptyAddresses = ViewBindings.findChildViewById(rootView, id);
            if (emptyAddresses == null) {
                break missingId;
            }
            id = R.id.address_list;
            RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
            if (addressList == null) {
                break missingId;
            }
            id = R.id.other_address_list;
            RecyclerView otherAddressList = ViewBindings.findChildViewById(rootView, id);
            if (otherAddressList == null) {
                break missingId;
            }
            id = R.id.pickup_layout;
            LinearLayout pickupLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickupLayout == null) {
                break missingId;
            }
            id = R.id.non_curbside_layout;
            LinearLayout nonCurbsideLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonCurbsideLayout == null) {
                break missingId;
            }
            id = R.id.pickup_label;
            TextView pickupLabel = ViewBindings.findChildViewById(rootView, id);
            if (pickupLabel == null) {
                break missingId;
            }
            id = R.id.curbside_container;
            LinearLayout curbsideContainer = ViewBindings.findChildViewById(rootView, id);
            if (curbsideContainer == null) {
                break missingId;
            }
            id = R.id.curbside_button;
            MaterialButton curbsideButton = ViewBindings.findChildViewById(rootView, id);
            if (curbsideButton == null) {
                break missingId;
            }
            // curbsideLayout is a MaterialCardView, not a layout class, so it is looked up and
            // stored with that type; a layout that changes its class needs matching changes here
            // and in the field.
            id = R.id.curbside_layout;
            MaterialCardView curbsideLayout = ViewBindings.findChildViewById(rootView, id);
            if (curbsideLayout == null) {
                break missingId;
            }
            id = R.id.curbside_car_label;
            TextView curbsideCarLabel = ViewBindings.findChildViewById(rootView, id);
            if (curbsideCarLabel == null) {
                break missingId;
            }
            id = R.id.pickup_instead_button;
            MaterialButton pickupInsteadButton = ViewBindings.findChildViewById(rootView, id);
            if (pickupInsteadButton == null) {
                break missingId;
            }
            id = R.id.store_list;
            RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
            if (storeList == null) {
                break missingId;
            }
            // confirm_button is the last lookup; once it is found, the only step left that can
            // fail is the cast of the root.
            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // Reached only when all twenty-three lookups succeeded. The cast of rootView comes
            // last, so a root that is not a FrameLayout fails with ClassCastException only after
            // every child was found.
            return new OrderTypeBinding((FrameLayout) rootView,
                    background, slidingLayout, mapContainer, currentLocationButton, locationTitle, deliveryButton, pickupButton, dineInButton, deliveryLayout, addAddressButton, emptyAddresses, addressList, otherAddressList, pickupLayout, nonCurbsideLayout, pickupLabel, curbsideContainer, curbsideButton, curbsideLayout, curbsideCarLabel, pickupInsteadButton, storeList, confirmButton);
        }
        // The String local shares its name with the label, which Java allows because labels and
        // variables are separate namespaces; it holds the full name in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, so when several are absent they surface one per
        // run, in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
