/*
 * Robolectric tests of the order type screen opened through NavigationActivity for pickup, dine-in
 * and delivery, against the test app's backend. Setup starts the test app and rebuilds the
 * database singleton. open builds the activity on the order type destination, screen polls until
 * the fragment has a view, and row lays a list out by hand until a given row exists. Each test
 * taps a store, an address or a button, then checks what AppCache holds once the activity
 * finishes. The delivery tests sign in first, and the guest tests clear the stored customer.
 */
package com.ixravel.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SecurePreferences;
import app.api.requests.AccountApi;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.network.ApiClient;
import testing.StandInApp;

/**
 * The order type screen as the menu opens it (NavigationActivity on nav_order_type with the
 * type picked in the menu's dialog), against the backend stand-in: a pickup store, a saved
 * delivery address, and the sign-in a guest is sent to for curbside.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTypeScreenTest {

    @Before
    public void theAppOnTheStandIn() throws Exception {
        StandInApp.start();
        // Cleared and initialized again, so each test gets a database instance made afresh.
        com.ixravel.database.AppDatabase.instance = null;
        com.ixravel.database.AppDatabase.init(RuntimeEnvironment.getApplication());
    }

    private static ActivityController<NavigationActivity> open(OrderType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_order_type);
        // The extras as the menu sends them: the picked type, not opened from checkout, and an
        // empty store id.
        intent.putExtra("selectedOrderType", type.getValue());
        intent.putExtra("checkout", false);
        intent.putExtra("storeId", "");
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().visible();
    }

    private static OrderTypeFragment screen(NavigationActivity activity) throws InterruptedException {
        AtomicReference<OrderTypeFragment> found = new AtomicReference<>();
        StandInApp.await(() -> {
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
            Fragment shown = host != null ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
            if (shown instanceof OrderTypeFragment && shown.getView() != null) {
                found.set((OrderTypeFragment) shown);
            }
            return found.get() != null;
        });
        return found.get();
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Measures and lays the list out at 720 by 1280 inside the wait, repeating until rows
        // loaded from the network reach the wanted position.
        StandInApp.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, 1280);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aPickedPickupStoreBecomesTheOrderStore() throws Exception {
        ActivityController<NavigationActivity> controller = open(OrderType.PICKUP);
        OrderTypeFragment fragment = screen(controller.get());
        // Waits for the store list to load; the first store's id is the one the order must end up
        // with.
        StandInApp.await(() -> fragment.presenter.getCurbsideStores().size() > 0);
        String storeId = fragment.presenter.getCurbsideStores().get(0).getId();

        // Tapping the first row's card picks that store, and confirm closes the screen.
        row(fragment.binding.storeList, 0).findViewById(R.id.card).performClick();
        fragment.binding.confirmButton.performClick();

        // Once the activity finishes, the order type and the picked store must be in AppCache.
        StandInApp.await(() -> controller.get().isFinishing());
        assertEquals(OrderType.PICKUP, AppCache.getInstance().getOrderType());
        assertEquals(storeId, AppCache.getInstance().getOrderStore().getId());
    }

    @Test
    public void aDineInStoreTakesTheTableNumber() throws Exception {
        ActivityController<NavigationActivity> controller = open(OrderType.DINE_IN);
        OrderTypeFragment fragment = screen(controller.get());
        StandInApp.await(() -> fragment.presenter.getPickupStores().size() > 0);
        String storeId = fragment.presenter.getPickupStores().get(0).getId();

        row(fragment.binding.storeList, 0).findViewById(R.id.card).performClick();
        // For dine-in, tapping a store opens the table number dialog, which is found by its tag.
        StandInApp.await(() -> fragment.getChildFragmentManager().findFragmentByTag("DineInTableNumberDialogFragment") != null);
        DineInTableNumberDialogFragment table = (DineInTableNumberDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("DineInTableNumberDialogFragment");
        // Entered with spaces around it; the stored table number must be "12", trimmed.
        table.tableNumber.setText(" 12 ");
        table.confirm.performClick();
        fragment.binding.confirmButton.performClick();

        StandInApp.await(() -> controller.get().isFinishing());
        assertEquals(OrderType.DINE_IN, AppCache.getInstance().getOrderType());
        assertEquals(storeId, AppCache.getInstance().getOrderStore().getId());
        assertEquals("12", AppCache.getInstance().getDineInTableNumber());
    }

    @Test
    public void aSavedAddressMakesADeliveryOrderFromItsStore() throws Exception {
        // Signs in and creates an address on the server first, so the delivery screen lists it in
        // its first row.
        String customerId = signIn();
        AtomicReference<Object> created = new AtomicReference<>();
        AccountApi.getInstance().createAddress(new CreateCustomerAddressBody("", "Home", "", "", "", "", "",
                "Olaya Street", "24.6905", "46.6853", "966500000001", "12", ""), customerId, answer(created));
        StandInApp.await(() -> created.get() != null);
        // Parsed from the server's answer so its id can be compared with the address the order
        // ends up with.
        Address address = Address.parseAddress(new JSONObject(created.get().toString()).getJSONObject("data"));

        ActivityController<NavigationActivity> controller = open(OrderType.DELIVERY);
        OrderTypeFragment fragment = screen(controller.get());
        // Tapping a saved address is enough to finish the screen, and a store for it must also be
        // set.
        row(fragment.binding.addressList, 0).findViewById(R.id.container).performClick();

        StandInApp.await(() -> controller.get().isFinishing());
        assertEquals(OrderType.DELIVERY, AppCache.getInstance().getOrderType());
        assertEquals(address.getId(), AppCache.getInstance().getOrderAddress().getId());
        assertNotNull(AppCache.getInstance().getOrderStore());
    }

    @Test
    public void aMenuThatFailsToBeStoredIsReported() throws Exception {
        // The task is run directly on the test thread; the main looper is idled afterwards so
        // anything it posted runs before the toast is checked.
        OrderTypeFragment fragment = screen(open(OrderType.DELIVERY).get());
        // the menu of the address's store, with an allergen that has no id
        new app.order.menu.MenuSyncTask((app.order.menu.OrderSelectionPresenter) fragment.presenter,
                new JSONObject("{\"data\": [], \"included\": {\"allergens\": [{}]}}"), com.ixravel.database.AppDatabase.getInstance(), null).run();
        shadowOf(Looper.getMainLooper()).idle();

        // A menu that fails to be stored must show the app's translated error text as a toast.
        assertEquals(AppCache.getInstance().getTranslation("an_error_occurred"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The map screen the delivery screen's add-address button opens, a point used: its address dialog open. */
    private static AddressActivity addressDialogOnTheMap(ActivityController<NavigationActivity> controller, Intent[] add) throws Exception {
        OrderTypeFragment fragment = screen(controller.get());
        // The add button starts the map activity for a result; its intent is kept in add[0] so the
        // result can be delivered back later.
        fragment.binding.addAddressButton.performClick();
        add[0] = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), add[0].getComponent().getClassName());

        android.location.Address olaya = new android.location.Address(java.util.Locale.ENGLISH);
        olaya.setAddressLine(0, "Olaya Street, Riyadh");
        olaya.setLatitude(24.6905);
        olaya.setLongitude(46.6853);
        AddressActivity map = Robolectric.buildActivity(AddressActivity.class, add[0]).setup().visible().get();
        // The presenter's geocoder is made to return the address built above, so picking a point
        // yields that street line.
        shadowOf(((app.order.menu.OrderSelectionPresenter) map.presenter).geocoder).setFromLocation(java.util.Collections.singletonList(olaya));
        // The map is ready once googleMap is set; only then can a click on it be performed.
        StandInApp.await(() -> map.googleMap != null);
        map.googleMap.performMapClick(new com.google.android.gms.maps.model.LatLng(24.6905, 46.6853));
        // Using the clicked point opens the address dialog, which is awaited until its view
        // exists.
        map.use.performClick();
        StandInApp.await(() -> map.addressDialog != null && map.addressDialog.getView() != null);
        return map;
    }

    @Test
    public void anAddressAddedOnTheMapMakesADeliveryOrder() throws Exception {
        signIn();
        ActivityController<NavigationActivity> controller = open(OrderType.DELIVERY);
        Intent[] add = new Intent[1];
        AddressActivity map = addressDialogOnTheMap(controller, add);
        // ivHome is tapped before confirm, and the map activity must then finish with RESULT_OK.
        map.addressDialog.ivHome.performClick();
        map.addressDialog.confirm.performClick();
        StandInApp.await(map::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        // The map's result is handed to the order type screen by hand, through the intent it
        // started, as the activity would receive it.
        shadowOf(controller.get()).receiveResult(add[0], Activity.RESULT_OK, null);
        StandInApp.await(() -> controller.get().isFinishing());
        assertEquals(OrderType.DELIVERY, AppCache.getInstance().getOrderType());
        // The order address carries the street line the geocoder returned.
        assertEquals("Olaya Street, Riyadh", AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
        assertNotNull(AppCache.getInstance().getOrderStore());
    }

    @Test
    public void aGuestsAddressWithoutAMobileIsRefused() throws Exception {
        PreferencesStore.getInstance().setCustomer(null);
        AddressActivity map = addressDialogOnTheMap(open(OrderType.DELIVERY), new Intent[1]);
        // A guest with an empty mobile number: confirming must show the translated invalid-phone
        // error and keep the map open.
        map.addressDialog.phoneNumber.setText("");
        map.addressDialog.confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, map.addressDialog.phoneNumberError.getVisibility());
        assertEquals(AppCache.getInstance().getTranslation("phone_number_invalid"), map.addressDialog.phoneNumberError.getText().toString());
        assertTrue(!map.isFinishing());
    }

    @Test
    public void aGuestIsSentToSignInForCurbside() throws Exception {
        PreferencesStore.getInstance().setCustomer(null);
        ActivityController<NavigationActivity> controller = open(OrderType.PICKUP);
        OrderTypeFragment fragment = screen(controller.get());
        // Waits until the curbside button is shown before tapping it.
        StandInApp.await(() -> fragment.binding.curbsideButton.getVisibility() == View.VISIBLE);

        fragment.binding.curbsideButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A guest who taps curbside lands on the sign-in destination, with the curbside argument
        // set to true.
        assertEquals(R.id.nav_auth, NavHostFragment.findNavController(fragment).getCurrentDestination().getId());
        assertTrue(NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.nav_auth).getArguments().getBoolean("curbside"));
    }

    /**
     * Logs in the test customer, stores its token and record as the app does, and returns its id
     * for the address request.
     */
    private static String signIn() throws Exception {
        AtomicReference<Object> login = new AtomicReference<>();
        ApiClient.getInstance().enqueue(ApiClient.getInstance().service.login(HeaderFactory.instance.getJsonHeaders(),
                new LoginBody("demo@example.com", "password123")), answer(login));
        StandInApp.await(() -> login.get() != null);
        JSONObject customer = new JSONObject(login.get().toString()).getJSONObject("data");
        SecurePreferences.getInstance().setToken(customer.getJSONObject("attributes").getString("token"));
        PreferencesStore.getInstance().setCustomer(AppUtils.getGson().fromJson(customer.toString(), Customer.class));
        return customer.getString("id");
    }

    /**
     * Stores success or error in the same reference so a wait ends on either; callers then parse
     * the value as a success body.
     */
    private static ApiCallback<Object> answer(AtomicReference<Object> into) {
        return new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                into.set(response);
            }

            @Override
            public void onError(Object error) {
                into.set(error);
            }
        };
    }
}
