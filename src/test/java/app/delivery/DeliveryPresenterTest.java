/*
 * Tests DeliveryPresenterImpl with a Screen that stores whatever list the presenter last showed.
 * Each test starts as a guest. The address test signs in and saves an address on the backend
 * first, then polls until the addresses arrive. The guest test checks the list without waiting, so
 * the presenter must answer at once. The meal-time test is synchronous and checks the generic and
 * the per-meal lists.
 */
package app.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.PreferencesStore;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.subscription.premade.model.DeliveryTimeOption;
import com.ixravel.subscription.premade.model.MealTimeItem;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInApp;

/**
 * The plan screen's presenter: the customer's addresses from the stand-in, the meal times of the
 * "all together" switch.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryPresenterTest {

    /** The plan screen as the presenter sees it. */
    static final class Screen implements DeliveryView {
        /**
         * Stays null until the presenter calls showAddresses. awaitAddresses and the guest test
         * use that to tell "not yet shown" from "shown empty".
         */
        List<Address> addresses;
        List<MealTimeItem> meals;
        List<DeliveryTimeOption> slots;

        @Override
        public void showAddresses(List<Address> list) {
            addresses = list;
        }

        @Override
        public void showMealTimes(List<MealTimeItem> list) {
            meals = list;
        }

        @Override
        public void showTimeSlots(List<DeliveryTimeOption> list) {
            slots = list;
        }

        /**
         * Polls until any list is shown and returns it, so an empty list also ends the wait.
         */
        List<Address> awaitAddresses() throws InterruptedException {
            StandInApp.await(() -> addresses != null);
            return addresses;
        }
    }

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        StandInApp.start();
        // Clears the customer before each test, so tests do not inherit a sign-in.
        PreferencesStore.getInstance().setCustomer(null);
    }

    @Test
    public void theSignedInCustomersAddressesReachThePlanScreen() throws Exception {
        StandInApp.signInDemo();
        // Only the label "Office", the line "King Fahd Road", the coordinates and the phone are
        // filled in; the assertions read the label and the first line back.
        StandInApp.saveAddress(new CreateCustomerAddressBody("", "Office", "", "", "", "", "",
                "King Fahd Road", "24.70", "46.67", "966500000001", "3", ""));

        Screen screen = new Screen();
        new DeliveryPresenterImpl(screen).loadAddresses();

        List<Address> addresses = screen.awaitAddresses();
        assertEquals("Office", addresses.get(0).getAttributes().getLabel());
        assertEquals("King Fahd Road", addresses.get(0).getAttributes().getLine1());
    }

    @Test
    public void aGuestGetsNoAddressesAndNoCall() throws Exception {
        Screen screen = new Screen();
        // No wait follows, so for a guest the presenter must show an empty list during this call.
        new DeliveryPresenterImpl(screen).loadAddresses();

        // answered at once, without the stand-in
        assertTrue(screen.addresses.isEmpty());
    }

    @Test
    public void allDeliveriesTogetherIsOneGenericMeal() {
        Screen screen = new Screen();
        DeliveryPresenterImpl presenter = new DeliveryPresenterImpl(screen);

        // true asks for all deliveries together: a single generic meal with no label.
        presenter.loadMealTimes(true);
        assertEquals(1, screen.meals.size());
        assertTrue(screen.meals.get(0).isGeneric);
        assertNull(screen.meals.get(0).label);

        // false replaces the list with separate, non-generic meals, Breakfast first and then
        // Lunch.
        presenter.loadMealTimes(false);
        assertEquals("Breakfast", screen.meals.get(0).label);
        assertEquals("Lunch", screen.meals.get(1).label);
        assertFalse(screen.meals.get(1).isGeneric);
    }
}
