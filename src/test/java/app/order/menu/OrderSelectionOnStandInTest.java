/*
 * Runs OrderSelectionPresenter against StandInApp's backend with a recording Screen as its view.
 * Each presenter callback appends a tag to Screen.shown and releases a one-shot latch.
 * Screen.await waits for that latch and returns the newest tag. Reply adapts ApiCallback the same
 * way for direct API calls, so a test can sign in and create data first. The tests then check the
 * outcome in AppCache. A fresh database and a new presenter are built before each test.
 */
package app.order.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SecurePreferences;
import app.api.requests.AccountApi;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.network.ApiClient;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.bumptech.glide.request.RequestOptions;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.StandInApp;

/**
 * The order type screen's presenter against the backend stand-in: a delivery address finds the
 * store that serves it and becomes the order's; the stores page fills the pickup lists and a
 * picked store is confirmed; a guest can't use a saved address and an empty address is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSelectionOnStandInTest {

    private Screen screen;
    private OrderSelectionPresenter presenter;

    /** The screen side: records what the presenter shows. */
    static final class Screen implements OrderPresenter {
        final List<String> shown = new ArrayList<>();
        ArrayList<Store> curbsideStores;
        Store proceededWith;
        /**
         * The latch counts only one answer, so await returns once the first record lands. Later
         * records still append to shown, and await reports whichever one is last at that moment.
         */
        final CountDownLatch answered = new CountDownLatch(1);

        /**
         * Appends before counting down, so a waiter released by the latch always finds at least
         * one entry.
         */
        void record(String what) {
            shown.add(what);
            answered.countDown();
        }

        /**
         * Keeps the curbside list so a later presenter can be handed the same stores.
         */
        public void showStoreLists(ArrayList<Store> stores, ArrayList<Store> curbside) { curbsideStores = curbside; record("stores"); }
        public void showSelectedAddress(Address address) { record("selected"); }
        public void showAddressStatus(Address addr, boolean selected) { }
        public void showAddressSaved(Address selected, boolean success) { }
        public void showAddressLists(ArrayList<Address> a, ArrayList<Address> b) { record("addresses"); }
        public void clearMap() { }
        public void setOrderTypes(Set<OrderType> orderTypes) { }
        public void updateStore(int index, Store store, boolean b) { }
        public void showStore(Store store) { }
        public void showError(String error) { record("error:" + error); }
        public void showHint(String hint) { }
        public void showTitle(String title) { record("title:" + title); }
        public void showSubtitle(String subTitle) { }
        public void showAddressDetails(Address address) { }
        public void hideEmptyState() { }
        public void showStoreName(Store store, String s) { }
        public void showAddress(Address address) { }
        public void loadLocation(LatLng location) { }
        public void preloadImage(String image, RequestOptions options) { }
        public void showRouteBounds(OrderType t, LatLng a, LatLng b, LatLngBounds c) { }
        public void showLocationName(LatLng location, String name) { }
        public void showToast(String message) { record("toast:" + message); }
        public void showDeliveryAddress(Address detail) { }
        public void showOrderHistory(ArrayList<OrderStatus> history) { }
        public void showOrderDetails(OrderDetails details) { }
        public void showOrderStatus(OrderStatus status) { }
        public void showRatings(OrderStatus order, List<Rating> ratings) { }
        public void showErrorDialog(String title, String message) { }
        public void showWarning(String message) { }
        public void showNoAddress() { }
        public void proceedWithStore(Store store, String errorMessage) { proceededWith = store; record("proceed"); }

        /**
         * Returns the newest tag rather than the first. For example, if a title and a toast both
         * arrive before the wait ends, the toast is returned.
         */
        String await() throws InterruptedException {
            StandInApp.await(() -> answered.getCount() == 0);
            return shown.get(shown.size() - 1);
        }
    }

    /**
     * Collects one API answer. onError counts down without storing anything, so ok() then returns
     * null and the caller's next JSON lookup fails the test.
     */
    static final class Reply implements ApiCallback<Object> {
        final CountDownLatch done = new CountDownLatch(1);
        Object data;

        public void onSuccess(Object response) { data = response; done.countDown(); }
        public void onError(Object error) { done.countDown(); }

        /**
         * The success payload is cast to JSONObject, so the API must answer with an object here.
         */
        JSONObject ok() throws InterruptedException {
            StandInApp.await(() -> done.getCount() == 0);
            return (JSONObject) data;
        }
    }

    @Before
    public void theAppOnTheStandIn() throws Exception {
        StandInApp.start();
        // The static instance is cleared before init, so the database belongs to the application
        // Robolectric made for this test and not to one left from an earlier test.
        AppDatabase.instance = null;
        AppDatabase.init(RuntimeEnvironment.getApplication());
        screen = new Screen();
        presenter = new OrderSelectionPresenter(screen);
    }

    /**
     * Logs in the demo account, then stores the token and the parsed customer where the app reads
     * them. The customer id is returned for the address calls that need it.
     */
    private String signIn() throws Exception {
        Reply login = new Reply();
        ApiClient.getInstance().enqueue(ApiClient.getInstance().service.login(HeaderFactory.instance.getJsonHeaders(),
                new LoginBody("demo@example.com", "password123")), login);
        // The token lives under data.attributes.token, and the whole data object is parsed as the
        // Customer.
        JSONObject customer = login.ok().getJSONObject("data");
        SecurePreferences.getInstance().setToken(customer.getJSONObject("attributes").getString("token"));
        PreferencesStore.getInstance().setCustomer(AppUtils.getGson().fromJson(customer.toString(), Customer.class));
        return customer.getString("id");
    }

    @Test
    public void aSavedDeliveryAddressGetsItsStoreAndBecomesTheOrderAddress() throws Exception {
        String customerId = signIn();
        Reply created = new Reply();
        // Creates a saved address with coordinates, so the presenter can look up which store
        // serves it.
        AccountApi.getInstance().createAddress(new CreateCustomerAddressBody("", "Home", "", "", "", "", "",
                "Olaya Street", "24.6905", "46.6853", "966500000001", "12", ""), customerId, created);
        created.ok();
        Reply addresses = new Reply();
        AccountApi.getInstance().getAddresses(customerId, addresses);
        JSONArray data = addresses.ok().getJSONArray("data");
        // Takes the last address in the list as the one just created.
        Address address = Address.parseAddress(data.getJSONObject(data.length() - 1));

        // Selects the address at index 0 and then adds it. The screen's first recorded answer is
        // expected to be the title made from the address's first line.
        presenter.onDeliveryAddressSelected(0, address);
        presenter.addAddress(address);

        assertEquals("title:Olaya Street", screen.await());
        // The address must be stored as a delivery order, with a store found and the same address
        // id.
        assertEquals(OrderType.DELIVERY, AppCache.getInstance().getOrderType());
        assertNotNull(AppCache.getInstance().getOrderStore());
        assertEquals(address.getId(), AppCache.getInstance().getOrderAddress().getId());
    }

    @Test
    public void aPickedPickupStoreIsConfirmedForTheOrder() throws Exception {
        // The order type and coordinates are put in AppCache before the call, because
        // selectAddressAt(1) is expected to answer with the store lists for this pickup location.
        AppCache.getInstance().setOrderType(OrderType.PICKUP);
        AppCache.getInstance().setOrderLatitude("24.6905");
        AppCache.getInstance().setOrderLongitude("46.6853");

        presenter.selectAddressAt(1);
        assertEquals("stores", screen.await());
        assertTrue(screen.curbsideStores.size() > 0);

        // A second presenter with its own Screen gets a latch that has not been used yet. Its
        // curbsideStores field is filled directly from the first screen's list.
        Screen confirm = new Screen();
        OrderSelectionPresenter picking = new OrderSelectionPresenter(confirm);
        picking.curbsideStores = screen.curbsideStores;
        // Passing false and index 0 is expected to proceed with the first curbside store, which
        // the proceededWith check below compares by id.
        picking.updateStoreStatus(false, 0);
        assertEquals("proceed", confirm.await());
        assertEquals(screen.curbsideStores.get(0).getId(), confirm.proceededWith.getId());
    }

    @Test
    public void aGuestCantUseASavedAddressAndAnEmptyAddressIsRefused() throws Exception {
        // No one is signed in and the address has nothing set, so adding it is expected to end in
        // the "we_do_not_deliver_to_your_area" toast rather than a saved order address.
        Address address = new Address();
        presenter.addAddress(address);
        assertEquals("toast:" + AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"), screen.await());

        Screen refused = new Screen();
        // A null address with both flags true must report the "unable_to_save_address" error on a
        // fresh screen.
        new OrderSelectionPresenter(refused).updateAddress(true, null, true);
        assertEquals("error:" + AppCache.getInstance().getTranslation("unable_to_save_address"), refused.await());
    }
}
