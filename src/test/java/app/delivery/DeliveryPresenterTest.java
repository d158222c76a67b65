package app.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.callback.SdkConfig;
import app.api.callback.SecurePreferences;
import app.api.requests.AccountApi;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.network.ApiClient;
import backend.BackendServer;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.subscription.premade.model.DeliveryTimeOption;
import com.ixravel.subscription.premade.model.MealTimeItem;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestKeyStore;

/**
 * The plan screen's presenter: the customer's addresses from the stand-in, the meal times of the
 * "all together" switch.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryPresenterTest {

    private static BackendServer server;

    /** The plan screen as the presenter sees it. */
    static final class Screen implements DeliveryView {
        final CountDownLatch addressesShown = new CountDownLatch(1);
        List<Address> addresses;
        List<MealTimeItem> meals;
        List<DeliveryTimeOption> slots;

        @Override
        public void showAddresses(List<Address> list) {
            addresses = list;
            addressesShown.countDown();
        }

        @Override
        public void showMealTimes(List<MealTimeItem> list) {
            meals = list;
        }

        @Override
        public void showTimeSlots(List<DeliveryTimeOption> list) {
            slots = list;
        }

        List<Address> awaitAddresses() throws InterruptedException {
            assertTrue("no addresses shown", addressesShown.await(20, TimeUnit.SECONDS));
            return addresses;
        }
    }

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        TestKeyStore.install();
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), server.url(), "solo-app");
        ApiClient.instance = null;
        AccountApi.instance = null;
        PreferencesStore.instance = new PreferencesStore(RuntimeEnvironment.getApplication());
        PreferencesStore.getInstance().setCustomer(null);
    }

    @Test
    public void theSignedInCustomersAddressesReachThePlanScreen() throws Exception {
        JSONObject[] login = new JSONObject[1];
        CountDownLatch signedIn = new CountDownLatch(1);
        ApiClient.getInstance().enqueue(ApiClient.getInstance().service.login(HeaderFactory.instance.getJsonHeaders(),
                new LoginBody("demo@example.com", "password123")), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                login[0] = (JSONObject) response;
                signedIn.countDown();
            }

            @Override
            public void onError(Object error) {
                signedIn.countDown();
            }
        });
        assertTrue(signedIn.await(20, TimeUnit.SECONDS));
        JSONObject data = login[0].getJSONObject("data");
        SecurePreferences.getInstance().setToken(data.getJSONObject("attributes").getString("token"));
        PreferencesStore.getInstance().setCustomer(AppUtils.getGson().fromJson(data.toString(), Customer.class));
        CountDownLatch created = new CountDownLatch(1);
        AccountApi.getInstance().createAddress(new CreateCustomerAddressBody("", "Office", "", "", "", "", "",
                "King Fahd Road", "24.70", "46.67", "966500000001", "3", ""), data.getString("id"), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                created.countDown();
            }

            @Override
            public void onError(Object error) {
                created.countDown();
            }
        });
        assertTrue(created.await(20, TimeUnit.SECONDS));

        Screen screen = new Screen();
        new DeliveryPresenterImpl(screen).loadAddresses();

        List<Address> addresses = screen.awaitAddresses();
        assertEquals("Office", addresses.get(0).getAttributes().getLabel());
        assertEquals("King Fahd Road", addresses.get(0).getAttributes().getLine1());
    }

    @Test
    public void aGuestGetsNoAddressesAndNoCall() throws Exception {
        Screen screen = new Screen();
        new DeliveryPresenterImpl(screen).loadAddresses();

        // answered at once, without the stand-in
        assertEquals(0, screen.addressesShown.getCount());
        assertTrue(screen.addresses.isEmpty());
    }

    @Test
    public void allDeliveriesTogetherIsOneGenericMeal() {
        Screen screen = new Screen();
        DeliveryPresenterImpl presenter = new DeliveryPresenterImpl(screen);

        presenter.loadMealTimes(true);
        assertEquals(1, screen.meals.size());
        assertTrue(screen.meals.get(0).isGeneric);
        assertNull(screen.meals.get(0).label);

        presenter.loadMealTimes(false);
        assertEquals("Breakfast", screen.meals.get(0).label);
        assertEquals("Lunch", screen.meals.get(1).label);
        assertFalse(screen.meals.get(1).isGeneric);
    }
}
