/*
 * Runs the order history and order detail screens of MainActivity under a paused looper against
 * StandIn's backend. Each test signs in through StandIn and places an order from PICKUP, edited by
 * string replacement for curbside, delivery or extra items. It then either selects the Orders tab
 * or opens MainActivity with an order_id extra, and uses StandIn.idleUntil to run the looper until
 * the awaited state appears. Server-side changes go through StandIn.server.backend or
 * Realtime.publish, and outcomes are checked both on screen and by reading the order back from the
 * server.
 */
package com.ixravel.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.api.callback.HeaderFactory;
import app.api.client.OrderFeedbackRequest;
import app.api.requests.AccountApi;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.orders.OrderDetailPresenter;
import backend.Realtime;

import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.history.views.CancelOrderDialog;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.history.views.OrdersFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.lahza.app.R;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The orders the signed-in customer placed, on the main screen against the backend stand-in: the
 * history list (a guest's Orders tab through the sign-in) and its live status, the details, cancelling, the curbside arrival and a delivery's
 * driver.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrdersOnStandInTest {
    /**
     * Four of item 103 at price 0, paid in cash, for pickup at location 13. Other tests build
     * their orders by replacing substrings of this text, so those substrings must stay exactly as
     * written.
     */
    private static final String PICKUP = "{\"type\":\"pickup\",\"location\":\"13\",\"payment\":{\"method\":\"cash\"},"
            + "\"items\":[{\"id\":\"103\",\"price\":0,\"quantity\":4,\"modifiers\":[]}]}";

    @Before
    public void signIn() throws Exception {
        StandIn.signIn();
    }

    private static Fragment shown(MainActivity activity) {
        // The navigation host sits in fragment_container_view, and its primary navigation fragment
        // is the destination currently shown.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The order_id extra opens MainActivity straight on that order's details. The wait ends only
     * once the details' scroll view is visible.
     */
    private static MainActivity openOrder(String orderId) {
        Intent intent = new Intent().putExtra("order_id", orderId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> shown(activity) instanceof OrderFragment
                && ((OrderFragment) shown(activity)).binding.nestedScrollView.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Reads the order from the server, independent of the screen. StandIn.call turns the callback
     * request into a returned JSON, and the attributes object under data is returned.
     */
    private static JSONObject order(String orderId) throws Exception {
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        return StandIn.call(cb -> request.enqueue(request.service.getOrderDetails(HeaderFactory.instance.getJsonHeaders(), orderId, ""), cb))
                .getJSONObject("data").getJSONObject("attributes");
    }

    @Test
    public void theHistoryListsTheOrderFollowsItsStatusAndOpensIt() throws Exception {
        String orderId = StandIn.placeOrder(PICKUP);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Selecting the bottom navigation item switches the tab just as a tap would.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_orders);
        StandIn.idleUntil(() -> shown(activity) instanceof OrdersFragment
                && ((OrdersFragment) shown(activity)).binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        OrdersFragment orders = (OrdersFragment) shown(activity);
        OrderViewHolder row = (OrderViewHolder) orders.binding.recyclerView.findViewHolderForAdapterPosition(0);
        // contains rather than equals, so the row may show other text around the id.
        assertTrue(row.id.getText().toString().contains(orderId));
        // A newly placed order starts as Order confirmed. After the backend sets in-kitchen, the
        // same row must change to Being prepared without the screen being reopened.
        assertEquals("Order confirmed", row.status.getText().toString());

        // the restaurant takes the order: the row follows its update channel
        StandIn.server.backend.setOrderStatus(orderId, "in-kitchen");
        StandIn.idleUntil(() -> "Being prepared".equals(((OrderViewHolder) orders.binding.recyclerView
                .findViewHolderForAdapterPosition(0)).status.getText().toString()));

        ((OrderViewHolder) orders.binding.recyclerView.findViewHolderForAdapterPosition(0)).container.performClick();
        // Tapping the row's container opens the details for the same order id.
        StandIn.idleUntil(() -> shown(activity) instanceof OrderFragment);
        assertEquals(orderId, ((OrderFragment) shown(activity)).getOrderId());
    }

    @Test
    public void aGuestsOrdersTabSignsInFirstThenListsTheOrders() throws Exception {
        String orderId = StandIn.placeOrder(PICKUP);
        // The stored customer is cleared after the order is placed, so the Orders tab sees a
        // guest.
        PreferencesStore.getInstance().setCustomer(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_orders);
        // For a guest the tab shows AuthFragment first, with SignInFragment among its child
        // fragments.
        StandIn.idleUntil(() -> shown(activity) instanceof AuthFragment && shown(activity).getView() != null);
        View signIn = shown(activity).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SignInFragment).findFirst().get().requireView();
        ((TextView) signIn.findViewById(R.id.username)).setText("demo@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("password123");
        signIn.findViewById(R.id.sign_in).performClick();

        // After the sign-in the same tab moves on to OrdersFragment and lists the order placed
        // earlier.
        StandIn.idleUntil(() -> shown(activity) instanceof OrdersFragment
                && ((OrdersFragment) shown(activity)).binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        OrderViewHolder row = (OrderViewHolder) ((OrdersFragment) shown(activity)).binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(row.id.getText().toString().contains(orderId));
    }

    @Test
    public void aFinishedOrderFromTheHistoryGoesAgainIntoTheCart() throws Exception {
        // the colas and a medium burger with extra cheese, without onion
        String orderId = StandIn.placeOrder(PICKUP.replace("]}]}", "]},{\"id\":\"101\",\"quantity\":1,"
                + "\"modifiers\":[{\"id\":\"302\",\"quantity\":1},{\"id\":\"304\",\"quantity\":1}],\"ingredients\":[{\"id\":\"401\"}]}]}"));
        // The order is marked finished before the screen opens, and its row then offers reorder.
        StandIn.server.backend.setOrderStatus(orderId, "finished");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_orders);
        StandIn.idleUntil(() -> shown(activity) instanceof OrdersFragment
                && ((OrdersFragment) shown(activity)).binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        OrderViewHolder row = (OrderViewHolder) ((OrdersFragment) shown(activity)).binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.reorder.getVisibility());

        row.reorder.performClick();

        StandIn.idleUntil(() -> shown(activity) instanceof CartFragment);
        List<MenuItem> cart = AppCache.getInstance().getCartMenuItems();
        // The cart keeps the order's item order: item 103 with quantity 4 first, then the burger.
        assertEquals(2, cart.size());
        assertEquals("103", cart.get(0).getId());
        assertEquals(4, cart.get(0).getAttributes().getQuantity());
        MenuItem burger = cart.get(1);
        // The order's modifiers and ingredient come back as selections. The size at index 1 and
        // the first item of the first modifier group are selected, and the first ingredient is
        // not.
        assertTrue(burger.getSizes().getModifierItems().get(1).getAttributes().isSelected());
        assertTrue(burger.getModifierGroups().get(0).getModifierItems().get(0).getAttributes().isSelected());
        assertFalse(burger.getIngredients().get(0).getAttributes().isSelected());
    }

    @Test
    public void theDetailsOfferCancellingWhileTheSettingsAllowAndItReachesTheStandIn() throws Exception {
        String taken = StandIn.placeOrder(PICKUP);
        StandIn.server.backend.setOrderStatus(taken, "in-kitchen");
        // An order already in-kitchen opens with no cancel button, while the fresh order below
        // shows one, so cancelling depends on the status.
        assertEquals(View.GONE, openOrder(taken).findViewById(R.id.cancel).getVisibility());

        String orderId = StandIn.placeOrder(PICKUP);
        MainActivity activity = openOrder(orderId);
        OrderFragment details = (OrderFragment) shown(activity);
        assertEquals(View.VISIBLE, details.binding.cancel.getVisibility());
        // A filled total shows the details have been drawn from the loaded order.
        assertTrue(details.binding.total.getText().length() > 0);

        // the first prompt is backed out of: the next tap on Cancel brings it again
        details.binding.cancel.performClick();
        StandIn.idleUntil(() -> details.getChildFragmentManager().findFragmentByTag("cancel") != null);
        CancelOrderDialog backedOut = (CancelOrderDialog) details.getChildFragmentManager().findFragmentByTag("cancel");
        StandIn.idleUntil(() -> backedOut.getDialog() != null);
        // A back press on the dialog dismisses it, and its tag then disappears from the child
        // manager.
        backedOut.requireDialog().onBackPressed();
        StandIn.idleUntil(() -> details.getChildFragmentManager().findFragmentByTag("cancel") == null);

        details.binding.cancel.performClick();
        StandIn.idleUntil(() -> details.getChildFragmentManager().findFragmentByTag("cancel") != null);
        CancelOrderDialog dialog = (CancelOrderDialog) details.getChildFragmentManager().findFragmentByTag("cancel");
        StandIn.idleUntil(() -> dialog.getView() != null);
        // btn_cancel confirms the cancellation. Once the server answers, the details hide their
        // cancel button.
        dialog.getView().findViewById(R.id.btn_cancel).performClick();

        StandIn.idleUntil(() -> details.binding.cancel.getVisibility() == View.GONE);
        // The server's order-status code shows the request reached the backend, not only the
        // screen.
        assertEquals("cancelled-by-customer", order(orderId).getJSONObject("order-status").getString("code"));
    }

    @Test
    public void aCurbsideArrivalReachesTheRestaurant() throws Exception {
        // Swapping the type turns the pickup order into a curbside one, whose details offer the
        // arrival button.
        String orderId = StandIn.placeOrder(PICKUP.replace("\"pickup\"", "\"curbside\""));
        OrderFragment details = (OrderFragment) shown(openOrder(orderId));
        assertEquals(View.VISIBLE, details.binding.iveArrived.getVisibility());

        details.binding.iveArrived.performClick();

        StandIn.idleUntil(() -> details.binding.arrivedMessageLayout.getVisibility() == View.VISIBLE);
        // Checked on the server: the curbside-status code must now be customer-arrived.
        assertEquals("customer-arrived", order(orderId).getJSONObject("curbside-status").getString("code"));
    }

    @Test
    public void aDeliveryShowsItsDriverAndFollowsHisPosition() throws Exception {
        String customerId = PreferencesStore.getInstance().getCustomer().getId();
        // A delivery order names an address by id, so an address is created on the server first
        // and its id is read from data.
        String addressId = StandIn.call(cb -> AccountApi.getInstance().createAddress(new CreateCustomerAddressBody("", "Home", "", "",
                "", "", "", "Olaya Street", "24.69", "46.68", "966500000001", "", ""), customerId, cb))
                .getJSONObject("data").getString("id");
        // Replaces the type and the location together with deliver and the new address. The
        // searched text must match PICKUP exactly.
        String orderId = StandIn.placeOrder(PICKUP.replace("\"pickup\",\"location\":\"13\"", "\"deliver\",\"address\":\"" + addressId + "\""));
        OrderFragment details = (OrderFragment) shown(openOrder(orderId));

        // the restaurant sends the order out: a driver is assigned on the order's channel
        StandIn.server.backend.setOrderStatus(orderId, "delivery-in-progress");
        // The cast requires ordersPresenter to be an OrderDetailPresenter; its driver field is
        // filled once the status update arrives.
        OrderDetailPresenter presenter = (OrderDetailPresenter) details.ordersPresenter;
        StandIn.idleUntil(() -> presenter.driver != null);
        assertEquals("966500000051", details.getDriverMobile());

        // Publishes to the driver-location channel named with this order's id. The payload's
        // latitude of 24.7 must end up as the marker's position, within 0.0001.
        Realtime.publish("solo:merchant-1:order-" + orderId + ":driver:location:update", "location",
                "{\"id\":\"51\",\"latitude\":24.7,\"longitude\":46.7,\"mobile\":\"966500000051\"}");
        StandIn.idleUntil(() -> details.getDriverMarker() != null);
        assertEquals(24.7, details.getDriverMarker().getPosition().latitude, 0.0001);
        assertNotNull(details.mapController);
    }
}
