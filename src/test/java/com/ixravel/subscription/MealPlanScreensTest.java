/*
 * Exercises the subscription screens with StandInApp restarted before every test. Each activity is
 * built from the intent the previous screen started, rows are clicked through tap, and the tests
 * read the screens' public fields and each MealTimeItem's flags to see what a choice set. The
 * address test needs a signed-in customer with one saved address. The pickup test replays
 * PickupBranchActivity's result into the plan screen to check that the branch lands on the meal.
 */
package com.ixravel.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;

import com.lahza.app.R;
import com.ixravel.main.MainActivity;
import com.ixravel.selection.SelectionActivity;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.subscription.branch.PickupBranchActivity;
import com.ixravel.subscription.premade.model.MealTimeItem;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.seemeal.SeeMealActivity;
import com.ixravel.subscription.subhome.views.NutritionFactsDialogFragment;
import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.StandInApp;

/**
 * Meal plans from the mode selection: the subscription list, a plan's meals delivered to one of
 * the customer's addresses at a time slot, picked up at a branch of the stand-in, its meals.
 */
@RunWith(RobolectricTestRunner.class)
public class MealPlanScreensTest {

    @Before
    public void start() throws Exception {
        StandInApp.start();
    }

    /**
     * Signs in the demo customer and saves one address named Home on Olaya Street; the address
     * test expects it as row 0 and its text as Home, Olaya Street.
     */
    private static void signInWithAnAddress() throws Exception {
        StandInApp.signInDemo();
        StandInApp.saveAddress(new CreateCustomerAddressBody("", "Home", "", "", "", "", "",
                "Olaya Street", "24.69", "46.68", "966500000001", "12", ""));
    }

    /** Taps a view of a row, or the row itself for viewId 0. */
    private static void tap(RecyclerView list, int position, int viewId) throws Exception {
        // Rows get view holders only after layout, so tap waits for the position before clicking.
        StandInApp.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Idling the main looper runs what the click posted, so the asserts after a tap see its
        // effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void subscriptionsModeListsThePlansAndOpensOne() throws Exception {
        Intent selection = new Intent().putExtra("forceLocation", false);
        SelectionActivity select = Robolectric.buildActivity(SelectionActivity.class, selection).setup().get();
        select.findViewById(R.id.subscriptions).performClick();
        Intent home = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Choosing subscriptions stores mode key 2 in AppCache before the main screen is built.
        assertEquals(2, AppCache.getInstance().getModeKey());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The home screen is the primary navigation fragment inside fragment_container_view, so it
        // is found through that fragment's child manager.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        SubscriptionHomeFragment fragment = (SubscriptionHomeFragment) shown;
        // The adapter is set only after the plans load, so the test waits for it; three plans are
        // expected and the blocker must be GONE.
        StandInApp.await(() -> fragment.listSubs.getAdapter() != null);
        assertEquals(3, fragment.listSubs.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.blocker.getVisibility());

        // A tap on the item_avg_cal view opens the nutrition facts dialog in the fragment's child
        // manager, while a tap on the row's container starts the plan's first step.
        tap(fragment.listSubs, 0, R.id.item_avg_cal);
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("NutritionFactsDialogFragment"));
        tap(fragment.listSubs, 0, R.id.container);
        assertEquals(PreMadeStep1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMealGetsAnAddressOfTheCustomerAndATimeSlot() throws Exception {
        signInWithAnAddress();
        PreMadeStep1Activity plan = Robolectric.buildActivity(PreMadeStep1Activity.class).setup().visible().get();
        // The plan shows one meal; its MealTimeItem is the object whose flags change as the
        // address and time are confirmed.
        assertEquals(1, plan.meals.size());
        MealTimeItem meal = plan.meals.get(0);

        // The header is tapped before meal_place, and meal_place then leads to
        // deliveryAddressList.
        tap(plan.mealPlanList, 0, R.id.meal_header);
        tap(plan.mealPlanList, 0, R.id.meal_place);
        // nothing chosen yet: confirm keeps the meal unset
        plan.confirmButon.performClick();
        assertFalse(meal.addressSet);
        // Row 0 is the one saved address. Choosing it and confirming sets addressSet and builds
        // addressText from the name and street.
        tap(plan.deliveryAddressList, 0, 0);
        plan.confirmButon.performClick();
        assertTrue(meal.addressSet);
        assertEquals("Home, Olaya Street", meal.addressText);

        tap(plan.mealPlanList, 0, R.id.meal_time);
        // 10:00 AM is not available and can't be chosen
        tap(plan.deliveryTimeList, 1, 0);
        // selectedPosition stays -1 after the tap on row 1, so the unavailable slot is ignored
        // rather than selected.
        assertEquals(-1, plan.deliveryTimeAdapter.selectedPosition);
        tap(plan.deliveryTimeList, 0, 0);
        // Confirming row 0 stores its label, 9:00 AM - 9:59 AM, as the meal's timeId and sets
        // timeSet.
        plan.confirmButon.performClick();
        assertTrue(meal.timeSet);
        assertEquals("9:00 AM - 9:59 AM", meal.timeId);
    }

    @Test
    public void aPickupMealGetsABranchOfTheStandIn() throws Exception {
        // Unlike the address test, no customer is signed in before the pickup path runs.
        ActivityController<PreMadeStep1Activity> controller = Robolectric.buildActivity(PreMadeStep1Activity.class).setup();
        PreMadeStep1Activity plan = controller.get();
        tap(plan.mealPlanList, 0, R.id.meal_header);
        // After pickup_option, meal_place starts PickupBranchActivity instead of showing the
        // address list.
        tap(plan.mealPlanList, 0, R.id.pickup_option);
        tap(plan.mealPlanList, 0, R.id.meal_place);
        Intent pick = shadowOf(plan).getNextStartedActivity();
        assertEquals(PickupBranchActivity.class.getName(), pick.getComponent().getClassName());

        PickupBranchActivity branches = Robolectric.buildActivity(PickupBranchActivity.class, pick).setup().get();
        // Stores load asynchronously; the adapter must have rows and then at least two markers
        // must exist before marker 1 can be clicked.
        StandInApp.await(() -> branches.storesAdapter.getItemCount() > 0);
        // a tap on a branch's pin picks it; a second tap on it asks Maps the way there
        StandInApp.await(() -> branches.markers.size() > 1);
        // the screen's own request for the location permission set aside
        while (shadowOf(branches).getNextStartedActivity() != null) {
        }
        // Marker 1 matches row 1 of storesAdapter, and the first click only selects it without
        // starting any activity.
        branches.map.performMarkerClick(branches.markers.get(1));
        assertEquals(1, branches.storesAdapter.selectedPosition);
        assertNull(shadowOf(branches).getNextStartedActivity());
        branches.map.performMarkerClick(branches.markers.get(1));
        assertEquals(Intent.ACTION_VIEW, shadowOf(branches).getNextStartedActivity().getAction());
        // Confirm follows a card tap on row 0; the result is checked only through its selectedId
        // extra, not against a fixed id.
        tap(branches.storesList, 0, R.id.card);
        branches.confirm.performClick();
        // the click debouncer enables clicks again from the main looper
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(branches).getResultCode());
        Intent result = shadowOf(branches).getResultIntent();

        // Replaying the result with the same pick intent is what sets branchSet on the meal,
        // copies selectedId into branchId and fills branchName.
        shadowOf(plan).receiveResult(pick, Activity.RESULT_OK, result);
        MealTimeItem meal = plan.meals.get(0);
        assertTrue(meal.branchSet);
        assertEquals(result.getStringExtra("selectedId"), meal.branchId);
        assertNotNull(meal.branchName);
    }

    @Test
    public void seeMealsOpensThePlansMeals() {
        PreMadeStep1Activity plan = Robolectric.buildActivity(PreMadeStep1Activity.class).setup().get();
        // The see-meals button starts SeeMealActivity, and building that activity from the intent
        // must succeed.
        plan.seeMeals.performClick();
        Intent next = shadowOf(plan).getNextStartedActivity();
        assertEquals(SeeMealActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(SeeMealActivity.class, next).setup().get());
    }
}
